/*
 * Shows trend keyword pages in a snapping horizontal list, secondList, with a row of indicator
 * dots, firstList. popularAdapter draws each TrendKeywordList page with a
 * HorizontalListViewHolder, and indicatorAdapter draws IndicatorHolder dots. A PagerSnapHelper
 * snaps the page list, and a SnapScrollListener reports the snapped position to updateIndicators,
 * which rebuilds the dot list with that position selected. attachScrollState wires adapters,
 * decorations and the snap helper. bindItem submits pages and registers the scroll listener.
 * scrollTargets exposes secondList for scroll restoration.
 */
package search.popular

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.keyword.TrendKeywordList
import app.keyword.TrendKeywordPage
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.databinding.CardListBinding2
import kr.co.talvorix.databinding.NestedRecyclerBinding3
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.etc.util.SnapScrollListener
import kr.co.talvorix.etc.util.SpacingItemDecoration

class PopularSearchPageViewHolder(
    private val binding: NestedRecyclerBinding3
) : ArkViewHolder<TrendKeywordPage>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    class HorizontalListFilter : Function1<ArkItem<*>, Boolean> {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is TrendKeywordList
        }
    }

    class HorizontalListViewHolderFactory : Function1<ViewGroup, ArkViewHolder<*>> {
        override fun invoke(parent: ViewGroup): ArkViewHolder<*> {
            return HorizontalListViewHolder(CardListBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    class IndicatorItemFilter : Function1<ArkItem<*>, Boolean> {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is IndicatorData
        }
    }

    class IndicatorViewHolderFactory : Function1<ViewGroup, ArkViewHolder<*>> {
        override fun invoke(parent: ViewGroup): ArkViewHolder<*> {
            return IndicatorHolder(SingleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * A pool owned by this holder and set on secondList, so page views recycled there are kept in
     * this holder's own pool.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private val popularAdapter: PagingAdapter
    private val indicatorAdapter: PagingAdapter
    private val snapHelper = PagerSnapHelper()
    /**
     * Created on the first bind and kept afterwards, so the same instance can be removed before it
     * is added again.
     */
    private var snapPagerScrollListener: SnapScrollListener? = null

    init {
        val factory = ViewHolderFactory()
            .apply {
                registerMapper(
                    ViewHolderMapper(HorizontalListViewHolder::class, HorizontalListFilter(), HorizontalListViewHolderFactory())
                )
            }
        popularAdapter = PagingAdapter(factory)

        val indicatorFactory = ViewHolderFactory()
            .apply {
                registerMapper(
                    ViewHolderMapper(IndicatorHolder::class, IndicatorItemFilter(), IndicatorViewHolderFactory())
                )
            }
        indicatorAdapter = PagingAdapter(indicatorFactory)

    }

    private fun updateIndicators(currentPosition: Int) {
        // A negative position is ignored and leaves the current dots unchanged.
        if (currentPosition < 0) return

        val items = mutableListOf<IndicatorData>()
        // One dot per page of the holder's item, selected only where its index equals the snapped
        // position. Example: 3 pages with position 1 give unselected, selected, unselected.
        repeat(item.keywordPageList.size) {
            items.add(
                IndicatorData(
                    isSelected = it == currentPosition,
                    inactiveColor = "#e6e6e6",
                    activeColor = "#333333"
                )
            )
        }
        indicatorAdapter.submitList2(items)
    }

    override fun bindItem(item: TrendKeywordPage) {
        binding.firstText.text = item.topMessage

        if (item.keywordPageList.isNotEmpty()) {
            popularAdapter.submitList2(item.keywordPageList)
            // A single page hides the dot row. An empty page list skips this block and leaves the
            // old pages and visibility as they were.
            if (item.keywordPageList.size == 1) {
                binding.firstList.visibility = View.GONE
            } else {
                binding.firstList.visibility = View.VISIBLE
            }
        }

        if (snapPagerScrollListener == null) {
            snapPagerScrollListener = SnapScrollListener(
                snapHelper = snapHelper,
                type = 1,
                notifyOnInit = true,
                listener = object : SnapScrollListener.SnapPositionListener {
                    override fun onSnapPositionChanged(position: Int) {
                        updateIndicators(position)
                    }

                }
            )
        } else {
            // RecyclerView keeps every listener added, so the existing one is removed first to
            // keep one registration across rebinds.
            binding.secondList.removeOnScrollListener(snapPagerScrollListener!!)
        }

        binding.secondList.addOnScrollListener(snapPagerScrollListener!!)
        binding.executePendingBindings()
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>>
        get() {
            val registry = ScrollRestoreRegistry()
            // The key carries the adapter position, so each page holder's list offset is stored
            // under its own key. The registry is rebuilt on every read.
            registry.register("PopularSearchPageViewHolder_Item_$absoluteAdapterPosition", binding.secondList, true)
            return registry.getTargets()
        }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.secondList.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.itemAnimator = null
            it.setRecycledViewPool(recycledViewPool)
            // Added only when the list has no decoration, so repeated calls do not stack spacing.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(SpacingItemDecoration(dpToPx(0), dpToPx(12), 1))
            }
            it.adapter = popularAdapter
            // PagerSnapHelper.attachToRecyclerView throws when the list already has a different
            // fling listener. Any list that already has a fling listener is skipped, including one
            // with this helper attached.
            if (it.onFlingListener == null) {
                snapHelper.attachToRecyclerView(it)
            }
        }
        binding.firstList.let {
            // A new horizontal LinearLayoutManager replaces any previous one on each call.
            val linearLayoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.layoutManager = linearLayoutManager
            it.itemAnimator = null
            it.adapter = indicatorAdapter
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(SpacingItemDecoration(dpToPx(9), 0, 1))
            }
            // Dots start empty and are filled once updateIndicators receives a snapped position.
            indicatorAdapter.submitList2(mutableListOf())
        }
    }
}

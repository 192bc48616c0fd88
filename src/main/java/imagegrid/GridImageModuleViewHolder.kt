/*
 * Shows a horizontal carousel of image pages with a row of indicator dots below it.
 * attachScrollState sets up both lists: layout managers, adapters, the PagerSnapHelper, spacing
 * and margins. bindItem then submits the pages and swaps in a new SnapScrollListener whose snap
 * callback rebuilds the dot list. The snap helper and the page list are also given under a key
 * built from the adapter position, so saved scroll state can be restored per holder. bindItem
 * reads the first visible position through the layout manager that attachScrollState sets.
 */
package imagegrid

import androidx.recyclerview.widget.SnapHelper
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer.SnapScrollTargetProvider
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.BadgeGridBinding
import kr.co.talvorix.databinding.NestedListBinding2
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SnapScrollListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.module.data.GridImageModuleData

internal class GridImageModuleViewHolder(
    private val binding: NestedListBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<GridImageModuleData>(binding.root),
    SnapScrollTargetProvider {
    // 1줄
    private val imageAdapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            // Only GridImagePageData items pass ImageItemPredicate, and each gets an
            // ImageGridItemViewHolder sharing this holder's listener.
            registerMapper(
                ViewHolderMapper(
                    ImageGridItemViewHolder::class,
                    ImageItemPredicate(),
                    { parent ->
                        ImageGridItemViewHolder(
                            BadgeGridBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ),
                            listener
                        )
                    }
                )
            )
        }
    ).apply {
        setUseDiffer(false)
        // Saved scroll position is not restored until the adapter has items, so a restore is not
        // lost on an empty list.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    // Indicator
    private val indicatorAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    IndicatorHolder::class,
                    IndicatorItemPredicate(),
                    IndicatorViewHolderFactory()
                )
            )
        }
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Starts empty, so no dots show until the snap listener reports a position.
        submitList2(mutableListOf())
    }

    /**
     * There is one snapper per holder, which pages one item at a time; the same instance is
     * returned from snapHelpers.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * Kept so the previous bind's listener can be removed; otherwise each rebind would add
     * another, and old ones would rebuild dots from an older page count.
     */
    private var scrollListener: SnapScrollListener? = null

    override fun bindItem(item: GridImageModuleData) {
        with(binding) {
            val imageItems = item.items
            // When items are null or empty nothing changes, so the earlier pages, dots and
            // listener stay.
            if (!imageItems.isNullOrEmpty()) {
                scrollListener?.let {
                    listView.removeOnScrollListener(it)
                }
                scrollListener = null
                imageAdapter.submitList2(item.items)
                // Rebinds every page, for example positions 0 to 2 for three pages.
                imageAdapter.notifyItemRangeChanged(0, item.items.size)

                // 밀어서 넘기기: 스냅 위치가 바뀌면 인디케이터를 갱신
                scrollListener = SnapScrollListener(
                    snapHelper,
                    1,
                    true,
                    object : SnapScrollListener.SnapPositionListener {
                        // The item is captured here: with 4 pages and a snap to 2, the dots become
                        // false, false, true, false.
                        override fun onSnapPositionChanged(position: Int) {
                            indicatorAdapter.submitList2(buildIndicators(position, item.items.size))
                        }
                    }
                )

                // Posting waits until the new list is laid out before the visible position is
                // read. Removing before adding keeps the listener registered only once.
                // findFirstCompletelyVisibleItemPosition gives -1 when no page is fully visible; 0
                // is used only when the layout manager is not linear.
                listView.post {
                    scrollListener?.let {
                        listView.removeOnScrollListener(it)
                        listView.addOnScrollListener(it)
                        it.setSnapPosition((listView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0)
                    }
                }
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Builds one dot per page, and only the dot at currentPosition is marked selected. A position
     * outside 0 until size selects none.
     */
    fun buildIndicators(currentPosition: Int, size: Int) = mutableListOf<IndicatorData>().apply {
        repeat(size) { pos ->
            add(IndicatorData(pos == currentPosition, "#e6e6e6", "#333333"))
        }
    }

    /**
     * Builds a new map on each read. The key includes the adapter position so holders at different
     * rows do not collide, and it matches the scrollTargets key.
     */
    override val snapHelpers: HashMap<String, SnapHelper> get() = hashMapOf<String, SnapHelper>().apply {
        put("GridImageModuleViewHolder_list_$absoluteAdapterPosition", snapHelper)
    }

    /**
     * Registers the page list under the same position-based key as snapHelpers, through a new
     * registry on each read.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        return ScrollRestoreRegistry().apply {
            register(
                "GridImageModuleViewHolder_list_$absoluteAdapterPosition",
                binding.listView
            )
        }.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        with(binding) {
            listView.layoutManager = LinearLayoutManager(
                binding.listView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // With no item animator, notifyItemRangeChanged does not cross-fade the pages when
            // they are rebound.
            listView.itemAnimator = null
            listView.adapter = imageAdapter
            // SnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
            // listener, so this guard lets attachScrollState run again safely.
            if (listView.onFlingListener == null) {
                snapHelper.attachToRecyclerView(listView)
            }
            listView.addScrollStateListener(
                listener,
                GridImageModuleViewHolder::class
            )

            // The dot row reports scroll state through the same listener as the page list.
            secondListView.addScrollStateListener(
                listener,
                GridImageModuleViewHolder::class
            )
            secondListView.layoutManager = LinearLayoutManager(
                secondListView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            secondListView.itemAnimator = null
            secondListView.adapter = indicatorAdapter
            // This guard stops another 9dp spacing decoration from being added each time
            // attachScrollState runs.
            if (secondListView.itemDecorationCount == 0) {
                secondListView.addItemDecoration(
                    SpacingItemDecoration(
                        dpToPx(9),
                        RecyclerView.HORIZONTAL,
                        1
                    )
                )
            }
            // Requires ConstraintLayout.LayoutParams, otherwise the cast throws. It sets a 24dp
            // top margin and a 40dp bottom margin.
            secondListView.layoutParams = (secondListView.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, dpToPx(24), 0, dpToPx(40))
            }
        }
    }
}

package imagegrid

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
        viewHolderFactory = ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    viewHolderKClass = ImageGridItemViewHolder::class,
                    itemPredicate = ImageItemPredicate(),
                    bindingFactory = { parent ->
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
        // RecyclerView holds back saved scroll state until this adapter has items, so a restored
        // page isn't lost on an empty first layout.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    // Indicator
    private val indicatorAdapter = PagingAdapter(
        viewHolderFactory = ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    viewHolderKClass = IndicatorHolder::class,
                    itemPredicate = IndicatorItemPredicate(),
                    bindingFactory = IndicatorViewHolderFactory()
                )
            )
        }
    ).apply {
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Starts with no dots; the list is filled on the first snap position change.
        submitList2(mutableListOf())
    }

    private val snapHelper = PagerSnapHelper()

    private var scrollListener: SnapScrollListener? = null

    override fun bindItem(item: GridImageModuleData) {
        with(binding) {
            val imageItems = item.items
            // A null or empty list leaves the previous pages, listener and dots untouched.
            if (!imageItems.isNullOrEmpty()) {
                // The old listener captured the previous item's size, so it must be detached
                // before a new one is built.
                scrollListener?.let {
                    rvW10ProductList.removeOnScrollListener(it)
                }
                scrollListener = null
                imageAdapter.submitList2(item.items)
                // Rebinds every page, e.g. positions 0 to 2 for three items.
                imageAdapter.notifyItemRangeChanged(0, item.items.size)

                // 밀어서 넘기기: 스냅 위치가 바뀌면 인디케이터를 갱신
                scrollListener = SnapScrollListener(
                    snapHelper,
                    1,
                    true,
                    object : SnapScrollListener.SnapPositionListener {
                        override fun onSnapPositionChanged(position: Int) {
                            indicatorAdapter.submitList2(buildIndicators(position, item.items.size))
                        }
                    }
                )

                // Deferred until after layout, so the first fully visible position reflects the
                // new list. 0 is used only when the layout manager isn't a LinearLayoutManager; -1
                // for no fully visible page is passed on.
                rvW10ProductList.post {
                    scrollListener?.let {
                        rvW10ProductList.addOnScrollListener(it)
                        it.setSnapPosition((rvW10ProductList.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0)
                    }
                }
            }

            binding.executePendingBindings()
        }
    }

    /**
     * One dot per page, selected only at currentPosition: (1, 3) gives [false, true, false]. A
     * position outside 0 until size selects none.
     */
    fun buildIndicators(currentPosition: Int, size: Int) = mutableListOf<IndicatorData>().apply {
        repeat(size) { pos ->
            add(IndicatorData(pos == currentPosition, "#e6e6e6", "#333333"))
        }
    }

    /**
     * The key includes the adapter position so each module instance restores its own pager, and it
     * must match the key in getScrollTargets.
     */
    override fun getSnapHelpers() = hashMapOf<String, PagerSnapHelper>().apply {
        put("GridImageModuleViewHolder_list_$absoluteAdapterPosition", snapHelper)
    }

    override fun getScrollTargets(): HashMap<String, Any> {
        return ScrollRestoreRegistry().apply {
            register(
                key = "GridImageModuleViewHolder_list_$absoluteAdapterPosition",
                recyclerView = binding.rvW10ProductList
            )
        }.targets
    }

    override fun attachScrollState() {
        super.attachScrollState()

        with(binding) {
            rvW10ProductList.layoutManager = LinearLayoutManager(
                binding.rvW10ProductList.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // With no animator, notifyItemRangeChanged redraws pages in place without a change
            // animation.
            rvW10ProductList.itemAnimator = null
            rvW10ProductList.adapter = imageAdapter
            // attachToRecyclerView throws if the RecyclerView already has a fling listener, so a
            // repeat call skips it.
            if (rvW10ProductList.onFlingListener == null) {
                snapHelper.attachToRecyclerView(rvW10ProductList)
            }
            rvW10ProductList.addScrollStateListener(
                arkUiListener = listener,
                from = GridImageModuleViewHolder::class
            )

            rvIndicator.addScrollStateListener(
                arkUiListener = listener,
                from = GridImageModuleViewHolder::class
            )
            rvIndicator.layoutManager = LinearLayoutManager(
                rvIndicator.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvIndicator.itemAnimator = null
            rvIndicator.adapter = indicatorAdapter
            // Puts 9dp between indicator dots.
            rvIndicator.addItemDecoration(
                SpacingItemDecoration(
                    spacing = dpToPx(9),
                    orientation = RecyclerView.HORIZONTAL,
                    1
                )
            )
            // Throws unless the parent is a ConstraintLayout; sets 24dp above and 40dp below the
            // dots.
            rvIndicator.layoutParams = (rvIndicator.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, dpToPx(24), 0, dpToPx(40))
            }
        }
    }
}

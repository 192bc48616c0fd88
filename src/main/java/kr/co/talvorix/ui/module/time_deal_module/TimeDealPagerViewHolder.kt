/*
 * Shows a time-deal module as a horizontal, page-snapping list of deal cards, with a second
 * horizontal list of indicator dots. bindItem sets the background, submits the cards and registers
 * a snap listener. That listener's position callback rebuilds the dot list through
 * buildIndicators. attachScrollState wires layout managers, spacing, adapters and the
 * PagerSnapHelper to both lists. The two overridden properties expose the snap helper and both
 * lists under position-keyed names for scroll-state restoration.
 */
package kr.co.talvorix.ui.module.time_deal_module

import androidx.recyclerview.widget.SnapHelper
import android.view.LayoutInflater

import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.DoubleRecyclerBinding
import kr.co.talvorix.databinding.ProgressDetailBindingBase
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.GridSpacingItemDecoration2
import kr.co.talvorix.etc.util.SnapScrollListener
import kr.co.talvorix.etc.util.SpacingItemDecoration

import app.module.data.TimeDealData
import app.module.data.TimeDealItemData
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder

class TimeDealPagerViewHolder(
    private val binding: DoubleRecyclerBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<TimeDealData>(binding.root), ScrollStateRestorer.SnapScrollTargetProvider {


    /**
     * Created on the first bind only and reused afterwards, so bindItem checks isInitialized
     * before touching it.
     */
    private lateinit var snapPagerScrollListener: SnapScrollListener
    private var currentPosition = 0
    /**
     * Maps TimeDealItemData to TimeDealItemViewHolder, sharing this holder's listener.
     * PREVENT_WHEN_EMPTY makes RecyclerView hold back saved scroll state until the adapter has
     * items.
     */
    private val itemAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(ViewHolderMapper(TimeDealItemViewHolder::class, { it is TimeDealItemData }) {
                TimeDealItemViewHolder(
                    ProgressDetailBindingBase.inflate(
                        LayoutInflater.from(it.context), it, false
                    ), listener
                )
            })
        }
    ).apply {
        stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Same setup for the dots, mapping IndicatorData to IndicatorHolder.
     */
    private val indicatorAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(ViewHolderMapper(IndicatorHolder::class, { it is IndicatorData }) {
                IndicatorHolder(
                    SingleViewBinding.inflate(
                        LayoutInflater.from(it.context), it, false
                    )
                )
            })
        }
    ).apply {
        stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    private val snapHelper = PagerSnapHelper()

    override fun bindItem(item: TimeDealData) {
        binding.container.setViewBackgroundColor(item.backgroundColor.toColorInt())
        itemAdapter.submitList2(item.items)
        // The listener object is built once. On rebinds it is removed first, so
        // addOnScrollListener does not register the same instance twice and fire each snap
        // callback twice.
        if (!::snapPagerScrollListener.isInitialized) {
            snapPagerScrollListener = SnapScrollListener(
                snapHelper,
                1,
                true,
                object : SnapScrollListener.SnapPositionListener {
                    override fun onSnapPositionChanged(position: Int) {
                        currentPosition = position
                        // Reads the item bound at callback time, so after a rebind the dot count
                        // follows the new list size.
                        indicatorAdapter.submitList2(
                            buildIndicators(
                                position,
                                this@TimeDealPagerViewHolder.item.items.size
                            )
                        )
                    }
                }
            )

        } else {
            binding.firstList.removeOnScrollListener(snapPagerScrollListener)
        }
        binding.firstList.addOnScrollListener(snapPagerScrollListener)
        binding.executePendingBindings()
    }
    /**
     * Builds a new map on each access. The key carries absoluteAdapterPosition, so two time-deal
     * modules at positions 2 and 5 get separate keys ending in _Item_List_2 and _Item_List_5. This
     * key matches the item-list key in scrollTargets.
     */
    override val snapHelpers: HashMap<String, SnapHelper> get() {
        return hashMapOf(
            "TimeDealPagerViewHolder_Item_List_${absoluteAdapterPosition}" to snapHelper
        )
    }
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() = ScrollRestoreRegistry().apply {
        register("TimeDealPagerViewHolder_Item_List_${absoluteAdapterPosition}", binding.firstList)
        register("TimeDealPagerViewHolder_Indicator_${absoluteAdapterPosition}", binding.secondList)
    }.getTargets()

    /**
     * Builds one entry per item and flags only the entry at currentPosition. For example, size 4
     * and position 1 give the flags false, true, false, false. A position outside 0 until size
     * flags none, and size 0 returns an empty list.
     */
    fun buildIndicators(currentPosition: Int, size: Int): List<IndicatorData> {
        return List(size) { index ->
            IndicatorData(
                index == currentPosition,
                "#e6e6e6",
                "#333333"
            )
        }
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.firstList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The count check keeps repeated attaches from stacking another spacing decoration.
            if (itemDecorationCount == 0) addItemDecoration(GridSpacingItemDecoration2(
                spaceSize = dpToPx(11),
                spanCount = 0
            ))
            adapter = itemAdapter

            // PagerSnapHelper.attachToRecyclerView throws when the list already has a different
            // fling listener, so the helper is attached only while none is set.
            if (onFlingListener == null) {
                snapHelper.attachToRecyclerView(this)
            }
            addScrollStateListener(listener, TimeDealPagerViewHolder::class)
        }
        //set indicator adapter
        binding.secondList.apply {
            addScrollStateListener(listener, TimeDealPagerViewHolder::class)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // No animator is set, so replacing the whole dot list on every snap is not animated.
            itemAnimator = null
            adapter = indicatorAdapter
            if (itemDecorationCount == 0) addItemDecoration(
                SpacingItemDecoration(
                    dpToPx(9),
                    0,
                    1
                )
            )
            // Starts with no dots; they appear only after the snap listener reports a position.
            indicatorAdapter.submitList2(arrayListOf())
        }
    }

}

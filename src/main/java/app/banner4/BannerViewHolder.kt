/*
 * Shows a banner carousel in a ViewPager2, with a row of page indicators in a horizontal
 * RecyclerView beneath it. bindItem hands the banner list to the pager adapter and jumps back to
 * the remembered page. attachScrollState wires up the pager and the indicator list and registers a
 * page callback. That callback is the only place that updates currentPage and rebuilds the
 * indicators, so the indicator row stays empty until a page is selected. currentPage is shared
 * between the callback and bindItem, so a rebind returns to the page the user last viewed.
 */
package app.banner4

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.banner3.BannerAdapter
import app.viewholder.IndicatorData
import app.viewholder.IndicatorHolder
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.getRecyclerView
import kr.co.talvorix.arklibrary.widget.attachSwipeGuard
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.v2.BigBannerV2Data
import kr.co.talvorix.databinding.SingleViewBinding
import kr.co.talvorix.databinding.ViewPagerListBinding3
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration

class BannerViewHolder(
    private val binding: ViewPagerListBinding3,
    private val listener: UiEventListener,
) : ArkViewHolder<BigBannerV2Data>(binding.root) {

    private val bannerAdapter: BannerAdapter = BannerAdapter(listener)
    /**
     * Last page reported by onPageSelected; bindItem returns to it without animation.
     */
    private var currentPage: Int = 0
    private val listAdapter: PagingAdapter = PagingAdapter(ViewHolderFactory().also { factory ->
        factory.registerMapper(
            factory.ViewHolderMapper(
                viewHolderClass = IndicatorHolder::class,
                viewTypeChecker = {
                    it is IndicatorData
                },
                factory = {
                    val binding = SingleViewBinding.inflate(LayoutInflater.from(it.context), it, false)
                    IndicatorHolder(binding)
                }
            )
        )
    }).also {
        // Holds back restoring saved scroll state until the indicator adapter has items.
        it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        it.submitList2(arrayListOf())
    }

    private fun rebuildIndicators(
        currentPosition: Int,
        size: Int
    ) {
        // A negative position leaves the current indicators unchanged.
        if (currentPosition < 0) {
            return
        }

        // One entry per banner, with only the entry at currentPosition marked selected; for size 3
        // and position 1 the flags are false, true, false.
        val newMutableList2 = arrayListOf<IndicatorData>()
        repeat(size) {
            newMutableList2.add(IndicatorData(it == currentPosition, "#4DFFFFFF", "#FFFFFF"))
        }

        listAdapter.submitList2(newMutableList2)
    }

    override fun bindItem(item: BigBannerV2Data) {

        // An empty banner list leaves the pager's current contents and page untouched.
        if(item.items.isNotEmpty()) {
            with(binding.pager) {
                bannerAdapter.submitList(item.items)
                this.setCurrentItem(currentPage, false)
            }
        }

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        with(binding.pager){
            this.getRecyclerView().attachSwipeGuard()
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position

                    // The indicator count follows the banner count of the currently bound item.
                    rebuildIndicators(position, this@BannerViewHolder.item.items.size)
                }
            })
            this.adapter = bannerAdapter
        }

        with(binding.list) {
            addScrollStateListener(listener, BannerViewHolder::class)
            layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            adapter = listAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    dpToPx(9),
                    0,
                    1
                )
            )
        }
    }

}

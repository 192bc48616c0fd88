/*
 * Shows a carousel of image banner cards through a circular PagingAdapter, advancing one page per
 * handler message and moving a header indicator on every page change. bindItem sizes the indicator
 * and hides it for one or zero items, in which case circular paging is also off. It picks a random
 * start deep in the circular range only when no scroll state was saved under this holder's pager
 * tag. attachScrollState installs the adapter, the page-change listener and scroll-state
 * reporting. scrollTargets exposes the inner RecyclerView under that same tag, so its position can
 * be saved and restored.
 */
package kr.co.talvorix.ui.module.big_banner_module.v3

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.random.Random
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory.ViewHolderMapper
import kr.co.talvorix.arklibrary.util.WeakHandler
import kr.co.talvorix.arklibrary.util.extentions.recyclerView
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listing.TimedViewHolder
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.data.module.v2.BigBannerV3Data
import kr.co.talvorix.databinding.ImageCardBinding
import kr.co.talvorix.databinding.PagerBinding3
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.extension.animatePrimaryIndicator
import kr.co.talvorix.etc.extension.bindPrimaryIndicatorWidth

class BigBannerV3ViewHolder(
    private val binding: PagerBinding3,
    private val listener: UiEventListener,
) : TimedViewHolder<BigBannerV3Data>(binding.root, 5000, 5000), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * The factory maps only ImageUrlAndLadingUrlItem entries, each to an ImageBannerViewHolder.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper( // 배너
                    ImageBannerViewHolder::class,
                    { it is ImageUrlAndLadingUrlItem },
                    { parent ->
                        ImageBannerViewHolder(
                            binding = ImageCardBinding.inflate(LayoutInflater.from(context), parent, false),
                            listener = listener,
                        )
                    },
                ),
            )
        },
    ).apply {
        setCircular(true)
        setUseDiffer(false)
    }

    /**
     * This is rebuilt on every read, so the key always reflects the holder's current adapter
     * position.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>>
        get() = ScrollRestoreRegistry().apply {
            register(
                getViewPagerTag(),
                binding.pager.recyclerView,
                true,
            )
        }.getTargets()

    /**
     * Including absoluteAdapterPosition gives each banner row in the outer list its own key. For
     * example, position 3 yields "BigBannerV3ViewHolder_viewPager_3".
     */
    private fun getViewPagerTag() = "BigBannerV3ViewHolder_viewPager_$absoluteAdapterPosition"

    private fun ViewPager2.addPageChangeListener() {
        this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                binding.header.animatePrimaryIndicator(
                    200L,
                    position,
                    item.items.size,
                )
                startTimer()
            }
        })
    }

    override fun createHandler(): Handler {
        return WeakHandler(this) { holder, message ->
            holder.binding.pager.run {
                // This single-argument setCurrentItem scrolls smoothly, and the circular adapter
                // lets it keep going past the last real item.
                setCurrentItem(currentItem + 1)
            }
        }
    }

    override fun bindItem(item: BigBannerV3Data) {
        binding.header.bindPrimaryIndicatorWidth(item.items.size)

        binding.header.root.visibility = if(item.items.size > 1) View.VISIBLE else View.GONE
        // Repetition is enabled only for two or more items, the same condition that shows the
        // indicator.
        adapter.setCircular(item.items.size > 1)

        adapter.submitList2(item.items)
        adapter.notifyDataSetChanged() // todo 디스패처
        if (scrollStates.getSavedState(getViewPagerTag()) == null && item.items.isNotEmpty()) {
            val size = item.items.size
            // With 5 items and a random 3, the start is 503, leaving about 500 pages of room
            // backwards. The step is skipped when saved state exists, so a restored position is
            // not overwritten.
            binding.pager.setCurrentItem(size * 100 + Random.nextInt(size), false)
        }

        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        binding.pager.apply {
            // item change animations are disabled for the pager's list
            recyclerView.itemAnimator = null
            adapter = this@BigBannerV3ViewHolder.adapter
            addPageChangeListener()
            recyclerView.addScrollStateListener(listener, BigBannerV3ViewHolder::class)
        }
    }

    companion object
}

/*
 * Shows a horizontal strip of banner images inside one row of an outer list. The row owns a nested
 * PagingAdapter whose factory builds an ImageUrlViewHolder for each ImageUrlAndLadingUrlItem and
 * passes on the same UiEventListener. bindItem feeds the banner's images to that adapter.
 * attachScrollState gives the nested RecyclerView its layout manager, adapter and scroll listener.
 * scrollTargets exposes that RecyclerView so its scroll position can be restored.
 */
package app.banner

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.extentions.resolveColor
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.data.module.MarketingBannerData
import kr.co.talvorix.databinding.ImageUrlItemBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration

class MarketingBannerViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<MarketingBannerData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * Created once per holder and reused on every bind. The mapper's predicate sends only
     * ImageUrlAndLadingUrlItem entries to ImageUrlViewHolder.
     */
    private val adapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    ImageUrlViewHolder::class,
                    { it is ImageUrlAndLadingUrlItem },
                ) { parent ->
                    ImageUrlViewHolder(
                        ImageUrlItemBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        ),
                        listener = listener
                    )
                },
            )
        }
    )

    override fun bindItem(item: MarketingBannerData) {
        val imageItems = item.items
        // A null or empty image list leaves the adapter holding whatever list it had before, and
        // only the bindings are flushed.
        if (!imageItems.isNullOrEmpty()) {
            // Spacing of 8 dp is passed for both spacing arguments, along with the image count.
            // bindItem can run many times on one holder, so the decoration goes through
            // addItemDecorationOnce instead of a plain add.
            binding.recyclerView.addItemDecorationOnce(
                SpacingItemDecoration(
                    8.dpToPxInt(),
                    8.dpToPxInt(),
                    imageItems.size,
                )
            )
            adapter.submitList2(imageItems)
        }

        binding.executePendingBindings()
    }

    /**
     * Builds a new registry on every read. The key includes absoluteAdapterPosition, so a banner
     * at position 3 registers as MarketingBannerViewHolder_list_3, and each banner row keeps its
     * own scroll entry.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        return ScrollRestoreRegistry().apply {
            register("MarketingBannerViewHolder_list_$absoluteAdapterPosition", binding.recyclerView)
        }.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        itemView.setBackgroundColor(context.resolveColor(R.color.bannerBackground))

        binding.recyclerView.apply {
            val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager = manager
            this.adapter = this@MarketingBannerViewHolder.adapter
            addScrollStateListener(listener, MarketingBannerViewHolder::class)
        }
    }
}

/*
 * Shows one brand section: the brand data, a nested list of its items, and landing-click tracking
 * on the divider. The init block builds a single adapter per holder. Its factory creates a
 * BrandPickViewHolder, sharing this holder's listener, for any item accepted by
 * BrandPickItemPredicate. Each bind submits the brand's items to that same adapter and attaches it
 * to the RecyclerView again.
 */
package kr.co.talvorix.ui.module.brand_pick_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackLandingClick
import kr.co.talvorix.data.module.BrandPickV2Brand
import kr.co.talvorix.data.module.BrandPickV2Item
import kr.co.talvorix.databinding.HomeSectionBinding
import kr.co.talvorix.databinding.ItemInfoBinding
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.SpacingItemDecoration

internal class BrandPickListViewHolder(
    private val binding: HomeSectionBinding,
    private val listener: UiEventListener
) : ArkViewHolder<BrandPickV2Brand>(binding.root) {
    /**
     * Created once in init, so the item list is replaced on each bind rather than a new adapter
     * being built.
     */
    private val adapter: PagingAdapter

    init {
        val factory = ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    BrandPickViewHolder::class,
                    BrandPickItemPredicate(),
                    {
                        // Each nested holder inflates its layout with the parent RecyclerView as
                        // the parent but does not attach to it, as RecyclerView requires.
                        BrandPickViewHolder(
                            ItemInfoBinding.inflate(LayoutInflater.from(it.context), it, false),
                            listener
                        )
                    }
                )
            )
        }

        adapter = PagingAdapter(factory).apply {
            setUseDiffer(false)
        }
    }

    override fun bindItem(item: BrandPickV2Brand) {
        binding.setItem(item)
        adapter.submitList2(item.items)

        binding.recyclerView.also {
            it.adapter = adapter
            it.addItemDecorationOnce(SpacingItemDecoration(8.dpToPxInt(), 16.dpToPxInt(), 1))
        }

        // The landing click goes on the divider view, using the brand's landingUrl plus its
        // tracking data.
        binding.divider.trackLandingClick(
            listener,
            item.landingUrl,
            item,
            item.trackingInfo,
            item.amplitudeInfo
        )

        binding.executePendingBindings()
    }

    /**
     * Matches only BrandPickV2Item, so this factory has no mapper for any other item type.
     */
    class BrandPickItemPredicate: (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is BrandPickV2Item
        }
    }
}

/*
 * Binds one brand pick entry: a logo tied to the entry's main item, plus a grid of sub-item images
 * drawn by BrandPickImageViewHolder through a nested PagingAdapter. bindItem fills the data
 * binding, attaches click tracking for the main item to the logo, submits subItems and sets up the
 * inner RecyclerView. attachScrollState sizes the logo afterwards. The grid's column count is also
 * passed to each image holder, so the cell widths match the columns.
 */
package kr.co.talvorix.ui.module.brand_pick_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackImageItemClick
import kr.co.talvorix.data.module.BrandPickItem
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.databinding.BrandPickBinding
import kr.co.talvorix.databinding.ImageItemBinding
import kr.co.talvorix.etc.extension.setWidthByScreenMargin
import kr.co.talvorix.etc.util.GridSpacingItemDecoration
import kotlin.math.sqrt

@StabilityInferred(parameters = 0)
class BrandPickGridViewHolder(
    private val binding: BrandPickBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<BrandPickItem>(binding.root) {
    /**
     * sqrt(9.0) is 3.0, which truncates to 3. That value sets the GridLayoutManager columns, the
     * decoration's span arguments and the width divisor used by every image holder.
     */
    private val spanCount = sqrt(9.0).toInt()

    /**
     * Built once per holder, so a recycled holder keeps this adapter and only resubmits subItems
     * on each bind.
     */
    private val gridAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        BrandPickImageViewHolder::class,
                        { it is ImageUrlAndLadingUrlItem },
                        { parent ->
                            BrandPickImageViewHolder(
                                ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                                listener,
                                spanCount,
                            )
                        },
                    ),
                )
            },
        )

    override fun bindItem(item: BrandPickItem) {
        binding.setItem(item)
        binding.logo.trackImageItemClick(
            listener,
            landingUrl = item.main.landingUrl,
            trackingInfo = item.main.trackingInfo,
            amplitudeInfo = item.main.amplitudeInfo,
        )
        gridAdapter.submitList2(item.subItems)
        binding.list.apply {
            adapter = gridAdapter
            // This guard stops a rebind of the same RecyclerView from stacking a second 8dp
            // spacing decoration on top of the first.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        8.dpToPxInt(),
                        8.dpToPxInt(),
                        spanCount,
                        spanCount,
                    ),
                )
            }
            // A new GridLayoutManager replaces the previous one on every bind.
            layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        }
        // Applies the binding variables now, so the views show this item before layout rather than
        // on a later frame.
        binding.executePendingBindings()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.logo.run {
            // The logo width is set here, once the holder is attached, from the screen width with
            // a 16dp margin and the ratio passed as is.
            setWidthByScreenMargin(16.dpToPxInt(), 0.52907)
        }
    }
}

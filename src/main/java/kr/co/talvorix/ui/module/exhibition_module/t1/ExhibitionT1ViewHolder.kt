/*
 * Shows an exhibition block with an image, title and subtitle above a horizontal list of product
 * cards, where the title's top margin depends on how many lines the subtitle text wraps to.
 * bindItem fills the views and measures the subtitle's line count during layout. It then pushes
 * the item's products into a PagingAdapter whose only mapper builds GridItemViewHolder cards for
 * SimpleItemData. attachScrollState wires that adapter into the list, and scrollTargets exposes
 * the list under a position-based key so its scroll offset can be saved and restored.
 */
package kr.co.talvorix.ui.module.exhibition_module.t1

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.graphics.Color
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridItemViewHolder
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.ImageListBinding
import kr.co.talvorix.databinding.ItemCardBinding3
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.module.data.ExhibitionT1Data
import app.module.data.SimpleItemData

/**
 * 전시 상품 목록을 가로 스크롤로 노출해주는 형태
 *    - Image, Title, SubTitle과 상품 목록([GridItemViewHolder])을 노출해줍니다.
 */
class ExhibitionT1ViewHolder(
    private val binding: ImageListBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<ExhibitionT1Data>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    /**
     * Both margins are read from dimension resources on first use and cached for the holder's
     * lifetime.
     */
    private val smallMarginPx by lazy {
        context.resources.getDimensionPixelSize(R.dimen.exhibition_t1_title_margin_top_single)
    }
    private val largeMarginPx by lazy {
        context.resources.getDimensionPixelSize(R.dimen.exhibition_t1_title_margin_top_multi)
    }

    private val adapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                // The predicate matches only SimpleItemData; each match gets a card inflated into
                // the list, with this holder's listener and a Custom grid config.
                registerMapper(
                    ViewHolderMapper(
                        GridItemViewHolder::class,
                        { it is SimpleItemData },
                        { parent ->
                            GridItemViewHolder(
                                binding = ItemCardBinding3.inflate(
                                    LayoutInflater.from(context),
                                    parent,
                                    false
                                ),
                                listener = listener,
                                config = GridItemViewHolder.Config.Custom()
                            )
                        }
                    )
                )
            },
        ).also {
            // With PREVENT_WHEN_EMPTY, RecyclerView waits to restore the list's saved layout state
            // until the adapter has items.
            it.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

    override fun bindItem(item: ExhibitionT1Data) {

        binding.setItem(item)

        // title 줄바꿈되면 margin-top 변경
        binding.subtitleText.apply {
            text = item.title
        }.also { subtitle ->
            var isMultipleLine = false

            // lineCount is only valid after layout, so it is read in the next pre-draw pass;
            // isMultipleLine stays false, and the single-line margin applies, unless that pass has
            // run before the posted block.
            OneShotPreDrawListener.add(subtitle) {
                isMultipleLine = subtitle.lineCount > 1
            }
            subtitle.post {
                // For example, a title wrapping to two lines gives lineCount 2, so the title gets
                // exhibition_t1_title_margin_top_multi; one line gives the _single margin.
                val topMarginValue = if (isMultipleLine) largeMargin() else smallMargin()
                val titleLp = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
                titleLp.topMargin = topMarginValue
                binding.titleText.layoutParams = titleLp

            }
        }

        if (item.fontColor != null) {
            // parseColor throws IllegalArgumentException for a string it cannot parse; the one
            // color tints the image and both texts.
            val color = Color.parseColor(item.fontColor)
            binding.imageView.setColorFilter(color)
            binding.subtitleText.setTextColor(color)
            binding.titleText.setTextColor(color)
        }
        // adapter updates
        if (item.items.isNullOrEmpty().not()) {
            // A null or empty list skips the submit, so the adapter keeps whatever list an earlier
            // bind gave it.
            adapter.submitList2(item.items)
        }

        binding.rootLayout.trackItemClick(
            listener = listener,
            landingUrl = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo
        )

        binding.executePendingBindings()
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        // A new registry is built on every read; the key includes absoluteAdapterPosition so each
        // position of this module saves its own scroll state.
        return ScrollRestoreRegistry().apply {
            register(
                "ExhibitionModuleT1ViewHolder_list_" +
                        absoluteAdapterPosition,
                binding.listView,
                true
            )
        }.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.listView.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    8.dpToPxInt(),
                    16.dpToPxInt(),
                    1
                )
            )
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // A null item animator turns off add, remove and change animations for the cards.
            itemAnimator = null
            adapter = this@ExhibitionT1ViewHolder.adapter

            addScrollStateListener(
                listener,
                ExhibitionT1ViewHolder::class
            )
        }
    }

    private fun smallMargin() = smallMarginPx

    private fun largeMargin() = largeMarginPx
}

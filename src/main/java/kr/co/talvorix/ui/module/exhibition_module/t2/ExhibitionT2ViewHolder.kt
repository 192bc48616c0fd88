/*
 * Shows an exhibition block with a badge image, title and subtitle above a horizontal list of
 * product cards, and sizes the subtitle's height and the title's top margin to the number of lines
 * the subtitle wraps to. bindItem sets the subtitle text and line height, captures its line count
 * in a pre-draw pass, and applies the height and margin in a posted block. It then tints the
 * texts, submits SimpleItemData products to a PagingAdapter of GridItemViewHolder cards and sets
 * click tracking. attachScrollState wires the list, and scrollTargets exposes it for scroll
 * restoration under a position-based key.
 */
package kr.co.talvorix.ui.module.exhibition_module.t2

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
import kr.co.talvorix.databinding.ItemCardBinding3
import kr.co.talvorix.databinding.ListItemBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.module.data.ExhibitionT2Data
import app.module.data.SimpleItemData

/**
 * 전시 상품 목록을 가로 스크롤로 노출해주는 형태
 *    - Title 줄 수에 따라 subtitle height와 title margin-top을 바꿉니다.
 */
class ExhibitionT2ViewHolder(
    private val binding: ListItemBinding,
    private val listener: UiEventListener,
) : ArkViewHolder<ExhibitionT2Data>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    /**
     * These sizes are resolved once on first use; topMarginSmallPx reads the _multi margin and
     * topMarginLargePx the _single one, so a wrapped subtitle gets topMarginSmall.
     */
    private val lineHeightPx by lazy {
        context.resources.getDimensionPixelSize(R.dimen.exhibition_t2_subtitle_line_height)
    }
    private val largeLineHeightPx by lazy {
        context.resources.getDimensionPixelSize(R.dimen.exhibition_t2_subtitle_height_multi)
    }
    private val topMarginSmallPx by lazy {
        context.resources.getDimensionPixelSize(R.dimen.exhibition_t2_title_margin_top_multi)
    }
    private val topMarginLargePx by lazy {
        context.resources.getDimensionPixelSize(R.dimen.exhibition_t2_title_margin_top_single)
    }

    private val adapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        GridItemViewHolder::class,
                        {
                            // Only SimpleItemData matches; no config argument is passed to the
                            // cards here.
                            it is SimpleItemData
                        },
                        { parent ->
                            GridItemViewHolder(
                                binding = ItemCardBinding3.inflate(
                                    LayoutInflater.from(context),
                                    parent,
                                    false
                                ),
                                listener = listener
                            )
                        }
                    )
                )
            },
        ).also {
            // Saved list layout state is restored only once the adapter holds items.
            it.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

    override fun bindItem(item: ExhibitionT2Data) {

        binding.setItem(item)

        binding.subtitleText.apply {
            text = item.title
            // title이 2줄이상인지 확인 후 height변경
            setLineHeight(lineHeightPx)
            // title 줄바꿈되면 margin-top 변경
        }.also {
            val subtitle = binding.subtitleText

            var lineCount = 0
            // lineCount is only meaningful after layout, so it is captured in the next pre-draw
            // pass; it stays 0, and the one-line sizes apply, if the posted block runs first.
            OneShotPreDrawListener.add(it) {
                lineCount = subtitle.lineCount
            }
            subtitle.post {
                // subtitle 텍스트뷰 height
                val subTitleHeight =
                    if (lineCount > 1) largeLineHeight() else lineHeight()
                val subtitleTextLp = subtitle.layoutParams
                subtitleTextLp.height = subTitleHeight
                // Reassigning layoutParams requests a relayout so the new height, and the margin
                // set next, take effect.
                subtitle.layoutParams = subtitleTextLp

                // 여기서 subtitle의 height변경에 따른 title의 topMargin 변경
                val topMarginValue = if (lineCount > 1) topMarginSmall() else topMarginLarge()
                val titleLp = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
                titleLp.topMargin = topMarginValue
                binding.titleText.layoutParams = titleLp
            }
        }
        if (item.fontColor != null) {
            // parseColor throws IllegalArgumentException on a string it cannot parse; with a null
            // fontColor, no tint or text color is set here.
            val color = Color.parseColor(item.fontColor)

            binding.badgeImage.setColorFilter(color)

            binding.titleText.setTextColor(color)
            binding.subtitleText.setTextColor(color)
        }
        if (item.items.isNullOrEmpty().not()) {
            // Null or empty items skip the submit, leaving the adapter with the list from an
            // earlier bind.
            adapter.submitList2(item.items)
        }

        binding.container.trackItemClick(
            listener = listener,
            landingUrl = item.landingUrl,
            trackingInfo = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo
        )

        binding.executePendingBindings()
    }


    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        // This is rebuilt on every read; the key carries absoluteAdapterPosition so each position
        // of this module keeps separate scroll state.
        return ScrollRestoreRegistry().apply {
            register(
                "ExhibitionModuleT2ViewHolder_list_" +
                        absoluteAdapterPosition,
                binding.recyclerView,
                true
            )
        }.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.recyclerView.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    8.dpToPxInt(),
                    16.dpToPxInt(),
                    1
                )
            )
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // Disabling the item animator removes change animations when a new list is submitted.
            itemAnimator = null
            adapter = this@ExhibitionT2ViewHolder.adapter

            addScrollStateListener(
                listener,
                ExhibitionT2ViewHolder::class
            )
        }
    }

    private fun lineHeight() = lineHeightPx

    private fun largeLineHeight() = largeLineHeightPx

    private fun topMarginSmall() = topMarginSmallPx

    private fun topMarginLarge() = topMarginLargePx
}

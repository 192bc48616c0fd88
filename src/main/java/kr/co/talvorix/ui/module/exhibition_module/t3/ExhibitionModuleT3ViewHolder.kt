/*
 * Binds an exhibition row: a subtitle with one ellipsizing span per line, a grayscale thumbnail,
 * optional text colours, a click target on the root layout, and a horizontal list of
 * SimpleItemData cards. The holder owns one paging adapter for its whole life. bindItem submits
 * each item's list into it, and attachScrollState connects the RecyclerView to it with a layout
 * manager, spacing and a scroll listener. scrollTargets exposes that RecyclerView under a
 * position-based key for scroll restoration.
 */
package kr.co.talvorix.ui.module.exhibition_module.t3

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridItemViewHolder as SimpleItemGridPageV2ViewHolder
import java.util.HashMap
import java.util.regex.Pattern
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.ImageOptions
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.widget.loadImage
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackClick
import kr.co.talvorix.databinding.ItemCardBinding3
import kr.co.talvorix.databinding.ThumbnailRowBinding
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.EllipsizeSpan
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.module.data.ExhibitionT3Data
import app.module.data.SimpleItemData

class ExhibitionModuleT3ViewHolder(
    private val binding: ThumbnailRowBinding,
    private val listener: UiEventListener
) : ArkViewHolder<ExhibitionT3Data>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * Created once per holder and reused on every bind. Its factory maps any SimpleItemData to a
     * grid card holder whose ItemCardBinding3 is inflated against the parent without being
     * attached, as RecyclerView requires.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    SimpleItemGridPageV2ViewHolder::class,
                    { it is SimpleItemData },
                    {
                        SimpleItemGridPageV2ViewHolder(
                            ItemCardBinding3.inflate(LayoutInflater.from(context), it, false),
                            listener,
                            SimpleItemGridPageV2ViewHolder.Config.Custom()
                        )
                    }
                )
            )
        }
    ).apply {
        // PREVENT_WHEN_EMPTY makes RecyclerView hold back a saved scroll position until the list
        // has items, so the restore is not spent on an empty first layout.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun bindItem(item: ExhibitionT3Data) {
        binding.setPresenter(item)
        binding.titleText.text =
            SpannableStringBuilder(item.subTitle).apply {
                // Each non-empty line of the subtitle gets its own EllipsizeSpan. For "AB\nC" the
                // matches are 0..2 and 3..4. Empty lines match nothing, since .+? needs at least
                // one character.
                Pattern.compile("^.+?$", Pattern.MULTILINE or Pattern.CASE_INSENSITIVE).matcher(this).let {
                    while (it.find()) {
                        setSpan(
                            EllipsizeSpan(), it.start(), it.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        binding.thumbnailRight.loadImage(item.mainImg,
            options = ImageOptions().apply { setGrayscale { true } })
        // When fontColor is null, both text colours stay as they are. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        with(item.fontColor) {
            if (this != null) {
                val fontColor = Color.parseColor(this)
                binding.subtitleText.setTextColor(fontColor)
                binding.titleText.setTextColor(fontColor)
            }
        }
        // An empty item list is submitted as well, so a reused holder does not keep its old items.
        adapter.submitList2(item.items)
        binding.rootLayout.trackClick(
            listener = listener,
            landingUrl = item.landingUrl,
            clickEvent = item.trackingInfo,
            amplitudeInfo = item.amplitudeInfo
        )
        binding.executePendingBindings()
    }

    /**
     * The getter builds a fresh registry on each read. The key carries the current adapter
     * position, so position 3 gives ExhibitionModuleT3ViewHolder_list_3 and each row keeps
     * separate scroll state.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() =
        ScrollRestoreRegistry().apply {
            register(
                "ExhibitionModuleT3ViewHolder_list_$absoluteAdapterPosition",
                binding.recyclerView,
                true
            )
        }.getTargets()

    override fun attachScrollState() {
        super.attachScrollState()
        with(binding.recyclerView) {
            addItemDecoration(
                SpacingItemDecoration(8.dpToPxInt(), 16.dpToPxInt(), 1)
            )
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // With no item animator, adapter changes appear without RecyclerView's default add,
            // remove and change animations.
            itemAnimator = null
            // Inside with(recyclerView), a bare adapter would mean the RecyclerView's own
            // property, so the holder's adapter is reached through the labelled this.
            adapter = this@ExhibitionModuleT3ViewHolder.adapter
        }
        binding.recyclerView.addScrollStateListener(
            listener,
            ExhibitionModuleT3ViewHolder::class
        )
    }
}

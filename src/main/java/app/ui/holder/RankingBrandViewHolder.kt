/*
 * Binds one RankingBrandData section: the item is set on the binding, its items feed a nested
 * horizontal row of ThreeColumnViewHolder cards, and a click on the footer is tracked through the
 * listener with the section's landing URL and tracking data. The nested list gets its layout
 * manager, spacing and adapter in attachScrollState, while bindItem only changes the adapter's
 * contents. scrollTargets registers that nested list under a key so its scroll position can be
 * restored.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.databinding.ConstraintCardBinding
import kr.co.talvorix.databinding.SectionListBinding
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.module.data.RankingBrandData
import app.module.data.SimpleItemData

class RankingBrandViewHolder(
    private val binding: SectionListBinding,
    private val listener: UiEventListener
) : ArkViewHolder<RankingBrandData>(binding.root),
    ScrollStateRestorer.ScrollTargetProvider {

    /**
     * Built anew on each read; the key carries absoluteAdapterPosition, so sections at positions 3
     * and 7 get distinct keys ending in _list_3 and _list_7.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        val registry = ScrollRestoreRegistry()
        registry.register(
            "RankingBrandT2ViewHolder_list_$absoluteAdapterPosition",
            binding.itemList
        )
        return registry.getTargets()
    }

    override fun bindItem(item: RankingBrandData) {
        binding.setItem(item)
        if (item.items.isNotEmpty()) {
            adapter.submitList2(item.items)
        } else {
            adapter.clear()
        }
        binding.footerLayout.trackItemClick(
            listener, item.landingUrl, trackingInfo = item.trackingInfo, amplitudeInfo = item.amplitudeInfo
        )
        binding.executePendingBindings()
    }

    /**
     * One nested adapter per holder; its factory registers a single mapper that turns
     * SimpleItemData entries into ThreeColumnViewHolder cards using this holder's listener and the
     * default column width.
     */
    private val adapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(
                    ViewHolderMapper(
                        ThreeColumnViewHolder::class,
                        { it is SimpleItemData },
                    ) {
                        ThreeColumnViewHolder(
                            ConstraintCardBinding.inflate(
                                LayoutInflater.from(context),
                                it,
                                false
                            ),
                            listener = listener
                        )
                    }
                )
            })

    /**
     * After the base call, the nested list is set up as a non-reversed horizontal row with 8 dp
     * and 16 dp spacing values and this holder's adapter.
     */
    override fun attachScrollState() {
        super.attachScrollState()
        binding.itemList.run {
            addItemDecoration(
                SpacingItemDecoration(
                    dpToPx(8),
                    dpToPx(16),
                    1
                )
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // No item animator, so content changes on rebind appear without change animations.
            itemAnimator = null
            adapter = this@RankingBrandViewHolder.adapter
        }
    }
}

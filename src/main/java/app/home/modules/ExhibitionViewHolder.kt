/*
 * Shows one exhibition block: an icon plus a horizontal, page-snapping list whose pages each hold
 * a column of three items. bindItem cuts the block's items into rows of three and submits them to
 * an inner PagingAdapter, whose factory builds a ModuleRowViewHolder for each row.
 * attachScrollState sets up the layout manager, adapter, snapping and scroll listener on the inner
 * RecyclerView. snapHelpers and scrollTargets both use a key built from absoluteAdapterPosition,
 * so the restorer can pair the snap helper with the list it snaps for each block.
 */
package app.home.modules

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.common.ui.listener.trackItemClick
import kr.co.talvorix.data.module.ExhibitionData
import kr.co.talvorix.data.module.ExhibitionData2
import kr.co.talvorix.data.module.ExhibitionItem
import kr.co.talvorix.databinding.ImageListBinding2
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.extension.setWidthByScreenMargin

class ExhibitionViewHolder(private val binding: ImageListBinding2, private val listener: UiEventListener) :
    ArkViewHolder<ExhibitionData>(binding.root),
    ScrollStateRestorer.SnapScrollTargetProvider {
    /**
     * Built once per holder and reused on every bind; its factory turns only ExhibitionData2 rows
     * into ModuleRowViewHolder instances.
     */
    private val adapter: PagingAdapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                registerMapper(ViewHolderMapper(ModuleRowViewHolder::class, ModuleRowPredicate()) {
                    ModuleRowViewHolder(
                        RecyclerPageBinding2.inflate(LayoutInflater.from(context), it, false),
                        listener,
                    )
                })
            },
        )

    /**
     * This is the instance that snapHelpers reports under the block's key.
     */
    private val snapHelper: SnapHelper = PagerSnapHelper()

    override fun bindItem(item: ExhibitionData) {
        binding.run {
            // With a null or empty item list, nothing is submitted and no click tracking is set;
            // only the pending bindings run.
            if (!item.items.isNullOrEmpty()) {
                setItems(item)
                // For example, 7 items chunk into sizes 3, 3 and 1, the last is dropped, and 2
                // rows holding 6 items are submitted.
                adapter.submitList2(chunkItems(item.items))

                binding.icon.trackItemClick(
                    listener = listener,
                    landingUrl = item.landingUrl,
                    trackingInfo = item.trackingInfo,
                    amplitudeInfo = item.amplitudeInfo,
                )
            }

            // Applies the data-binding values now instead of on the next frame, so the views hold
            // the new item before they are measured.
            executePendingBindings()
        }
    }

    // Groups the items into full rows of three; a trailing incomplete row is left out.
    private fun chunkItems(items: List<ExhibitionItem>) = items.chunked(3).filter { it.size == 3 }.map { chunk ->
        ExhibitionData2(
            chunk.map {
                // Only these five values are passed into each new item.
                ExhibitionItem(it.imageUrl, it.landingUrl, it.name, it.sellPrice, it.trackingInfo)
            },
        )
    }

    /**
     * The key includes the outer adapter position, so each block restores separately, and it must
     * match the key in scrollTargets.
     */
    override val snapHelpers: HashMap<String, SnapHelper>
        get() = hashMapOf("ExhibitionViewHolder_$absoluteAdapterPosition" to snapHelper)

    /**
     * A new registry is built on each read, holding the inner RecyclerView under the same key that
     * snapHelpers uses.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>>
        get() {
            val registry = ScrollRestoreRegistry().apply {
                register("ExhibitionViewHolder_$absoluteAdapterPosition", binding.recyclerView)
            }
            return registry.getTargets()
        }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.run {
            icon.setWidthByScreenMargin(dpToPx(16), 0.0)
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )
            recyclerView.adapter = adapter
            // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener, so a snap helper is attached only on the first call and later calls
            // leave the existing one in place.
            PagerSnapHelper().apply {
                if (recyclerView.onFlingListener == null) {
                    attachToRecyclerView(recyclerView)
                }
            }
            // Scroll state changes of the inner list are passed to the listener, tagged with this
            // holder's class.
            recyclerView.addScrollStateListener(listener, ExhibitionViewHolder::class)
        }
    }
}

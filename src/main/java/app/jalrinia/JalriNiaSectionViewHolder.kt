/*
 * Shows a JalriNiaData section as a horizontal strip of DiscountHolder rows, each inflated from
 * ModuleInfoBinding, inside a RecyclerPageBinding2 page. The holder keeps one PagingAdapter whose
 * factory creates those rows only for items that JalriNiaTypeMatcher accepts. attachScrollState
 * wires the inner RecyclerView with a horizontal layout manager, the adapter and a scroll
 * listener. bindItem adds spacing and submits the list. scrollTargets registers the inner list
 * under a key built from the adapter position, so each section keeps its own saved scroll offset.
 */
package app.jalrinia

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.JalriNiaData
import kr.co.talvorix.databinding.ModuleInfoBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.viewholder.DiscountHolder

class JalriNiaSectionViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<JalriNiaData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * One adapter per holder, reused across binds. Only items accepted by JalriNiaTypeMatcher
     * become DiscountHolder rows.
     */
    private val adapter =
        PagingAdapter(
            ViewHolderFactory().apply {
                this.registerMapper(
                    this.ViewHolderMapper(
                        DiscountHolder::class,
                        JalriNiaTypeMatcher(),
                        { viewGroup ->
                            DiscountHolder(
                                ModuleInfoBinding.inflate(
                                    LayoutInflater.from(viewGroup.context),
                                    viewGroup, false
                                ),
                                listener
                            )
                        })
                )
            }
        )

    override fun bindItem(item: JalriNiaData) {
        // With a null or empty list, nothing is decorated or submitted, and the strip keeps the
        // rows it last held.
        if (item.items != null && item.items.isNotEmpty()) {
            // Goes through addItemDecorationOnce because recycled holders are bound many times;
            // the spacing is 8dp both ways, built with the current item count.
            binding.recyclerView.addItemDecorationOnce(
                SpacingItemDecoration(dpToPx(8), dpToPx(8), item.items.size)
            )

            adapter.submitList2(item.items)
        }
        binding.executePendingBindings()
    }

    /**
     * Recomputed on every read, so the key follows the holder's current absoluteAdapterPosition;
     * at position 2 it is "JalriNiaViewHolder_list_2".
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        return ScrollRestoreRegistry().apply {
            register(
                "JalriNiaViewHolder_list_$absoluteAdapterPosition",
                binding.recyclerView
            )
        }.getTargets()
    }

    override fun attachScrollState() {
        // super runs before the inner list is wired. Because the adapter is a field, reattaching
        // reuses it along with its submitted items.
        super.attachScrollState()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addScrollStateListener(listener, JalriNiaSectionViewHolder::class)
    }
}

/*
 * Row view holder that shows a BenefitModuleData's items in a horizontal list. Each item is
 * rendered by a ProductViewHolder. The nested adapter is created once per holder, and bindItem
 * only submits a new list to it. attachScrollState wires that adapter, a horizontal layout and
 * spacing onto the RecyclerView. scrollTargets exposes that RecyclerView under a position-based
 * key, so the scroll offset can be saved and restored for each row.
 */
package app.ui.holder2

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.ImageBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.util.SpacingItemDecoration
import app.module.data.BenefitModuleData
import app.module.data.BenefitModuleItemData

class BenefitViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<BenefitModuleData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * The factory routes every BenefitModuleItemData to a ProductViewHolder that shares this row's
     * listener.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(ProductViewHolder::class, { it is BenefitModuleItemData }) { parent ->
                    ProductViewHolder(ImageBinding.inflate(LayoutInflater.from(context), parent, false), listener)
                }
            )
        }
    )

    override fun bindItem(item: BenefitModuleData) {
        adapter.submitList2(item.items)
        binding.executePendingBindings()
    }

    /**
     * A fresh registry is built on every read. At absolute adapter position 3, the key is
     * "BenefitModuleViewHolder_list_3", so rows at different positions keep separate scroll
     * states.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        val registry = ScrollRestoreRegistry()
        registry.register("BenefitModuleViewHolder_list_$absoluteAdapterPosition", binding.recyclerView)
        return registry.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.recyclerView.apply {
            adapter = this@BenefitViewHolder.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // With a null animator, submitting a new list swaps the items without running change
            // animations.
            itemAnimator = null
            setPadding(0, 0, 0, dpToPx(32))
            addItemDecoration(SpacingItemDecoration(dpToPx(8), dpToPx(16), 1))
        }
    }
}

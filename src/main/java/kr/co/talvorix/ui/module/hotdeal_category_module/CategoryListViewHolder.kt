/*
 * Hosts a horizontally scrolling strip of category cells inside one row of an outer list. The
 * constructor builds a PagingAdapter whose factory turns HotDealCategoryItem entries into
 * CategoryItemViewHolder cells that share this holder's listener. attachScrollState wires the
 * inner RecyclerView to that adapter, a CenterLayoutManager, spacing and scroll reporting.
 * bindItem submits the list and records which entry is flagged, and on binds after the first it
 * smoothly scrolls to a flagged entry that has changed. scrollTargets exposes the inner
 * RecyclerView under a key built from this row's position, so its scroll state can be saved and
 * restored.
 */
package kr.co.talvorix.ui.module.hotdeal_category_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.HotDealCategoryData
import kr.co.talvorix.data.module.HotDealCategoryItem
import kr.co.talvorix.databinding.IconPairBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.SpacingItemDecoration

class CategoryListViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<HotDealCategoryData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    private val adapter: PagingAdapter
    /**
     * Index of the flagged entry at the last bind. It starts at 0, so a first list whose first
     * entry is flagged counts as no change.
     */
    private var selectedIndex = 0
    /**
     * Stays true until bindItem has run once, so the first bind records the index without
     * scrolling.
     */
    private var firstBind: Boolean = true

    init {
        val viewHolderFactory = ViewHolderFactory()
        viewHolderFactory.registerMapper(
            viewHolderFactory.ViewHolderMapper(
                CategoryItemViewHolder::class,
                CategoryItemPredicate()
            ) { viewGroup ->
                CategoryItemViewHolder(
                    IconPairBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup, false
                    ),
                    listener
                )
            }
        )
        adapter = PagingAdapter(viewHolderFactory)
    }

    override fun bindItem(item: HotDealCategoryData) {
        // A null or empty list leaves both the adapter's contents and selectedIndex as they were.
        item.items?.takeIf { it.isNotEmpty() }?.let {
            adapter.submitList2(it)
            // -1 when no category is flagged as selected
            val index = it.indexOfFirst { categoryItem -> categoryItem.isFlag }
            // Example: if the flag moves from entry 0 to entry 3 on a later bind, selectedIndex
            // becomes 3 and the strip scrolls to 3; rebinding with the same flag does nothing.
            if (index != selectedIndex) {
                selectedIndex = index
                if (!firstBind) {
                    // The scroll is posted, so it runs after the current bind returns and not
                    // during it.
                    binding.recyclerView.post { scrollToPosition(index) }
                }
            }
        }
        // This is cleared even when the list was null or empty, so such a first bind still uses up
        // the pass that does not scroll.
        if (firstBind) {
            firstBind = false
        }
        binding.executePendingBindings()
    }

    private fun scrollToPosition(index: Int) {
        binding.recyclerView.smoothScrollToPosition(index)
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        return ScrollRestoreRegistry().apply {
            // The key includes this row's adapter position, so two category rows at different
            // positions get separate entries.
            register("HotDealCategoryViewHolder_list_${absoluteAdapterPosition}", binding.recyclerView)
        }.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.recyclerView.apply {
            // With no item animator, list updates from bindItem change the cells without change
            // animations.
            itemAnimator = null
            layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@CategoryListViewHolder.adapter
            addItemDecorationOnce(
                SpacingItemDecoration(14.dpToPxInt(), 8.dpToPxInt(), 1)
            )
            addScrollStateListener(listener, CategoryListViewHolder::class)
        }
    }

    /**
     * Matches only HotDealCategoryItem entries, which the factory's mapper then builds as
     * CategoryItemViewHolder.
     */
    class CategoryItemPredicate : (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is HotDealCategoryItem
        }
    }
}

/*
 * Hosts a horizontal list of brand category chips inside one row of an outer list. The row keeps
 * exactly one chip selected. bindItem sets the list's size and spacing, then normalises the
 * selection and submits it to a PagingAdapter owned by the holder. attachScrollState is where that
 * adapter and a centering horizontal layout manager are installed on the RecyclerView.
 * scrollTargets exposes the RecyclerView under a per-position key so its scroll offset can be
 * restored.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.ui.view_holder

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import filter.BrandCategoryItem
import filter.BrandCategoryItemList
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.SingleTextBinding
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.util.CenterLayoutManager
import kr.co.talvorix.etc.util.SpacingItemDecoration

internal class BrandCategoryRvViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<BrandCategoryItemList>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * Created once per holder and reused across binds. Its factory turns each BrandCategoryItem
     * into a FilterItemViewHolder that shares this holder's listener.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    FilterItemViewHolder::class,
                    { it is BrandCategoryItem }
                ) { viewGroup ->
                    FilterItemViewHolder(
                        SingleTextBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
                        listener
                    )
                }
            )
        }
    )

    override fun bindItem(item: BrandCategoryItemList) {
        with(binding.recyclerView) {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Sets a 24dp top margin and a 10dp bottom margin, converted to pixels on each
                // bind.
                setMargins(0, 24.dpToPx(), 0, 10.dpToPx())
            }
            // bindItem can run many times on the same holder, so the spacing goes through
            // addItemDecorationOnce rather than being added on every bind.
            addItemDecorationOnce(
                SpacingItemDecoration(
                    horizontal = 8.dpToPx(),
                    vertical = 0,
                )
            )
        }

        updateSelection()
        binding.executePendingBindings()
    }

    /**
     * Keeps only the first selected chip. Example: flags [false, true, true] give an index of 1,
     * and the submitted flags become [false, true, false]. If no chip is selected, every flag
     * stays false.
     */
    private fun updateSelection() {
        // Clears the saved scroll state before the list is replaced.
        scrollStateHolder.clear()
        val oldList = item.items

        val index = oldList.indexOfFirst { it.isSelected }
        val newList: MutableList<BrandCategoryItem> = ArrayList()
        oldList.forEachIndexed { position, category ->
            category.isSelected = position == index
            // Each copy is taken after its flag is updated, so the submitted list carries the
            // normalised selection.
            newList.add(category.copy())
        }
        adapter.submitList2(newList)

        // Scrolls the chip strip toward the selected chip. How it ends up positioned depends on
        // the CenterLayoutManager installed in attachScrollState.
        binding.recyclerView.smoothScrollToPosition(index)
    }

    /**
     * Builds a new registry on each read. The key includes absoluteAdapterPosition, so the holder
     * at position 3 registers "BrandCategoryRvViewHolder_list_3" and rows at different positions
     * do not share saved offsets.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>>
        get() {
            val registry = ScrollRestoreRegistry()
            registry.register(
                id = "BrandCategoryRvViewHolder_list_${absoluteAdapterPosition}",
                targetScrollView = binding.recyclerView
            )
            return registry.getTargets()
        }

    /**
     * Calls super first, then attaches the adapter that bindItem feeds through submitList2.
     */
    override fun attachScrollState() {
        super.attachScrollState()
        with(binding.recyclerView) {
            adapter = this@BrandCategoryRvViewHolder.adapter
            layoutManager = CenterLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            // Removing the item animator means resubmitting the whole list of copies on each bind
            // runs no change animations.
            itemAnimator = null
            // Turns off nested scrolling so the horizontal strip does not take part in the outer
            // list's nested scrolling.
            isNestedScrollingEnabled = false
        }
    }
}

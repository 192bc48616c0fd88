/*
 * Shows a horizontally scrolling row of product cards, with one ProductCardViewHolder for each
 * SimpleItemData in the bound module. Init builds the factory and adapter, bindItem submits the
 * items, and attachScrollState wires up the layout manager, spacing, adapter and a scroll-state
 * listener. scrollTargets exposes the row's RecyclerView so its scroll offset can be saved and
 * restored for each row.
 */
package app.ui.itemlist

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.data.SimpleItemData
import app.module.data.SimpleItemListModuleV2Data
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.databinding.GridItemBinding
import kr.co.talvorix.databinding.RecyclerBinding4
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.GridSpacingItemDecoration2

class HorizontalItemListViewHolder(
    private val binding: RecyclerBinding4,
    private val listener: UiEventListener
) : ArkViewHolder<SimpleItemListModuleV2Data>(binding.root), ScrollStateRestorer.ScrollTargetProvider {
    private val itemAdapter: PagingAdapter

    init {
        val factory = ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    ProductCardViewHolder::class,
                    {
                        it is SimpleItemData
                    },
                    {
                        ProductCardViewHolder(
                            binding = GridItemBinding.inflate(
                                LayoutInflater.from(context),
                                it, false
                            ),
                            listener = listener
                        )
                    }
                )
            )
        }
        itemAdapter = PagingAdapter(factory)
        // PREVENT_WHEN_EMPTY makes RecyclerView hold back a saved scroll position until the
        // adapter has items, so the restored offset is not lost while the list is still empty.
        itemAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun bindItem(item: SimpleItemListModuleV2Data) {
        itemAdapter.submitList2(item.items)
        binding.executePendingBindings()
    }

    /**
     * A new registry is built on each read. The key ends with absoluteAdapterPosition, so rows of
     * this type at different positions keep separate scroll offsets, and a row rebound at the same
     * position reuses the same key.
     */
    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        val scrollRestoreRegistry = ScrollRestoreRegistry()
        scrollRestoreRegistry.register(
            "SimpleItemListModuleV2ViewHolder_Item_List_${absoluteAdapterPosition}",
            binding.recyclerView
        )
        return scrollRestoreRegistry.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(GridSpacingItemDecoration2(
                0, dpToPx(11), dpToPx(11)
            ))
            adapter = itemAdapter
            addScrollStateListener(listener, HorizontalItemListViewHolder::class)
        }
    }
}

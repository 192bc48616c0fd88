/*
 * Hosts a horizontal row of countdown product cards inside one row of an outer list. The
 * constructor sets up a PagingAdapter whose factory maps HotDealProductItem entries to
 * CountdownProductViewHolder cards that share this holder's listener. attachScrollState gives the
 * inner RecyclerView a horizontal LinearLayoutManager, that adapter and scroll reporting. bindItem
 * adds spacing and submits the products. scrollTargets registers the inner RecyclerView under a
 * key built from this row's position, so its scroll offset can be saved and restored.
 */
package kr.co.talvorix.ui.module.hotdeal_product_module

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.HotDealProductData
import kr.co.talvorix.data.module.HotDealProductItem
import kr.co.talvorix.databinding.DetailInfoBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration

class ProductListViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<HotDealProductData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * Created once in init and reused across binds. The RecyclerView only receives it in
     * attachScrollState, so that must run for submitted items to appear.
     */
    private val adapter: PagingAdapter

    init {
        val viewHolderFactory = ViewHolderFactory()
        viewHolderFactory.registerMapper(
            viewHolderFactory.ViewHolderMapper(
                CountdownProductViewHolder::class,
                ProductItemPredicate()
            ) { viewGroup ->
                CountdownProductViewHolder(
                    DetailInfoBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup, false
                    ),
                    listener
                )
            }
        )
        adapter = PagingAdapter(viewHolderFactory)
    }

    override fun bindItem(item: HotDealProductData) {
        // A null or empty product list skips both the decoration and the submit, leaving the
        // previous cards in place.
        item.items?.takeIf { it.isNotEmpty() }?.let {
            // The third argument is the product count, for example 5 for five products, whereas
            // the category strip passes 1.
            binding.recyclerView.addItemDecorationOnce(
                SpacingItemDecoration(8.dpToPxInt(), 8.dpToPxInt(), it.size)
            )
            adapter.submitList2(it)
        }

        binding.executePendingBindings()
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        return ScrollRestoreRegistry().apply {
            // The key carries this row's adapter position, so each product row has its own restore
            // entry.
            register("HotDealProductViewHolder_list_${absoluteAdapterPosition}", binding.recyclerView)
        }.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@ProductListViewHolder.adapter
            // Scroll events from the inner list go to the listener tagged with this class.
            addScrollStateListener(listener, ProductListViewHolder::class)
        }
    }

    /**
     * Matches only HotDealProductItem entries, which the factory then builds as
     * CountdownProductViewHolder cards.
     */
    class ProductItemPredicate : (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean {
            return item is HotDealProductItem
        }
    }
}

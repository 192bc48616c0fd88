/*
 * Shows a magazine section as a horizontal list of trend cards. bindItem adds spacing and submits
 * the items, and attachScrollState sets the layout manager, adapter and scroll-state listener.
 * scrollTargets exposes the list for scroll restoration under a key built from the adapter
 * position.
 */
package app.magazine

import kr.co.talvorix.arklibrary.util.extentions.dpToPxInt
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ScrollRestoreRegistry
import kr.co.talvorix.arklibrary.arch.list.ScrollStateRestorer
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.MagazineData
import kr.co.talvorix.data.module.MagazineItem
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.databinding.UserProfileBinding
import kr.co.talvorix.etc.extension.addItemDecorationOnce
import kr.co.talvorix.etc.extension.addScrollStateListener
import kr.co.talvorix.etc.util.SpacingItemDecoration

class MagazineViewHolder(
    private val binding: RecyclerPageBinding2,
    private val listener: UiEventListener
) : ArkViewHolder<MagazineData>(binding.root), ScrollStateRestorer.ScrollTargetProvider {

    /**
     * A single mapper sends each MagazineItem to a TrendItemViewHolder, which is inflated from the
     * profile layout and shares this holder's listener.
     */
    private val adapter = PagingAdapter(
        ViewHolderFactory().apply {
            registerMapper(
                ViewHolderMapper(
                    TrendItemViewHolder::class,
                    TrendItemMatcher(),
                    { TrendItemViewHolder(binding = UserProfileBinding.inflate(LayoutInflater.from(it.context), it, false), listener) }
                )
            )
        }
    )

    class TrendItemMatcher: (ArkItem<*>) -> Boolean {
        override fun invoke(item: ArkItem<*>): Boolean = item is MagazineItem
    }

    override fun bindItem(item: MagazineData) {
        // A null or empty list skips both the decoration and the submit, so the previously shown
        // items stay.
        if (!item.items.isNullOrEmpty()) {
            // Both spacing arguments are 8dp, and the item count is passed third, e.g. 5 for a
            // list of five items.
            binding.recyclerView.addItemDecorationOnce(
                SpacingItemDecoration(
                    8.dpToPxInt(),
                    8.dpToPxInt(),
                    item.items.size,
                )
            )
            adapter.submitList2(item.items)
        }

        binding.executePendingBindings()
    }

    override val scrollTargets: HashMap<String, Pair<Any, Boolean>> get() {
        // Each read builds a new registry holding only this list, keyed like
        // MagazineViewHolder_list_2 for a holder at position 2.
        return ScrollRestoreRegistry().apply {
            register(
                "MagazineViewHolder_list_$absoluteAdapterPosition",
                binding.recyclerView
            )
        }.getTargets()
    }

    override fun attachScrollState() {
        super.attachScrollState()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The label is needed because inside apply a bare adapter would resolve to the
            // RecyclerView's own property, not this holder's field.
            adapter = this@MagazineViewHolder.adapter
            addScrollStateListener(binding.recyclerView, listener, MagazineViewHolder::class)
        }
    }

}

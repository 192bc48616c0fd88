/*
 * Binds one TalvorixServiceData section to a layout holding a nested list of its service items.
 * Each holder builds its own PagingAdapter once. The adapter's factory turns ServiceItem entries
 * into LandingItemViewHolder rows, and every row shares the click listener passed in. bindItem
 * then attaches that adapter and submits the section's items.
 */
package categoryhome.adapter

import android.view.LayoutInflater
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.arklibrary.arch.list.ViewHolderFactory
import kr.co.talvorix.common.ui.listener.ItemListener
import kr.co.talvorix.databinding.CategoryItemBinding2
import kr.co.talvorix.databinding.CategoryListBinding
import kr.co.talvorix.ui.category_home.data.TalvorixServiceData
import kr.co.talvorix.ui.category_home.data.ServiceItem

class CategoryHomeLandingViewHolder(
    private val binding: CategoryListBinding,
    private val landingItemClickListener: ItemListener
) : ArkViewHolder<TalvorixServiceData>(binding.root) {

    private val adapter: PagingAdapter = PagingAdapter(
        ViewHolderFactory().apply {
            // This mapper matches only ServiceItem instances, and each row is inflated without
            // attaching it to the parent so the list can attach it.
            registerMapper(
                ViewHolderMapper(
                    LandingItemViewHolder::class,
                    { item: ArkItem<*> -> item is ServiceItem },
                    { parent ->
                        LandingItemViewHolder(
                            CategoryItemBinding2.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            ),
                            landingItemClickListener
                        )
                    }
                )
            )
        }
    )


    override fun bindItem(item: TalvorixServiceData) {
        binding.setData(item)
        binding.list.adapter = adapter
        adapter.submitList2(item.items)


        // Applies the bound data immediately instead of on the next frame, so the row has its
        // content when measured.
        binding.executePendingBindings()
    }
}

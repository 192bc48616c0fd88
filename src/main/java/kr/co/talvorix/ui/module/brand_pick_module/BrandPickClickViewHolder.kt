/*
 * Binds one BrandPickV2Brand into a search-item layout and hands the click callback to the
 * binding, whose layout decides when it fires.
 */
package kr.co.talvorix.ui.module.brand_pick_module

import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.data.module.BrandPickV2Brand
import kr.co.talvorix.databinding.SearchItemBinding

internal class BrandPickClickViewHolder(
    private val binding: SearchItemBinding,
    private val onBrandClick: (BrandPickV2Brand) -> Unit
) : ArkViewHolder<BrandPickV2Brand>(binding.root) {

    override fun bindItem(item: BrandPickV2Brand) {
        binding.setBrand(item)
        binding.setOnItemClick(onBrandClick)
        binding.executePendingBindings()
    }
}

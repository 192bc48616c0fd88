/*
 * List-item predicate that accepts only OptionModel instances and rejects every other ArkItem.
 */
package kr.co.talvorix.ui.outlet_srp.ui

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.OptionModel

class BannerItemFilter : Function1<ArkItem<*>, Boolean> {
    override fun invoke(item: ArkItem<*>): Boolean {
        return item is OptionModel
    }
}

/*
 * Returns true only for IndicatorData, so those items get IndicatorHolder.
 */
package imagegrid

import app.viewholder.IndicatorData
import kr.co.talvorix.arklibrary.arch.list.ArkItem

internal class IndicatorItemPredicate : (ArkItem<*>) -> Boolean {
    override fun invoke(item: ArkItem<*>): Boolean {
        return item is IndicatorData
    }
}

/*
 * Matches IndicatorData entries, so the factory builds indicator dots for them.
 */
package app.home.upnext

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import app.viewholder.IndicatorData

class UpNextIndicatorPredicate : (ArkItem<*>) -> Boolean {
    override fun invoke(p1: ArkItem<*>): Boolean = p1 is IndicatorData
}

/*
 * Matches UpNextPageData pages, so the pager adapter builds an UpNextListViewHolder for each.
 */
package app.home.upnext

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import app.module.data.UpNextPageData

class UpNextPagePredicate : (ArkItem<*>) -> Boolean {
    override fun invoke(p1: ArkItem<*>): Boolean = p1 is UpNextPageData
}

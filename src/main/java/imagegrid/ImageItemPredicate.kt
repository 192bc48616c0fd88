/*
 * Matches only GridImagePageData, routing it to the image page holder.
 */
package imagegrid

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import app.module.data.GridImagePageData

internal class ImageItemPredicate : (ArkItem<*>) -> Boolean {
    override fun invoke(item: ArkItem<*>): Boolean {
        return item is GridImagePageData
    }
}

/*
 * Groups two optional lists of SearchFilterNormal options, one for separation and one for used
 * status, into a single Parcelable list item.
 */
package kr.co.talvorix.data.module

import android.os.Parcelable
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.Parcelize
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@Parcelize
data class SearchFilterProductType(
    val separationList: List<SearchFilterNormal>?,
    val usedStatusList: List<SearchFilterNormal>?,
) : ArkItem<SearchFilterProductType>, Parcelable {
    /**
     * All three diff checks defer to the ArkItem defaults, so neither list is compared here.
     */
    override fun isItemTheSame(type: SearchFilterProductType): Boolean {
        return super.isItemTheSame(type)
    }

    override fun areContentsTheSame(type: SearchFilterProductType): Boolean {
        return super.areContentsTheSame(type)
    }

    override fun getChangePayload(type: SearchFilterProductType): Any? {
        return super.getChangePayload(type)
    }
}

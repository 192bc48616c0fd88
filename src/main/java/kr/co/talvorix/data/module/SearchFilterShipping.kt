/*
 * Groups the shipping type options and shipping fee options into one Parcelable list item. Both
 * are non-null lists of SearchFilterNormal.
 */
package kr.co.talvorix.data.module

import android.os.Parcelable
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kotlinx.parcelize.Parcelize
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@Parcelize
data class SearchFilterShipping(
    val shippingTypeList: List<SearchFilterNormal>,
    val shippingFeeTypeList: List<SearchFilterNormal>,
) : ArkItem<SearchFilterShipping>, Parcelable {
    /**
     * Identity, content and payload checks all defer to the ArkItem defaults instead of comparing
     * the two lists directly.
     */
    override fun isItemTheSame(shipping: SearchFilterShipping): Boolean {
        return super.isItemTheSame(shipping)
    }

    override fun areContentsTheSame(shipping: SearchFilterShipping): Boolean {
        return super.areContentsTheSame(shipping)
    }

    override fun getChangePayload(shipping: SearchFilterShipping): Any? {
        return super.getChangePayload(shipping)
    }
}

/*
 * Holds the two serial numbers that are read from a request URI's query string.
 */
package kr.co.talvorix.ui.all_item_list.data

import android.net.Uri
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AllItemListRequestModel(
    val moduleSetSn: Int?,
    val serialNo: Int?
) {
    companion object {
        /**
         * A missing parameter gives null, while a value that is not an integer makes toInt throw.
         */
        fun parse(uri: Uri) : AllItemListRequestModel {
            return AllItemListRequestModel(
                moduleSetSn = uri.getQueryParameter("moduleSetSerialNo")?.toInt(),
                serialNo = uri.getQueryParameter("specialDisplayPlanV2SerialNo")?.toInt()
            )
        }
    }
}

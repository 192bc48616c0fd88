/*
 * Describes one category tab: title, selection state, API URL and optional tracking and amplitude
 * data; the category getter re-parses the URL query on each read.
 */
package kr.co.talvorix.data.module

import android.net.Uri
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class SRPCategoryNavigatorCategoryModel(
    val isSelected: Boolean,
    val title: String,
    val apiUrl: String,
    val trackingInfo: TrackingInfoItem? = null,
    val amplitudeInfo: AmplitudeInfoItem? = null,
) : ArkItem<SRPCategoryNavigatorCategoryModel> {
    // The most specific category level found among the API URL's query parameters
    val category : CategoryType
        get() {
            // Only parameter names are checked; their values, even empty ones, are ignored.
            val queryParamNames = Uri.parse(apiUrl).queryParameterNames

            // Checks run small, medium, large, so ?largeCategoryCode=1&smallCategoryCode=2 yields
            // CATEGORY_SMALL; with none present, CATEGORY_UNKNOWN.
            return when {
                queryParamNames.contains("smallCategoryCode") -> CategoryType.CATEGORY_SMALL
                queryParamNames.contains("mediumCategoryCode") -> CategoryType.CATEGORY_MEDIUM
                queryParamNames.contains("largeCategoryCode") -> CategoryType.CATEGORY_LARGE
                else -> CategoryType.CATEGORY_UNKNOWN
            }
        }
}

/*
 * Holds the parameters of a search result page request and builds them from a deep link URI. parse
 * first picks an SrpType from the outlet flag, the URL shape, the keyword and the brand code. It
 * then derives the pageType string from that type and reads category codes and paging values, each
 * category taking either of two query names. categoryType reports the most specific category level
 * present. filter, recommendKeywordList, sort and inflowCppCode are var, so they can be changed
 * after the request is built.
 */
package kr.co.talvorix.ui.srp.data

import android.net.Uri
import kr.co.talvorix.data.module.CategoryType
import kr.co.talvorix.etc.extension.isBoutiqueSearchOrItemsUrl
import kr.co.talvorix.etc.extension.isNotNull

data class SrpRequest(
    val srpType: SrpType = SrpType.KEYWORD,
    val keyword: String? = null,
    val brandCode: Int? = null,
    val headerCategoryCode: String? = null,
    val largeCategoryCode: String? = null,
    val mediumCategoryCode: String? = null,
    val smallCategoryCode: String? = null,
    var filter: String? = null,
    var recommendKeywordList: String? = null,
    var sort: String? = null,
    val pageNo: Int? = null,
    val beforeItemType: String? = null,
    var inflowCppCode: String? = null,
    val pageType: String? = null
) {
    /**
     * Checks run from the smallest level up, so a request with both a large and a small code
     * reports CATEGORY_SMALL.
     */
    val categoryType: CategoryType
        get() = when {
            this.smallCategoryCode.isNotNull() -> {
                CategoryType.CATEGORY_SMALL
            }

            this.mediumCategoryCode.isNotNull() -> {
                CategoryType.CATEGORY_MEDIUM
            }

            this.largeCategoryCode.isNotNull() -> {
                CategoryType.CATEGORY_LARGE
            }

            this.headerCategoryCode.isNotNull() -> {
                CategoryType.CATEGORY_HEADER
            }

            else -> {
                CategoryType.CATEGORY_UNKNOWN
            }
        }

    companion object Parser {
        /**
         * The same as [parse]; the outlet results call it by this name.
         */
        fun create(uri: Uri, isOutlet: Boolean = false): SrpRequest = parse(uri, isOutlet)

        /**
         * 입력채널 형식의 딥링크에서 타입을 추출하고 SrpRequest를 파싱하는 함수
         * @param uri [Uri], isOutlet [Boolean]
         * @return [SrpRequest]
         */
        fun parse(uri: Uri, isOutlet: Boolean = false): SrpRequest {
            // An empty value such as "keyword=" counts as no keyword in the type checks below, but
            // is still stored as an empty string.
            val keyword = uri.getQueryParameter("keyword")

            // brand 또는 brandCode 파라미터 확인
            val brandCode = (uri.getQueryParameter("brand")
                ?: uri.getQueryParameter("brandCode"))?.toIntOrNull()

            // Branch order decides ties: the outlet flag wins over everything, and a keyword wins
            // over a brand, so keyword=bag&brand=12 gives KEYWORD.
            val srpType = when {
                isOutlet -> {
                    if (!keyword.isNullOrEmpty()) {
                        SrpType.OUTLET_KEYWORD
                    } else {
                        SrpType.OUTLET_CATEGORY
                    }
                }

                uri.toString().isBoutiqueSearchOrItemsUrl() -> {
                    SrpType.BOUTIQUE
                }

                !keyword.isNullOrEmpty() -> {
                    SrpType.KEYWORD
                }

                // If "brand" is present but not numeric, say brand=abc, "brandCode" is never
                // tried, the code is null and the type falls to CATEGORY; brand=0 also falls to
                // CATEGORY.
                brandCode != null && brandCode > 0 -> {
                    SrpType.BRAND
                }

                else -> {
                    SrpType.CATEGORY
                }
            }

            // The when is exhaustive over SrpType with no else, so adding an entry to the enum
            // requires a branch here.
            val pageType = when (srpType) {
                SrpType.KEYWORD,
                SrpType.BRAND,
                SrpType.CATEGORY -> "normal"

                SrpType.BOUTIQUE -> "boutique"

                SrpType.OUTLET_KEYWORD,
                SrpType.OUTLET_CATEGORY -> "outlet"
            }

            // When both names are present, the first one listed is used and the other is ignored;
            // the same holds for the three category levels below.
            val headerCategoryCode = uri.getQueryParameter("header_category")
                ?: uri.getQueryParameter("headerCategoryCode")

            val largeCategoryCode = uri.getQueryParameter("category1")
                ?: uri.getQueryParameter("largeCategoryCode")

            val mediumCategoryCode = uri.getQueryParameter("category2")
                ?: uri.getQueryParameter("mediumCategoryCode")

            val smallCategoryCode = uri.getQueryParameter("category3")
                ?: uri.getQueryParameter("smallCategoryCode")

            // A missing or non-numeric pageNo becomes 1, so parsed requests always carry a page
            // number even though the constructor default is null.
            val pageNo = uri.getQueryParameter("pageNo")?.toIntOrNull() ?: 1
            val filter = uri.getQueryParameter("f")
            val recommendKeywordList = uri.getQueryParameter("recommendKeyword")
            val inflowCppCode = uri.getQueryParameter("inflowCppCode")

            // sort and beforeItemType are not read from the URI, so they keep their null defaults
            // here.
            return SrpRequest(
                srpType = srpType,
                keyword = keyword,
                brandCode = brandCode,
                headerCategoryCode = headerCategoryCode,
                largeCategoryCode = largeCategoryCode,
                mediumCategoryCode = mediumCategoryCode,
                smallCategoryCode = smallCategoryCode,
                filter = filter,
                recommendKeywordList = recommendKeywordList,
                pageNo = pageNo,
                inflowCppCode = inflowCppCode,
                pageType = pageType,
            )
        }
    }
}

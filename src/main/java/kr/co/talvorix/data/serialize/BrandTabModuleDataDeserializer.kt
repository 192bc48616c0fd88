/*
 * Turns a brand tab module response into ConvertedBrandTabModuleData, whose categories each carry
 * their brands already split into pages of ten. deserialize reads the module title and landing URL
 * and binds categoryList to typed page objects through Gson. It then revisits each category's raw
 * JSON by position and hands it to splitIntoPages. The first category is forced selected. A
 * "myBrand" category with no brands gets an empty-state item that links to the shared landing URL.
 */
package kr.co.talvorix.data.serialize

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kotlin.math.ceil

import kr.co.talvorix.arklibrary.arkson.Arkson

import app.module.data.BrandNamePageData
import app.module.data.BrandTabModuleNameContentPageData
import app.module.data.ConvertedBrandTabModuleData
import app.module.data.EmptyFavoriteBrandNameData

/** 응답에서 받은 브랜드 탭 모듈 데이터를 변환. */
class BrandTabModuleDataDeserializer : JsonDeserializer<ConvertedBrandTabModuleData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ConvertedBrandTabModuleData {
        val obj = json?.asJsonObject
        // A missing title falls back to "BRAND". A missing landingUrl becomes "", and that value
        // is passed to every category and to the empty-state item.
        val title = obj?.get("title")?.asString ?: "BRAND"
        val landingUrl = obj?.get("landingUrl")?.asString ?: ""
        val pageType = BrandTabListType().type
        // categoryList is read twice. Once it is bound to typed pages for title, key, selection
        // and tracking. Once it is taken as a raw array, whose element at the same index is parsed
        // again for its items. Both reads must therefore line up by position.
        val pages = Arkson.getGson().fromJson<List<BrandTabModuleNameContentPageData>>(obj?.get("categoryList")?.toString(), pageType) ?: listOf()
        val categoryArray = obj?.get("categoryList")?.asJsonArray
        val categoryList = mutableListOf<BrandTabModuleNameContentPageData>()
        val hasCategory = pages.isNotEmpty()

        // Only the first category is marked selected, and nothing is selected when the list is
        // empty.
        if (hasCategory) {
            pages[0].run {
                isSelected = true
            }
        }

        pages.forEachIndexed { idx, page ->
            val pageJson = categoryArray?.get(idx)
            // The key match for the empty-state item ignores case, and the item appears only when
            // this call returns no pages.
            val pageItems = splitIntoPages(pageJson.toString())
            categoryList.add(
                BrandTabModuleNameContentPageData(
                    title = page.title,
                    categoryKey = page.categoryKey,
                    landingUrl = landingUrl,
                    pageItems = pageItems,
                    emptyItem = if (page.categoryKey.equals("myBrand", true) && pageItems.isEmpty()) {
                        EmptyFavoriteBrandNameData(landingUrl = landingUrl)
                    } else {
                        null
                    },
                    isSelected = page.isSelected,
                    trackingInfo = page.trackingInfo
                )
            )
        }

        return ConvertedBrandTabModuleData(
            title = title,
            landingUrl = landingUrl,
            categoryList = categoryList
        )
    }

    /** 항목 리스트를 BrandNamePageData 페이지 형태로 변환. */
    private fun splitIntoPages(itemsJson: String): List<BrandNamePageData> {
        val pageDataType = BrandTabResponseType().type
        val data = Arkson.getGson().fromJson<BrandNamePageData>(itemsJson, pageDataType)
        val items = data?.items ?: listOf()
        val newPages = mutableListOf<BrandNamePageData>()

        // 총 페이지 계산
        val pageSize = 10
        // Example: 23 items give totalPage = ceil(2.3) = 3. The loop emits pages with indices 0, 1
        // and 2 holding 10, 10 and 3 items, each stamped with totalCount 3. The last toIndex is
        // clamped to items.size. A missing items field or zero items gives an empty list.
        val totalPage = ceil(items.size / pageSize.toDouble()).toInt()
        var fromIndex = 0
        var toIndex: Int
        var currentPage = -1

        while (fromIndex < items.size) {
            currentPage++
            toIndex = (fromIndex + pageSize).takeIf { it <= items.size } ?: items.size
            newPages.add(
                BrandNamePageData(
                    pageIndex = currentPage,
                    totalCount = totalPage,
                    items = items.subList(fromIndex = fromIndex, toIndex = toIndex)
                )
            )

            fromIndex = toIndex
        }

        return newPages
    }
}

/*
 * Flattens a list of categories into two outputs: tab entries for the categories and one shared
 * list of item pages, four items per page. Each page records parentId as its category's id, so a
 * consumer can pick out one category's pages from the flat list. Categories keep the order of the
 * items array, and the first entry is the selected one.
 */
package kr.co.talvorix.data.serialize

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kotlin.math.ceil

import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.data.module.TrackingInfoItem

import app.module.data.CategoryTitleData
import app.module.data.ConvertedCategoryItemPageData
import app.module.data.SimpleItemData
import app.module.data.SimpleItemPageData

/** 응답에서 받은 상품 리스트 데이터를 변환. */
class CategoryItemPageDataDeserializer : JsonDeserializer<ConvertedCategoryItemPageData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ConvertedCategoryItemPageData {
        val obj = json?.asJsonObject
        val categoryList = obj?.getAsJsonArray("items")
        val newCategoryList = mutableListOf<CategoryTitleData>()
        val newPages = mutableListOf<SimpleItemPageData>()

        categoryList?.forEachIndexed { idx, categoryJson ->
            val categoryObj = categoryJson.asJsonObject
            categoryObj?.let {
                // A missing categoryId becomes -1, which then also becomes the parentId of that
                // category's pages.
                val categoryId = it.get("categoryId")?.asInt ?: -1
                // This is declared per category, so page indices restart at 0 for every category
                // even though all pages land in the same list.
                var currentPage = -1
                val title = it.get("title")?.asString ?: ""
                // apiUrl is filled from the JSON imageUrl field.
                val apiUrl = it.get("imageUrl")?.asString ?: ""
                val trackingInfo = Arkson.getGson().fromJson<TrackingInfoItem>(it.get("trackingInfo")?.toString(), TrackingInfoItem::class.java)
                val itemType = CategoryItemListType().type
                val items = Arkson.getGson().fromJson<List<SimpleItemData>>(it.get("items")?.toString(), itemType)

                // 총 페이지 계산
                val pageSize = 4
                // Example: 10 items give totalPage = ceil(2.5) = 3 and pages 0, 1 and 2 holding 4,
                // 4 and 2 items. A category without items adds no pages but still gets a tab entry
                // below.
                items?.let { items ->
                    val totalPage = ceil(items.size / pageSize.toDouble()).toInt()

                    var fromIndex = 0
                    var toIndex: Int

                    while (fromIndex < items.size) {
                        currentPage++
                        toIndex = (fromIndex + pageSize).takeIf { it <= items.size } ?: items.size
                        newPages.add(
                            SimpleItemPageData(
                                parentId = categoryId,
                                pageIndex = currentPage,
                                totalCount = totalPage,
                                items = items.subList(fromIndex = fromIndex, toIndex = toIndex)
                            )
                        )

                        fromIndex = toIndex
                    }
                }

                val newCategory = CategoryTitleData(
                    isSelected = idx == 0,
                    id = categoryId,
                    title = title,
                    apiUrl = apiUrl,
                    trackingInfo = trackingInfo
                )
                newCategoryList.add(newCategory)
            }
        }

        return ConvertedCategoryItemPageData(
            categories = newCategoryList,
            items = newPages
        )
    }
}

/*
 * Turns a JSON object whose "tabs" array lists tab entries into a ConvertedTabModuleData holding
 * two lists built in one pass. Every tab gets a TabTitleData, but only tabs of type ITEM or BRAND
 * get a content item, so the two lists line up by position only while every tab has one of those
 * types. ITEM tabs have their "groupBy" categories expanded into category titles plus five-item
 * pages, and BRAND tabs keep their "groupBy" brands as a list. Nested objects are written back to
 * JSON text and parsed again with the Gson from Arkson, with TypeToken subclasses supplying the
 * generic list types. In every list the first entry is the one marked selected.
 */
package kr.co.talvorix.data.serialize

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.math.ceil
import kotlin.math.min
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.TrackingInfoItem
import kr.co.talvorix.data.module.v2.TabTitleData
import app.module.data.CategoryRankingItemData
import app.module.data.CategoryTitleData
import app.module.data.ConvertedTabModuleData
import app.module.data.RankingBrandData
import app.module.data.TabModuleRankingBrandData
import app.module.data.RankingItemPageData
import app.module.data.TabModuleCategoryRankingItemPageData

class TabModuleDataDeserializer : JsonDeserializer<ConvertedTabModuleData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ConvertedTabModuleData {
        // A null root leaves both lists empty, while Gson's asJsonObject throws when the root is
        // not an object.
        val jsonObject = json?.asJsonObject

        val jsonArray = jsonObject?.getAsJsonArray("tabs")

        val tabTitle = mutableListOf<TabTitleData>()
        val tabContent = mutableListOf<ArkItem<*>>()
        jsonArray?.forEachIndexed { index, jsonElement ->
            val tabObj = jsonElement?.asJsonObject
            // Missing fields fall back: id to -1, and title and type to empty text. A tab with a
            // missing or unknown type still gets a title entry.
            val id = tabObj?.get("id")?.asInt ?: -1
            val title = tabObj?.get("title")?.asString ?: ""
            val type = tabObj?.get("type")?.asString ?: ""
            // toString writes the element back to JSON text so the shared Gson can map it onto
            // ModuleActionData. When the key is absent the text is null, Gson returns null, and
            // the action stays null.
            val onSelectedAction = tabObj?.get("onSelectedAction")?.toString()
            val selectAction = Arkson.getGson().fromJson(onSelectedAction, ModuleActionData::class.java)

            val trackingInfoJson = tabObj?.get("trackingInfo")?.toString()
            val trackingInfo = Arkson.getGson().fromJson(trackingInfoJson, TrackingInfoItem::class.java)

            if (type == "ITEM") {
                // The TypeToken subclass keeps the List<CategoryRankingItemData> element type at
                // runtime, which a plain List class would lose.
                val groupByType = GroupByItemsType().type
                val groupByJson = tabObj?.get("groupBy")?.toString()
                val group = Arkson.getGson().fromJson<List<CategoryRankingItemData>>(
                    groupByJson,
                    groupByType
                )
                val categoryItem = mutableListOf<CategoryTitleData>()
                val pageItem = mutableListOf<RankingItemPageData>()

                // This index counts categories within the tab and shadows the tab index, so each
                // tab's first category is selected. A missing groupBy leaves both lists empty.
                group?.forEachIndexed { index, categoryRankingItemData ->
                    val category = CategoryTitleData(
                        isSelected = (index == 0),
                        id = categoryRankingItemData.id,
                        title = categoryRankingItemData.title,
                        onSelectedAction = categoryRankingItemData.onSelectedAction,
                        trackingInfo = categoryRankingItemData.trackingInfo
                    )
                    categoryItem.add(category)

                    //카테고리 별 canvas item
                    val items = categoryRankingItemData.items
                    val pageSize = 5 // 한 페이지에 5개
                    // The page count is rounded up: 12 items give ceil(2.4) = 3 pages covering
                    // [0,5), [5,10) and [10,12). An empty item list gives zero pages.
                    val totalPages = ceil(items.size / pageSize.toDouble()).toInt()

                    for (pageIndex in 0 until totalPages) {
                        val fromIndex = pageIndex * pageSize
                        val toIndex = min(fromIndex + pageSize, items.size)
                        // subList returns a view over the category's items rather than a copy.
                        val pageItems = items.subList(fromIndex, toIndex)

                        // Pages of all categories go into one flat list. parentId ties each page
                        // to its category, and totalCount repeats that category's page count.
                        pageItem += RankingItemPageData(
                            parentId = categoryRankingItemData.id,
                            pageIndex = pageIndex,
                            totalCount = totalPages,
                            items = pageItems
                        )
                    }
                }

                TabModuleCategoryRankingItemPageData(
                    isSelected = (index == 0),
                    id = id,
                    title = title,
                    type = type,
                    categories = categoryItem,
                    pageItems = pageItem
                ).run {
                    tabContent.add(this)
                }
            } else if (type == "BRAND") {
                val groupByType = BrandGroupsType().type
                val groupByJson = tabObj?.get("groupBy")?.toString()

                // A missing groupBy makes Gson return null, which is replaced by an empty list so
                // the brand tab still carries items.
                val group =
                    Arkson.getGson().fromJson<List<RankingBrandData>>(groupByJson, groupByType)
                        ?: mutableListOf()

                TabModuleRankingBrandData(
                    isSelected = (index == 0),
                    id = id,
                    title = title,
                    type = type,
                    items = group
                ).run {
                    tabContent.add(this)
                }
            } else {
                emptyList<Any>()
            }


            // Titles are added after the content branch for every tab, so they keep the order of
            // the JSON array.
            TabTitleData(
                isSelected = (index == 0),
                id = id,
                title = title,
                type = type,
                onSelectedAction = selectAction,
                trackingInfo = trackingInfo
            ).run { tabTitle.add(this) }
        }

        return ConvertedTabModuleData(
            titleItems = tabTitle,
            contentItems = tabContent
        )
    }

    /**
     * Private TypeToken subclass that captures List<RankingBrandData> for the BRAND branch.
     */
    private class BrandGroupsType : TypeToken<List<RankingBrandData>>()

    private class GroupByItemsType : TypeToken<List<CategoryRankingItemData>>()
}

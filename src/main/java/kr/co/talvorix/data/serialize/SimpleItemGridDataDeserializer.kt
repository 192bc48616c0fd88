/*
 * Parses a grid module's items array into SimpleItemGridData and groups the items into pages of
 * four. Every page carries parentId 0, a zero-based pageIndex and the total page count. Pages keep
 * the items in their original order.
 */
package kr.co.talvorix.data.serialize

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kotlin.math.ceil

import kr.co.talvorix.arklibrary.arkson.Arkson

import app.module.data.SimpleItemData
import app.module.data.SimpleItemGridData
import app.module.data.SimpleItemPageData

/** 응답에서 받은 상품 리스트 데이터를 변환.*/
class SimpleItemGridDataDeserializer : JsonDeserializer<SimpleItemGridData> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): SimpleItemGridData {
        val obj = json?.asJsonObject
        val itemsJson = obj?.get("items")?.toString()
        val newPages = mutableListOf<SimpleItemPageData>()
        val itemListType = SimpleItemListType().type
        // Gson returns null when items is absent, which leaves newPages empty.
        val items = Arkson.getGson().fromJson<List<SimpleItemData>>(itemsJson, itemListType)

        items?.let { items ->
            val pageSize = 4
            // Example: 9 items give totalPage = ceil(2.25) = 3. The loop emits pages 0, 1 and 2
            // holding 4, 4 and 1 items, with the last toIndex clamped to items.size.
            val totalPage = ceil(items.size / pageSize.toDouble()).toInt()
            var fromIndex = 0
            var toIndex: Int
            var currentPage = -1

            while (fromIndex < items.size) {
                currentPage++
                toIndex = (fromIndex + pageSize).takeIf { it <= items.size } ?: items.size
                newPages.add(
                    SimpleItemPageData(
                        parentId = 0,
                        pageIndex = currentPage,
                        totalCount = totalPage,
                        items = items.subList(fromIndex = fromIndex, toIndex = toIndex)
                    )
                )
                fromIndex = toIndex
            }
        }

        return SimpleItemGridData(items = newPages)
    }
}

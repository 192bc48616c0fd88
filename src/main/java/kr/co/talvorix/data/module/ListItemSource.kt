/*
 * Builds one list item from a type and JSON data: ModuleType picks the class and Arkson parses the
 * data. Unknown types, failed parses and non-ArkItem results all give null.
 */
package kr.co.talvorix.data.module

import com.google.gson.JsonObject
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arkson.Arkson

interface ListItemSource {
    val type: String
    val data: JsonObject

    fun toListItem(): ArkItem<*>? {
        return ModuleType.classFor(type)?.let { clazz ->
            Arkson.fromJson(data.toString(), clazz)?.let {
                if (it is ArkItem<*>) it else null
            }
        }
    }
}

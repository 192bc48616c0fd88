package kr.co.talvorix.data.module

import com.google.gson.l_2
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arkson.Arkson

interface ListItemSource {
    val type: String
    val data: l_2

    /**
     * Null for an unknown type, a null parse, or a non-ArkItem result.
     */
    fun toListItem(): ArkItem<*>? {
        return ModuleType.classFor(type)?.let { clazz ->
            Arkson.fromJson(data.toString(), clazz)?.let {
                if (it is ArkItem<*>) it else null
            }
        }
    }
}

/*
 * Builds a ModuleListData from a JSON array of entries, each with a type and a data object. The
 * type string is mapped through ModuleType.classFor, and the data is parsed with Arkson. Entries
 * are skipped without error when they lack a type or a data object, have an unknown type, or parse
 * to something other than an ArkItem. The remaining entries keep their array order.
 */
package kr.co.talvorix.data.serialize

import model.ModuleListData

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ItemEventListener
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.data.module.ModuleType

/**
 * 모듈 리스트를 파싱하는 클래스.
 *
 * 서버로부터 JSON 형태로 받은 데이터를 ArkItem 객체로 매핑한다.
 */
class ModuleListDataDeserializer : JsonDeserializer<ModuleListData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ModuleListData {
        val targetList = mutableListOf<ArkItem<*>>()
        // A null input yields an empty module list rather than an error.
        val moduleList = json?.asJsonArray ?: return ModuleListData(modules = targetList)

        moduleList.forEach { element ->
            val obj = element.asJsonObject ?: return@forEach
            val type = obj.get("type")?.asString ?: return@forEach
            val dataJson = obj.getAsJsonObject("data")?.toString() ?: return@forEach
            val clazz = ModuleType.classFor(type) ?: return@forEach
            val data = Arkson.fromJson(dataJson, clazz)

            when (data) {
                is ArkItem<*> -> {
                    // An item that also implements ItemEventListener receives its type string
                    // before it is added.
                    if (data is ItemEventListener) {
                        data.onEvent(type)
                    }

                    targetList.add(data)
                }

                else -> {}
            }
        }

        return ModuleListData(modules = targetList)
    }
}

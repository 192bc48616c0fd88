/*
 * Extracts the single module nested under a "module" key and parses it the same way as a module
 * list entry. The type string is mapped to a class through ModuleType.classFor, and the data
 * object is parsed through Arkson.
 */
package kr.co.talvorix.data.serialize

import model.SingleModuleData

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ItemEventListener
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.data.module.ModuleType

/**
 * 단일 모듈을 파싱하는 클래스.
 *
 * 서버로부터 JSON 형태로 받은 데이터를 ArkItem 객체로 매핑한다.
 */
class SingleModuleDataDeserializer : JsonDeserializer<SingleModuleData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SingleModuleData? {
        // A missing piece (the module object, its type, its data, or a known class) returns null
        // instead of a SingleModuleData. A parsed result that is not an ArkItem also returns null.
        val obj = json?.asJsonObject
        val moduleData = obj?.getAsJsonObject("module")

        moduleData?.let { module ->
            val type = module.get("type")?.asString ?: return null
            val dataJson = module.getAsJsonObject("data")?.toString() ?: return null
            val clazz = ModuleType.classFor(type) ?: return null
            val data = Arkson.fromJson(dataJson, clazz)

            return when (data) {
                is ArkItem<*> -> {
                    // An ItemEventListener item is told its type before it is wrapped.
                    if (data is ItemEventListener) {
                        data.onEvent(type)
                    }

                    SingleModuleData(data = data)
                }

                else -> null
            }
        }

        return null
    }
}

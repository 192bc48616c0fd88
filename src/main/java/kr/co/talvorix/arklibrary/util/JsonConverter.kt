package kr.co.talvorix.arklibrary.util

import org.json.JSONArray
import org.json.JSONObject

/**
 * JSONArray 또는 JSONObject에 대해 내부의 모든 하위 JSONObject를 Map으로, JSONArray를 List로 변환한다.
 */
object JsonConverter {
    /**
     * JSONObject.NULL is checked before the type checks so JSON null becomes Kotlin null. Nested
     * objects and arrays are converted recursively.
     */
    private fun convertJsonValue(json: Any?): Any? {
        return when (json) {
            JSONObject.NULL -> null
            is JSONObject -> toMap(json)
            is JSONArray -> toList(json)
            else -> json
        }
    }

    /**
     * JSONArray를 List로 변환한다.
     */
    fun toList(array: JSONArray): List<Any?> {
        return mutableListOf<Any?>().apply {
            // Keeps array order. A JSON null element becomes a null entry rather than being
            // dropped.
            for (i in 0 until array.length()) add(convertJsonValue(array[i]))
        }
    }

    /**
     * JSONObject를 Map 으로 변환한다.
     */
    fun toMap(obj: JSONObject): Map<String, Any?> {
        // HashMap does not keep the JSON key order.
        return HashMap<String, Any?>().apply {
            obj.keys().forEach { key -> this[key] = convertJsonValue(obj[key]) }
        }
    }
}

/*
 * Lenient org.json helpers. Lookups return null instead of throwing, and JSONObject and JSONArray
 * convert deeply into Kotlin maps and lists, with JSONObject.NULL becoming null.
 */
package kr.co.talvorix.etc.extension

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Any exception gives null, whether the key is missing or its value is not an object.
 */
fun JSONObject.optJsonObject(key: String): JSONObject? = try {
    getJSONObject(key)
} catch (_: Exception) {
    null
}

fun String.parseJsonObjectOrNull(): JSONObject? = try {
    JSONObject(this)
} catch (_: JSONException) {
    null
}

fun JSONArray.toList(): List<Any?> {
    val list = ArrayList<Any?>(length())
    for (i in 0 until length()) {
        list += unwrapJsonValue(get(i))
    }
    return list
}

fun JSONObject.toMap(): Map<String, Any?> {
    // associateWith keeps the order in which keys() yields the keys.
    return keys().asSequence().associateWith { key ->
        unwrapJsonValue(get(key))
    }
}

private fun unwrapJsonValue(value: Any?): Any? = when (value) {
    // Nested objects and arrays are converted recursively, so the result holds no org.json types.
    JSONObject.NULL -> null
    is JSONObject -> value.toMap()
    is JSONArray -> value.toList()
    else -> value
}

/** Copies the entries of [from] whose value is not null (e.g. a JSON object's map, where JSON null became null). */
fun <K, V> MutableMap<K, V>.putAllNonNull(from: Map<out K, V>) {
    from.forEach { (key, value) -> if (value != null) put(key, value) }
}

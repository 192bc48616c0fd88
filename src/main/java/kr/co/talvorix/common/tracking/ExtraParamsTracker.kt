/*
 * Adds the string pairs from getExtraParams to an event value and hands the result to a
 * CombinedSink put method chosen by the value's type. A string must parse to a JSON object, which
 * is extended and sent as re-serialized text; bundles and maps are extended in place. The two
 * methods differ only in the name check (null versus null-or-empty) and in using putBundle/putMap
 * versus putBundle2/putMap2. Values of any other type, and strings that are not JSON objects, are
 * dropped without a call to the sink.
 */
package kr.co.talvorix.common.tracking

import android.os.Bundle
import app.builder.CombinedSink
import com.google.gson.JsonObject
import kr.co.talvorix.arklibrary.arkson.Arkson

interface ExtraParamsTracker : CombinedSink {

    fun getExtraParams(): HashMap<String, String>?

    fun trackWithExtras(name: String?, value: Any?) {
        // An empty name still passes this check.
        if (name == null) return
        when (value) {
            is String -> {
                (Arkson.fromJson(value, JsonObject::class.java) as? JsonObject)?.let { json ->
                    getExtraParams()?.forEach { (key, string) ->
                        json.addProperty(key, string)
                    }
                    // Extras overwrite same-named properties: {"a":"1"} with extra a=2 is sent as
                    // {"a":"2"}.
                    putString2(name, json.toString())
                }
            }

            is Bundle -> {
                // The caller's Bundle is changed in place, so the extras remain in it after the
                // call.
                getExtraParams()?.forEach { (key, string) ->
                    value.putString(key, string)
                }
                putBundle(name, value)
            }

            is HashMap<*, *> -> {
                // HashMap is matched before MutableMap, so a HashMap is extended in place and
                // passed on as the same object; extra keys replace existing entries.
                val model = value as HashMap<String, Any?>
                getExtraParams()?.forEach { (key, string) ->
                    model[key] = string
                }
                putMap(name, model)
            }

            is MutableMap<*, *> -> {
                val model = value as MutableMap<String, Any?>
                getExtraParams()?.forEach { (key, string) ->
                    model[key] = string
                }
                // Other maps are changed in place and then copied into a new HashMap for putMap.
                putMap(name, HashMap(model))
            }

            else -> Unit
        }
    }

    fun trackWithExtrasNonEmpty(name: String?, value: Any?) {
        // Unlike trackWithExtras, an empty name also stops here.
        if (name.isNullOrEmpty()) return
        when (value) {
            is String -> {
                (Arkson.fromJson(value, JsonObject::class.java) as? JsonObject)?.let { json ->
                    getExtraParams()?.forEach { (key, string) ->
                        json.addProperty(key, string)
                    }
                    putString2(name, json.toString())
                }
            }

            is Bundle -> {
                getExtraParams()?.forEach { (key, string) ->
                    value.putString(key, string)
                }
                putBundle2(name, value)
            }

            is HashMap<*, *> -> {
                val model = value as HashMap<String, Any?>
                getExtraParams()?.forEach { (key,string) ->
                    model[key] = string
                }
                // The HashMap is extended in place and passed on as the same object.
                putMap2(name, model)
            }

            is MutableMap<*, *> -> {
                val model = value as MutableMap<String, Any?>
                getExtraParams()?.forEach { (key,string) ->
                    model[key] = string
                }
                putMap2(name, HashMap(model))
            }

            else -> Unit
        }
    }
}

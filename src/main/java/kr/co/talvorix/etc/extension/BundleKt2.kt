/*
 * Copies each Bundle key into a JSONObject via JSONObject.wrap, skipping keys whose put throws
 * Error.
 */
package kr.co.talvorix.etc.extension

import android.os.Bundle
import org.json.JSONObject

fun Bundle.toJson(): JSONObject = this.let { bundle ->
    JSONObject().apply { bundle.keySet().forEach { key ->  try {
        this.put(key, JSONObject.wrap(bundle[key])) }catch (e: Error){}
        }
    }
}

package kr.co.talvorix.common.tracking.braze

import android.content.Context
import android.os.Bundle
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import kr.co.talvorix.etc.extension.bundleToMap
import org.json.JSONObject

/**
 * Sends events, user attributes and the user to the Braze SDK, which BrazeTracker2 configures.
 * A null or empty name is ignored.
 */
class BrazeTracker(private val context: Context) {

    private val braze: Braze
        get() = Braze.getInstance(context)

    /**
     * A custom event whose properties are a JSON object string; a null value sends none.
     */
    fun putString2(name: String?, value: String?) {
        if (name.isNullOrEmpty()) return
        braze.logCustomEvent(name, value?.let { BrazeProperties(JSONObject(it)) })
    }

    fun putBundle(name: String?, value: Bundle?) {
        if (name.isNullOrEmpty()) return
        braze.logCustomEvent(name, value?.let { BrazeProperties(it.bundleToMap()) })
    }

    /**
     * Sets a custom attribute of the current user, typed after the value (String, number,
     * Boolean, …). A null value sets nothing.
     */
    fun logTypedEvent(name: String?, value: Any?) {
        if (name.isNullOrEmpty() || value == null) return
        braze.currentUser?.setCustomAttribute(name, value)
    }

    fun changeUser2(userId: String?) {
        braze.changeUser(userId)
    }
}

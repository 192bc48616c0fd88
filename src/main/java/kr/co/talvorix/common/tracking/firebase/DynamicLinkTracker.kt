/*
 * Reads a Firebase Dynamic Link from an incoming intent and opens NewMainActivity with its deep
 * link, and passes event, user id and string calls through to one private FirebaseTracker. Link
 * handling is asynchronous: handleIntent only registers listeners, and the result arrives later
 * through invokeListener and onDynamicLinkResult.
 */
package kr.co.talvorix.common.tracking.firebase

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import app.builder.CombinedSink
import app.firebase.dynamicLinks
import app.firebase2.Firebase
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import kr.co.talvorix.ui.new_main.ui.NewMainActivity

/**
 * The tag used in logLinkError is 24 characters, above the 23-character tag length that lint
 * checks.
 */
@SuppressLint("LongLogTag")
class DynamicLinkTracker(val context: Context) : CombinedSink {

    private val firebaseTracker = FirebaseTracker()
    private var initialized = true

    override fun putString2(name: String, value: String) {
        firebaseTracker.putString2(name, value)
    }

    fun handleIntent(intent: Intent) {
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener { data -> invokeListener(this::onDynamicLinkResult, data) }
            .addOnFailureListener { exception -> logLinkError(exception) }
    }

    private fun onDynamicLinkResult(data: PendingDynamicLinkData?) {
        // Null data opens nothing; otherwise the link, which may itself be null, goes to
        // NewMainActivity.open.
        if (data != null) {
            val deepLink = data.link
            NewMainActivity.open(context, deepLink)
        }
    }

    private fun invokeListener(listener: (PendingDynamicLinkData?) -> Unit, data: PendingDynamicLinkData?) {
        listener.invoke(data)
    }

    private fun logLinkError(exception: Exception) {
        Log.e("DynamicLink Landing Fail", exception.toString())
    }

    fun trackEvent(name: String?, value: Any?) {
        firebaseTracker.trackEvent(name, value)
    }

    fun trackEventWithExtras(name: String?, value: Any?) {
        firebaseTracker.trackEventWithExtras(name, value)
    }

    /**
     * Same as trackEventWithExtras.
     */
    fun trackExtra(name: String?, value: Any?) = trackEventWithExtras(name, value)

    fun setUserId(userId: String?) {
        firebaseTracker.setUserId(userId)
    }

}

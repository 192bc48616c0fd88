/*
 * Sends events to Firebase Analytics through the ExtraParamsTracker contract. putMap2 and
 * putBundle2 send only screen_view, compared ignoring case, and drop other names; putMap and
 * putString2 convert through EventBundles and skip empty results; putBundle sends any bundle as
 * is. trackEvent and trackEventWithExtras hand off to the inherited trackWithExtras and
 * trackWithExtrasNonEmpty, and getExtraParams supplies the membership grade.
 */
package kr.co.talvorix.common.tracking.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import kr.co.talvorix.MainApplication
import kr.co.talvorix.common.tracking.ExtraParamsTracker

class FirebaseTracker(private val context: Context? = null) : ExtraParamsTracker {
    private val logEnabled = true
    private val sendEnabled = true

    /**
     * Created on first use from the default Firebase app; the constructor context plays no part.
     */
    private val analytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    private fun logParam(name: String?, value: Any?) {}

    override fun putMap2(name: String, value: HashMap<*, *>) {
        // Every put method ignores empty names before any logging or sending.
        if (name.isNullOrEmpty()) return

        // screen_view는 따로 처리.
        if (name.equals(FirebaseAnalytics.Event.SCREEN_VIEW, true)) {
            logParam(name, value)
            if (sendEnabled) {
                analytics.logEvent(name, value?.let { EventBundles.mapToBundle(it) })
            }
        }
    }

    override fun putMap(name: String, value: HashMap<*, *>) {
        if (name.isNullOrEmpty()) return

        logParam(name, value)

        val payload = EventBundles.mapToBundle(value)
        // An empty converted bundle means no event at all, unlike putBundle, which sends empty
        // bundles.
        if (payload.isEmpty) return
        if (sendEnabled) {
            analytics.logEvent(name, payload)
        }
    }

    override fun getExtraParams(): HashMap<String, String> {
        val memberGrade = MainApplication.instance.authSessionHelper.getMembershipLabel()
        return hashMapOf("memb_grade" to memberGrade)
    }

    override fun putString2(name: String, value: String) {
        if (name.isNullOrEmpty()) return

        logParam(name, value)

        // A null or empty conversion result drops the event.
        val payload = EventBundles.toBundle(value) ?: return
        if (payload.isEmpty) return
        if (sendEnabled) {
            analytics.logEvent(name, payload)
        }
    }

    override fun putBundle2(name: String, value: Bundle) {
        if (name.isNullOrEmpty()) return

        // screen_view는 따로 처리.
        if (name.equals(FirebaseAnalytics.Event.SCREEN_VIEW, true)) {
            logParam(name, value)
            if (sendEnabled) {
                analytics.logEvent(name, value)
            }
        }
    }

    override fun putBundle(name: String, value: Bundle) {
        if (name.isNullOrEmpty()) return

        logParam(name, value)

        if (sendEnabled) {
            analytics.logEvent(name, value)
        }
    }

    fun trackEvent(name: String?, value: Any?) {
        trackWithExtras(name, value)
    }

    fun trackEventWithExtras(name: String?, value: Any?) {
        trackWithExtrasNonEmpty(name, value)
    }

    /**
     * Passing null clears the user id held by Firebase Analytics.
     */
    fun setUserId(userId: String?) {
        analytics.setUserId(userId)
    }

}

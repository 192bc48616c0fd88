/*
 * Fills an Intent with the TITLE and BODY extras that NoticeAlertActivity reads, and adds
 * FLAG_ACTIVITY_NEW_TASK so the activity can be started from a non-activity context.
 */
package kr.co.talvorix.common.popup

import android.content.Intent

/**
 * Initial values for an intent to [NoticeAlertActivity].
 */
class NoticeIntentInitializer : (Intent) -> Unit {
    var title: String? = null
    var body: String? = null

    override fun invoke(intent: Intent) {
        intent.apply {
            putExtra("TITLE", title)
            putExtra("BODY", body)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}

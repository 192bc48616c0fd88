package kr.co.talvorix.testing

import android.widget.TextView
import kr.co.talvorix.R
import org.robolectric.shadows.ShadowToast

/** The app's toasts: its own layout (R.layout.toast_layout, showToast) or a plain text toast. */
object AppToast {
    fun latest(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return toast.view?.findViewById<TextView>(R.id.messageText)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }
}

/*
 * Shows a toast built from a custom layout, with the message in white and the icon hidden. The
 * toast is stretched across the bottom of the screen and raised 110 dp above it.
 */
package kr.co.talvorix.etc.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.extentions.dpToPx
import kr.co.talvorix.arklibrary.util.ColorParser.parseColor

fun Context.showToast(text: String, duration: Int =  Toast.LENGTH_SHORT) {
    val toastRoot: View = LayoutInflater.from(this).inflate(R.layout.toast_layout, null)
    val message =  toastRoot.requireViewById<TextView>(R.id.messageText)
    message.text = text
    message.setTextColor(parseColor("#FFFFFF"))
    // 아이콘은 사용하지 않으므로 숨김
    toastRoot.requireViewById<View>(R.id.iconView).visibility = View.GONE
    val toast = Toast(this)
    // The y offset is converted from dp to pixels, so the gap scales with screen density.
    toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, 110.dpToPx())
    toast.duration = duration
    toast.view = toastRoot.rootView
    toast.show()
}

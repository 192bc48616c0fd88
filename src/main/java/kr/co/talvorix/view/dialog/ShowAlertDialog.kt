package kr.co.talvorix.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import kr.co.talvorix.R

/**
 * Simple non-cancelable text alert dialog with an OK button and an optional negative button.
 */
class ShowAlertDialog(
    private val msg: String = "",
    private val positiveListener: DialogInterface.OnClickListener? = null,
    private val negativeListener: DialogInterface.OnClickListener? = null
) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, this copy has lost its message and
        // listeners; its owner shows a fresh dialog, so this one closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: Dialog? = null
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(fragmentActivity)

            builder.also {
                it.setTitle(R.string.update_alarm)
                it.setMessage(msg)
                it.setPositiveButton(android.R.string.ok, positiveListener)
                // Without a negative listener only the OK button is shown.
                if (this.negativeListener != null) {
                    it.setNegativeButton(android.R.string.no, negativeListener)
                }
                // Set on the fragment, so back press and outside touches do not close it; only a
                // button does.
                isCancelable = false
            }.also {
                dialog = it.create()
            }
        }

        // No dialog is built while detached from an activity.
        return dialog ?: throw IllegalStateException("Activity cannot be null")
    }
}

package app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.ActivityAlertDialogBuilder

class ConfirmDialogFragment(
    private val title: String = "",
    private val content: String = "",
    private val positiveListener: DialogInterface.OnClickListener? = null,
    private val negativeListener: DialogInterface.OnClickListener? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after rotation or process restore, this copy has lost its texts and listeners;
        // its owner shows a fresh dialog, so this one closes itself.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity is null when the fragment is detached. No builder is made then, and creation
        // throws below.
        val builder = activity?.let {
            ActivityAlertDialogBuilder(it).apply {
                // Dialog title
                if (title.isEmpty()) setTitle(R.string.dialog_default_title)
                else setTitle(title)

                // Dialog content
                if (content.isEmpty()) setMessage(R.string.dialog_default_message)
                else setMessage(content)

                // Button 1 click
                setPositiveButton(R.string.confirm, positiveListener)

                // Button 2 click
                // 취소 버튼 등 전달할 파라미터 개수가 2개일 경우, null 할당
                if (negativeListener != null) setNegativeButton(android.R.string.no, negativeListener)

                // Dialog outside touch event
                this@ConfirmDialogFragment.setCancelable(false)
            }
        }

        return builder?.create() ?: throw IllegalStateException("Activity cannot be null")
    }
}

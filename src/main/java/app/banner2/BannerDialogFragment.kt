/*
 * Shows a banner image in a title-less dialog that spans the screen width and can be closed from
 * either of two buttons. The view is inflated from the banner layout; onStart then sizes the
 * window and sets its cancel rules; onViewCreated loads the image URL read from the arguments
 * under BANNER_URL. When there are no arguments, no load is started.
 */
package app.banner2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.widget.loadImage

class BannerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar, so the dialog shows only the inflated layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_banner, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.let { d ->
            d.setCancelable(true)
            // The back key still cancels the dialog, but taps outside it do not.
            d.setCanceledOnTouchOutside(false)
            d.window?.let { window ->
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                // A transparent window background means only the layout itself is drawn.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            val url = args.getString(BANNER_URL)
            view.findViewById<ImageView>(R.id.image_banner)?.loadImage(url)
        }

        view.findViewById<Button>(R.id.btn_close)?.setOnClickListener {
            // Dismisses even when the state is already saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        view.findViewById<Button>(R.id.btn_dismiss)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        private val TAG = BannerDialogFragment::class.simpleName

        private const val BANNER_URL = "BANNER_URL"
    }
}

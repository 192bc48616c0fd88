/*
 * Base for data-binding dialog fragments that show with no title bar, a transparent window and no
 * cancel on an outside touch. The active flag goes false when state is saved and back to true on
 * restore or resume. Both show overloads add the fragment only while it is active and not already
 * added, and they commit with state loss allowed.
 */
package kr.co.talvorix.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

abstract class BaseBindingFragmentDialog<out T : ViewDataBinding> : DialogFragment() {

    /**
     * Never assigned here; a subclass must set it before any read.
     */
    lateinit var binding: @UnsafeVariance T

    private var active = true

    // region lifecycle
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog?.let {
            //no dialog title
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        return dialog
    }


    override fun onResume() {
        super.onResume()
        active = true
        //set transparent background

        dialog?.let {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(false)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        active = false
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        active = true
        super.onViewStateRestored(savedInstanceState)
    }
    // endregion

    override fun show(manager: FragmentManager, tag: String?) {
        if (active && !super.isAdded) {
            val ft = manager.beginTransaction()
            show(ft, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns the commit id, or -1 when nothing was added.
        return if (active && !super.isAdded) transaction.add(this, tag).commitAllowingStateLoss()
        else -1
    }

    /**
     * Takes no argument, so it overloads rather than overrides the DialogFragment dismiss
     * callback.
     */
    fun onDismiss(){
       dismiss()
    }

}

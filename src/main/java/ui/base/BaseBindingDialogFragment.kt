/*
 * Base dialog fragment that inflates a data-binding layout and refuses to show while its state may
 * already be saved. A private canShow flag is cleared in onSaveInstanceState and set again in
 * onViewStateRestored and onResume. Both show overloads check it together with isAdded, so a show
 * request made between saving state and resuming is dropped instead of being committed.
 */
package ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

abstract class BaseBindingDialogFragment<T : ViewDataBinding> : DialogFragment() {
    protected var binding : T? = null
    private var canShow = true
    private var cancelable = true

    override fun show(manager: FragmentManager, tag: String?) {
        if(canShow && !super.isAdded) {
            // Routes through the transaction overload so both entry points share one check.
            show(manager.beginTransaction(), tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return if(canShow && !super.isAdded) {
            // commitAllowingStateLoss does not throw if the host has already saved state; the
            // result is the commit id, or -1 when the show is skipped.
            transaction.add(this, tag).commitAllowingStateLoss()
        } else -1
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
    open fun isDialogCancelable(): Boolean{
        return this.cancelable
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        // Released so the fragment does not keep the old view tree; binding is only non-null
        // between onCreateView and onDestroyView.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        canShow = true
        // With the default of true, back can cancel the dialog but outside taps cannot, and the
        // window background is made transparent so only the layout draws.
        if(isDialogCancelable()) {
            dialog?.apply {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        canShow = false
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        canShow = true
        super.onViewStateRestored(savedInstanceState)
    }
}

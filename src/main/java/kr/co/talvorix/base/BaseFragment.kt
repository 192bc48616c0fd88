/*
 * Base for fragments whose layout is inflated through data binding from layoutRes, with subclass
 * setup done in setView once the view exists. It also pairs a progress dialog with a window flag
 * that blocks touches on the host activity.
 */
package kr.co.talvorix.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import kr.co.talvorix.view.dialog.UtilDialog

abstract class BaseFragment<out T : ViewDataBinding> : Fragment() {

    private lateinit var pBinding: @UnsafeVariance T

    protected val binding: @UnsafeVariance T
        get() = pBinding

    private var utilDialog: UtilDialog? = null

    @LayoutRes
    abstract fun layoutRes(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the root to container itself.
        pBinding = DataBindingUtil.inflate(inflater, layoutRes(), container, false)
        // Lets LiveData bound in the layout update with this fragment's view lifecycle.
        pBinding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    abstract fun setView(parent: View, savedInstanceState: Bundle?, arguments: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView(view, savedInstanceState, arguments)

        // Created after setView, so a showProgress call from setView finds it null and shows
        // nothing, though it still blocks touches.
        utilDialog = UtilDialog()
    }

    fun showProgress() {
        utilDialog?.showCustomProgressDialogAboutServer(context)
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Must follow every showProgress, or the activity window stays untouchable.
     */
    fun hideProgress() {
        utilDialog?.closeCustomProgressDialog()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

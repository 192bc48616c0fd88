/*
 * Base fragment that inflates a data-binding layout in onCreateView, ties it to the view lifecycle
 * and releases it in onDestroyView. Once the view exists, onViewCreated calls initView and then
 * the optional afterInitView hook, so subclasses can rely on binding being set in both.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

abstract class BaseBindingFragment<VDB : ViewDataBinding, VM : ViewModel> : Fragment() {
    protected var binding: VDB? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView()

    protected open fun afterInitView() {}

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
        // Cleared so no view is held past the view lifecycle.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        afterInitView()
    }
}

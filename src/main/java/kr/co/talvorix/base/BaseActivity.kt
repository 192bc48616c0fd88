package kr.co.talvorix.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import ui.base.BaseBindingActivity

/**
 * The data-binding activity base ([BaseBindingActivity]) under the name and layout hook the view activities use.
 */
abstract class BaseActivity<T : ViewDataBinding> : BaseBindingActivity<T>() {
    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun getLayoutId(): Int = getLayoutRes()
}

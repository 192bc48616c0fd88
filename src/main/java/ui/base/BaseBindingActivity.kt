/*
 * Base activity that inflates its layout through data binding, makes itself the binding's
 * lifecycle owner and then hands view setup to the subclass.
 */
package ui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.dialog.DialogConstants

abstract class BaseBindingActivity<T : ViewDataBinding> : AppCompatActivity() {
    protected lateinit var binding: T
    private lateinit var helper: DialogConstants

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        helper = DialogConstants()
        // initView runs last, so subclasses can already use binding there.
        initView()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun initView()

}

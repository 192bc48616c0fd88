/*
 * Crash screen started by the exception handler. It reads the crashed activity's intent and the
 * stack trace from the extras, and its reload button relaunches that intent, if present, before
 * finishing.
 */
package kr.co.talvorix.view

import android.content.Intent
import kr.co.talvorix.R
import kr.co.talvorix.base.BaseActivity
import kr.co.talvorix.common.Dlog
import kr.co.talvorix.databinding.ActivityErrorBinding

class ErrorActivity : BaseActivity<ActivityErrorBinding>() {

    private val lastActivityIntent: Intent? by lazy {
        intent.getParcelableExtra<Intent>(EXTRA_INTENT)
    }

    private val errorText: String? by lazy {
        intent.getStringExtra(EXTRA_ERROR_TEXT)
    }

    override fun initView() {
        Dlog.i("initView")
        binding.errorTvLog.text = ""

        binding.errorBtReload.setOnClickListener {
            // When the extra is absent this is null, and the button only closes this screen.
            lastActivityIntent?.let { startActivity(it) }
            finish()
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_error

    companion object {
        const val EXTRA_INTENT = "EXTRA_INTENT"
        const val EXTRA_ERROR_TEXT = "EXTRA_ERROR_TEXT"
    }
}

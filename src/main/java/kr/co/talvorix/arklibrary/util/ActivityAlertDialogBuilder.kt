/*
 * Builds an AlertDialog whose show() first creates the dialog, then displays it only when
 * findActivity returns an Activity that is not finishing, returning the dialog either way.
 */
package kr.co.talvorix.arklibrary.util

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import kr.co.talvorix.arklibrary.util.extentions.findActivity

/**
 * [Activity]에 따라 finishing 체크를 하는 [AlertDialog.Builder]
 */
class ActivityAlertDialogBuilder : AlertDialog.Builder {
    /**
     * Kept from either constructor so show() can look up the owning Activity.
     */
    private var dialogContext: Context

    constructor(context: Context) : super(context) {
        this.dialogContext = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.dialogContext = context
    }

    override fun show(): AlertDialog {
        val dialog = super.create()

        // Activity가 종료 중이면 다이얼로그를 띄우지 않는다.
        val activity: Activity? = dialogContext.findActivity()
        // A null activity also skips display, because null == false is false.
        if (activity?.isFinishing == false) dialog.show()

        return dialog
    }
}

/*
 * Shows an AwakeDialog only when a context is present and the stored home-popup preference equals
 * "awake_acct"; otherwise it does nothing.
 */
package awake

import android.content.Context
import androidx.fragment.app.FragmentManager
import kr.co.talvorix.etc.AppPrefs

class AwakeAccountDialogLauncher: AwakeDialogLauncher {
    override fun showAwakeDialog(context: Context?, fragmentManager: FragmentManager) {
        context?.let {
            if (AppPrefs.getShowHomePopup(it) == "awake_acct") {
                val awakeDialog = AwakeDialog()
                awakeDialog.show(fragmentManager, null)
            }
        }
    }
}

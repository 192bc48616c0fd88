/*
 * Builds the navigation action from the SRP screen to the common web screen, passing the target
 * URL in a Bundle under "targetUrl".
 */
package kr.co.talvorix.ui.srp.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import kr.co.talvorix.R

class SRPFragmentDirections private constructor() {
    private data class ActionSrpToCommonWeb(
        private val targetUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_srp_to_commonWeb

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments.
                val result = Bundle()
                result.putString("targetUrl", this.targetUrl)
                return result
            }
    }

    companion object {
        fun actionSrpToCommonWeb(targetUrl: String): NavDirections = ActionSrpToCommonWeb(targetUrl)
    }
}

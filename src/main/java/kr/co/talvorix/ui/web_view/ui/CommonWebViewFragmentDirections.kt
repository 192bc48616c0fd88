/*
 * Describes navigation from the common web view to itself, putting targetUrl into the arguments
 * Bundle under the key that CommonWebViewFragmentArgs.fromBundle reads.
 */
package kr.co.talvorix.ui.web_view.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import kr.co.talvorix.R

class CommonWebViewFragmentDirections private constructor() {

    private data class ActionCommonWebToCommonWeb(
        val targetUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionCommonWebToCommonWeb

        /**
         * Builds a new Bundle on every access.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("targetUrl", this.targetUrl)
                return result
            }
    }

    companion object
}

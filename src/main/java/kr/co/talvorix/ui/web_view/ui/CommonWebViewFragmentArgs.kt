/*
 * Holds the required targetUrl navigation argument and rebuilds it from a Bundle; fromBundle
 * throws IllegalArgumentException when the key is absent or maps to null, so any instance it
 * returns carries a non-null URL.
 */
package kr.co.talvorix.ui.web_view.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommonWebViewFragmentArgs(
    val targetUrl: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonWebViewFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read.
            bundle.classLoader = CommonWebViewFragmentArgs::class.java.classLoader
            val __targetUrl : String?
            if (bundle.containsKey("targetUrl")) {
                __targetUrl = bundle.getString("targetUrl")
                if (__targetUrl == null) {
                    throw IllegalArgumentException("Argument \"targetUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"targetUrl\" is missing and does not have an android:defaultValue")
            }
            return CommonWebViewFragmentArgs(__targetUrl)
        }
    }
}

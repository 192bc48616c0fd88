/*
 * Builds the fragment's navigation arguments from a Bundle. siteUrl is required and must be
 * non-null, while isGetADID is optional. For example, a bundle holding only isGetADID=true throws,
 * and a bundle holding only siteUrl yields isGetADID=false.
 */
package kr.co.talvorix.ui.web_view.ui

import android.os.Bundle

import androidx.navigation.NavArgs

data class SiteOffWebViewFragmentArgs(
    val siteUrl: String,
    val isGetADID: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SiteOffWebViewFragmentArgs {
            // The class loader is set so the bundle unmarshals with this app's loader.
            bundle.classLoader = SiteOffWebViewFragmentArgs::class.java.classLoader
            val __siteUrl : String?
            if (bundle.containsKey("siteUrl")) {
                __siteUrl = bundle.getString("siteUrl")
                // A key that is present but holds null is rejected just like a key that is
                // missing.
                if (__siteUrl == null) {
                    throw IllegalArgumentException("Argument \"siteUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"siteUrl\" is missing and does not have an android:defaultValue")
            }
            val __isGetADID : Boolean
            // getBoolean would also return false for an absent key, so both branches give the same
            // result.
            if (bundle.containsKey("isGetADID")) {
                __isGetADID = bundle.getBoolean("isGetADID")
            } else {
                __isGetADID = false // 기본값 설정
            }
            return SiteOffWebViewFragmentArgs(__siteUrl, __isGetADID)
        }
    }
}

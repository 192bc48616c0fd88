/*
 * Builds the navigation action that moves from the splash screen to the site-off web view,
 * carrying siteUrl and isGetADID as arguments. The action class is private, so callers get it only
 * through the companion factory. Equality and hashing use both values, so two actions built from
 * the same URL and flag compare equal.
 */
package kr.co.talvorix.ui.splash.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import kr.co.talvorix.R

class SplashDirections {
    private class SplashToSiteOffWebViewAction(
        private val siteUrl: String,
        private val isGetADID: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_to_site_off_web_view

        /**
         * A new Bundle is built on every read, so changing a returned bundle does not affect the
         * action or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("siteUrl", this.siteUrl)
                result.putBoolean("isGetADID", this.isGetADID)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SplashToSiteOffWebViewAction) return false
            if (this.siteUrl != other.siteUrl) return false
            if (this.isGetADID != other.isGetADID) return false
            return true
        }

        override fun hashCode(): Int {
            var result = this.siteUrl.hashCode()
            // Mixes the URL hash with the flag's hash the usual way, 31 times the first plus the
            // second, to match the fields compared in equals.
            result = 31 * result + this.isGetADID.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionSplashToSiteOffWebView(siteUrl=" +
                    this.siteUrl +
                    ", isGetADID=" +
                    this.isGetADID +
                    ")"
        }
    }

    companion object ActionFactory {
        fun actionSplashToSiteOffWebView(siteUrl: String, isGetADID: Boolean): NavDirections {
            return SplashToSiteOffWebViewAction(siteUrl, isGetADID)
        }
    }
}

/*
 * Declares the navigation action from the exhibition list to the common web screen, which carries
 * one URL argument. ActionToCommonWeb implements NavDirections, so a NavController can navigate
 * with it. The outer class has a private constructor and an empty companion object.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import kr.co.talvorix.R

@StabilityInferred(parameters = 1)
class ExhibitionAllDirections private constructor() {
    private class ActionToCommonWeb(
        public val targetUrl: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_exhibition_all_to_common_web

        /**
         * Builds a new Bundle on every read and stores the URL under the key "targetUrl", so the
         * destination must read that same key.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("targetUrl", this.targetUrl)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCommonWeb) return false

            if (this.targetUrl != other.targetUrl) return false
            return true
        }

        public override fun hashCode(): Int = this.targetUrl.hashCode()

        public override fun toString(): String = "ActionExhibitionAllToCommonWeb(targetUrl=" +
            "${this.targetUrl})"
    }

    public companion object
}

/*
 * Singleton function object; each invoke returns the bundle built by
 * EventBundles.HeaderEvents.clickLogo().
 */
package kr.co.talvorix.common.ui.gnb

import android.os.Bundle
import kr.co.talvorix.common.tracking.firebase.EventBundles

internal object ClickLogoBundle: () -> Bundle {

    override fun invoke(): Bundle {
        return EventBundles.HeaderEvents.clickLogo()
    }
}

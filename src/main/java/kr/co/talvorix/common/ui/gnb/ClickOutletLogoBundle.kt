/*
 * Singleton function object; each invoke returns the bundle built by
 * EventBundles.HeaderEvents.clickOutletLogo(), passable wherever a Bundle supplier is expected.
 */
package kr.co.talvorix.common.ui.gnb

import android.os.Bundle
import kr.co.talvorix.common.tracking.firebase.EventBundles

internal object ClickOutletLogoBundle: () -> Bundle {

    override fun invoke(): Bundle {
        return EventBundles.HeaderEvents.clickOutletLogo()
    }
}

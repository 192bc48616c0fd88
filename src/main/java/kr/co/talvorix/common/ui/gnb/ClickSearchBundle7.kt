/*
 * Singleton function object; each invoke returns the bundle built by
 * EventBundles.HeaderEvents.clickSearch().
 */
package kr.co.talvorix.common.ui.gnb

import android.os.Bundle
import kr.co.talvorix.common.tracking.firebase.EventBundles

internal object ClickSearchBundle7: () -> Bundle {

    override fun invoke(): Bundle {
        return EventBundles.HeaderEvents.clickSearch()
    }
}

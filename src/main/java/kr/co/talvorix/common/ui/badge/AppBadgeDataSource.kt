/*
 * Declares a lifecycle-observing badge source that exposes its badge data as LiveData and binds
 * optional cart, history and product views to a lifecycle owner.
 */
package kr.co.talvorix.common.ui.badge

import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

interface AppBadgeDataSource : LifecycleObserver {
    fun getBadgeData(): LiveData<*>
    /**
     * Every view parameter defaults to null, so a caller passes only the badges its screen has.
     */
    fun attachBadgeViews(
        lifecycleOwner: LifecycleOwner,
        cartCountView: TextView? = null,
        historyImageView: ImageView? = null,
        productLayout: ViewGroup? = null,
        productImageView: ImageView? = null,
    )
}

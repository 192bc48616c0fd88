/*
 * Tells a listener when pull-to-refresh should be allowed: it is switched off at each touch down
 * and back on when a vertical overscroll is clamped, meaning the page is at its top or bottom
 * edge.
 */
package kr.co.talvorix.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import callback.OnEnabledChangeListener

class SwipeRefreshWebView : WebView {
    protected constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var listener: OnEnabledChangeListener? = null
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (listener != null) {
            if (clampedY) {
                listener!!.onEnabledChanged(true)
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener!!.onEnabledChanged(false)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Only one listener is kept; a later call replaces it, and until one is set both hooks do
     * nothing.
     */
    fun setOnSwipeRefreshLayoutEnabledChangeListener(listener: OnEnabledChangeListener) {
        this.listener = listener
    }

}

/*
 * Keeps given views shifted up by as much of the host's header as is still showing, so they follow
 * the header as it slides. attach finds the header through the activity's BottomNavHost, measures
 * it once and registers a draw listener; each draw sets every view's translationY from the
 * header's translationY. detach removes that listener and resets the stored state.
 */
package kr.co.talvorix.common.ui.gnb

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import kr.co.talvorix.arklibrary.util.extentions.findAppCompatActivity

/**
 * Header의 translationY 값 만큼 UI의 top margin 처럼 동작하는 객체입니다.
 */
class HeaderTranslationSync : BottomNavMarker {
    companion object {
        private fun syncTranslation(sync: HeaderTranslationSync, views: Array<out View>) {
            sync.header?.let {
                val headerTranslation = it.translationY

                // Skipping an unchanged translation avoids rewriting every view on each frame.
                if (headerTranslation == sync.lastTranslation) {
                    return@let
                }

                // Example: headerHeight 120 with header translationY 0 gives -120; a header slid
                // down by 120 gives 0.
                views.forEach { view ->
                    view.translationY = -(sync.headerHeight - headerTranslation)
                }

                sync.lastTranslation = headerTranslation
            }
        }
    }

    private var header: View? = null

    /**
     * attach 시 한 번 측정한 헤더의 높이입니다.
     */
    private var headerHeight: Int = 0

    private var drawListener: ViewTreeObserver.OnDrawListener? = null

    /**
     * translation 변화가 여러번 일어나는 현상을 방지하기 위해 translation value 값을 따로 관리한다.
     */
    private var lastTranslation = -1f

    private fun findHost(context: Context): BottomNavHost? {
        return context.findAppCompatActivity() as? BottomNavHost
    }

    fun attach(context: Context?, vararg views: View) {
        // Without a context nothing is attached; without a host or header, header stays null and
        // no listener is registered.
        context ?: return
        drawListener = ViewTreeObserver.OnDrawListener {
            syncTranslation(this, views)
        }

        val header = findHost(context)?.getHeaderView()?.apply {
            measure(0, 0)
            headerHeight = measuredHeight

            viewTreeObserver?.addOnDrawListener(drawListener)
        }

        this.header = header
    }

    fun detach() {
        header?.viewTreeObserver?.removeOnDrawListener(drawListener)
        this.drawListener = null
        this.lastTranslation = -1f
        header = null
    }
}

/*
 * Touch listener that records the first pointer's position on ACTION_DOWN. On ACTION_UP it calls
 * onClick only if the pointer moved less than 50 along both x and y. For example, a down at
 * (100,100) and an up at (140,90) clicks, while an up at (160,100) does not and keeps the start.
 * view and onClick are lateinit and must be set before touches arrive.
 */
package kr.co.talvorix.arklibrary.widget

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class TouchClickListener : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val pointerCoords = MotionEvent.PointerCoords()
        event.getPointerCoords(0, pointerCoords)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.setSingleTouchStartPosition(pointerCoords)
                // Consuming ACTION_DOWN keeps the rest of the gesture, including ACTION_UP,
                // delivered to this listener.
                return true
            }

            MotionEvent.ACTION_UP -> {
                val startPosition = view.getSingleTouchStartPosition()
                // An ACTION_UP with no recorded start position does nothing.
                if (startPosition != null) {
                    // 시작 위치에서 크게 벗어나지 않은 경우에만 클릭으로 처리한다.
                    if ((abs(pointerCoords.x - startPosition.x) < 50)
                        && (abs(pointerCoords.y - startPosition.y) < 50)
                    ) {
                        view.setSingleTouchStartPosition(null)
                        onClick.invoke()
                    }
                }
            }
        }
        return false
    }

    lateinit var view: View

    lateinit var onClick: () -> Unit
}

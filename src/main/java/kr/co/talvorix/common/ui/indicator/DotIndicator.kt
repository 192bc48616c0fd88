/*
 * Sizes itself to fit state.count dots and draws them left to right, with the dot at
 * state.position dark and the rest light. update replaces the count and re-measures. select only
 * moves the dark dot.
 */
package kr.co.talvorix.common.ui.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 페이지 수만큼 점을 그리고 선택된 페이지의 점을 진하게 표시하는 인디케이터
 */
class DotIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 인디케이터 상태 (점 개수, 선택 위치) */
    data class State(val count: Int, val position: Int)

    var state: State = State(0, 0)
        private set

    /**
     * Dots are 6 dp with 4 dp gaps, converted to pixels with the screen density.
     */
    private val density = resources.displayMetrics.density
    private val dotSize = 6 * density
    private val dotGap = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** count개의 점으로 다시 그리고, 저장된 상태가 있으면 그 위치를 선택한다. */
    fun update(count: Int, state: State?) {
        // A saved position is kept only within 0 until count. With count 3, a saved 5 falls back
        // to 0, and count 0 always gives 0.
        this.state = State(count, state?.position?.takeIf { it in 0 until count } ?: 0)
        // A new count changes the width, so a new layout pass is needed.
        requestLayout()
        invalidate()
    }

    fun select(position: Int) {
        // Width depends only on count, so redrawing is enough here.
        state = state.copy(position = position)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2 with count 3, this gives 3×12 + 2×8 = 52 px plus padding. Count 0 gives 0.
        val width = if (state.count > 0) state.count * dotSize + (state.count - 1) * dotGap else 0f
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((dotSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2
        for (i in 0 until state.count) {
            paint.color = if (i == state.position) Color.parseColor("#222222") else Color.parseColor("#CCCCCC")
            // Each centre is one radius past the left padding plus i dot-and-gap steps. At density
            // 2, dot 2 is centred at paddingLeft + 6 + 32.
            canvas.drawCircle(paddingLeft + radius + i * (dotSize + dotGap), paddingTop + radius, radius, paint)
        }
    }
}

/*
 * Draws a progress arc inside a square view and can animate it, including an auto-spin mode that
 * swings the arc back and forth. Values enter through setProgress or animateProgress, and both
 * reach updateProgress, which clamps to maxProgress, notifies the progress listener and
 * invalidates. onDraw then turns progress into a sweep angle that starts at startAngle. Auto-spin
 * is driven by AutoSpinRunnable on the handler created in setSpinning; it reposts itself every
 * 1500 ms and starts a new animateProgress each time. onMeasure has to run before drawing gives a
 * visible arc, because it is what fills rectF with bounds.
 */
package kr.co.talvorix.view.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.view.View
import androidx.annotation.ColorInt
import callback.OnProgressListener
import callback.OnToggleListener
import kotlin.math.min

class CircularProgressView : View {

    companion object

    private var backgroundPaint: Paint? = null
    private var arcPaint: Paint
    private lateinit var rectF: RectF

    private var animator: ValueAnimator? = null
    /**
     * Created in setSpinning on the calling thread and null until then, so spin callbacks can only
     * run after auto spinning has been toggled.
     */
    private var handler: Handler? = null
    private var spinRunnable: AutoSpinRunnable = AutoSpinRunnable()

    private var backgroundColor = Color.TRANSPARENT
    //이벤트 리스너
    private var progressListener: OnProgressListener? = null
    private var spinListener: OnToggleListener? = null

    // 선의 두께와 비교해 더 큰 값으로 그릴 영역을 계산
    private var diameter = 0f
    //그릴 데이터 값
    private var progress = 0f
    //최대 진행
    private var maxProgress = 100f
    //선의 두께
    private var strokeWidth = 0f

    // true는 시계 방향
    private var clockwise = false
    // 자동 회전 여부
    private var spinning = false
    //그리기 시작 할 각도
    private var startAngle = 0F

    constructor(context: Context?) : super(context) {
        progress = 0f
        backgroundPaint = Paint()
        arcPaint = Paint()
        rectF = RectF()
    }

    // auto spinning을 켜거나 끕니다
    private fun setSpinning(enable: Boolean) {
        this.spinning = enable
        spinListener?.onToggle(enable)
        // Each toggle restarts at the top of the circle (270 in canvas angles) with clockwise
        // true; the first runnable pass flips it to false, so the first sweep runs toward
        // maxProgress.
        clockwise = true
        startAngle = 270f
        // Pending spin posts and the running animation are cleared before a new Handler replaces
        // the old one, so toggling twice does not leave two spin loops running.
        handler?.removeCallbacks(spinRunnable)
        animator?.cancel()
        handler = Handler()
        if (spinning) {
            handler?.post(spinRunnable)
        } else {
            updateProgress(0f, true)
        }
    }

    //레이아웃과 화면을 새로 고침
    private fun refresh() {
        requestLayout()
        invalidate()
    }

    /**
     * fromAnimation is true for calls from the animator and from setSpinning, which therefore skip
     * cancelling; a call from setProgress cancels any animation and ends auto spinning.
     */
    private fun updateProgress(progress: Float, fromAnimation: Boolean) {
        if (!fromAnimation) {
            animator?.let {
                it.cancel()
                if (spinning) {
                    // 입력된 값을 받아 동작할 경우 자동으로 실행되던 애니메이션 중지
                    setSpinning(false)
                }
            }
        }
        //최대 설정값 보다 클 경우 최대 설정값으로 제한
        this.progress = if(progress<=maxProgress) progress else maxProgress
        // The listener gets the argument as passed, not the clamped value: with maxProgress 100, a
        // call with 150 stores 100 but reports 150.
        progressListener?.onProgress(progress)
        invalidate()
    }

    fun animateProgress(progress: Float, duration: Int = 1500) {
        animator?.cancel()
        // Starts from the current progress, so a new call made mid-animation continues from where
        // the arc is.
        val animator = ValueAnimator.ofFloat(this.progress, progress)
        this.animator = animator
        animator.setDuration(duration.toLong())
        animator.addUpdateListener {
            val progress = it.animatedValue as Float
            updateProgress(progress, true)
            if (spinning) {
                // In spin mode the start angle follows the animated value: 50 gives 180, so
                // startAngle becomes 450 clockwise or 90 counterclockwise.
                val angle = (360f * progress / 100f)
                startAngle = 270f + (if (clockwise) angle else -angle)
            }
        }
        animator.start()
    }

    /**
     * Stops the animation and any queued spin posts so nothing keeps updating a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        handler?.removeCallbacks(spinRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 현재 프로그래스를 계산 100%기준으로 계산
        val progress = 100f * progress / maxProgress
        //시계 방향 360도 / 반시계 방향 -360도
        val maxArc = if (clockwise) 360 else -360
        // 현재 Progress
        val arc = maxArc * progress / 100f
        // Example: progress 25 with maxProgress 50 is 50 percent, giving a sweep of 180 clockwise
        // or -180 counterclockwise.
        canvas.drawArc(
                rectF, //렌더링할 영역
                startAngle, //시작 각도
                arc, //그릴 각도
                false, //true일 경우 piechart 모양으로 중앙점까지 그려짐
                arcPaint)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (spinning) {
            setSpinning(true)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        // Forces a square: a 300 by 200 space measures as 200 by 200.
        val side = min(width, height)
        setMeasuredDimension(side, side)

        var stroke = if(strokeWidth>diameter) strokeWidth else diameter
        stroke /= 2
        val paddingLeft = 0

        // Indexed assignment calls RectF.set(left, top, right, bottom), insetting by half of the
        // larger of strokeWidth and diameter; with strokeWidth 20 and side 200 the bounds are
        // 10,10 to 190,190.
        rectF[paddingLeft + stroke, paddingLeft + stroke, side - 1 * stroke] = side - 1 * stroke
    }

    override fun setBackgroundColor(@ColorInt colorMy: Int) {
        super.setBackgroundColor(colorMy)
        backgroundColor = colorMy
        backgroundPaint?.color = colorMy
        refresh()
    }

    fun setProgress(progress: Float) {
        updateProgress(progress, false)
    }

    // 자동 회전 중에는 1.5초마다 방향을 바꿔 진행 애니메이션을 반복
    private inner class AutoSpinRunnable : Runnable {

        override fun run() {
            val spinning = spinning
            if (spinning) {
                // The repost interval matches animateProgress's default 1500 ms, so each sweep
                // ends as the next begins; the flipped direction picks the target, 0 or
                // maxProgress.
                handler!!.postDelayed(this, 1500)
                clockwise = !clockwise
                if(clockwise) {
                    animateProgress(0f)
                } else {
                    animateProgress(maxProgress)
                }
            }
        }
    }
}

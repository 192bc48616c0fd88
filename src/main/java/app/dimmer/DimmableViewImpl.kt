/*
 * Manages a single full-screen dimming overlay, which is a plain ConstraintLayout added to a
 * caller-supplied root. attachDimmableView creates the overlay hidden and saves the root and
 * listeners. show re-attaches the overlay with those saved values, colours it and can fade it in.
 * hideDimmableView fades it out or hides it at once, then detaches it. show and the hide path
 * share hideAnimator, so a new show can stop a running fade-out before that fade-out removes the
 * overlay.
 */
package app.dimmer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import kr.co.talvorix.arklibrary.widget.setViewBackgroundColor
import kr.co.talvorix.etc.extension.removeFromParent

class DimmableViewImpl: DimmableView {
    private var overlay: ConstraintLayout? = null
    private var layoutRoot: ViewGroup? = null
    private var clickListener: View.OnClickListener? = null
    private var touchListener: View.OnTouchListener? = null
    /**
     * Running fade-out started by hideDimmableView, kept so show can stop it.
     */
    private var hideAnimator: Animator? = null

    // 표시 애니메이션 시작/취소 시 오버레이를 보이게 함
    private class RevealAnimatorListener(
        private val cancelTarget: ConstraintLayout,
        private val startTarget: ConstraintLayout
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            startTarget.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            // no-op
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelTarget.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animator) {
            // no-op
        }
    }

    /**
     * Hides the view first, lets dismiss see it while it is still in its parent, then detaches it.
     */
    private fun hideAndRemove(
        view: ConstraintLayout,
        dismiss: ((view: View) -> Unit)?
    ) {
        view.visibility = View.GONE
        dismiss?.invoke(view)
        view.removeFromParent()
    }

    private fun attachView(
        view: View,
        layoutRoot: ViewGroup?,
        onClickListener: View.OnClickListener?,
        onTouchListener: View.OnTouchListener?
    ) {
        // addView rejects a view that already has a parent, so the view is detached first.
        if (view.parent != null) {
            view.removeFromParent()
        }
        layoutRoot?.addView(view)

        // Runs after addView so the root has already given the view layout params to stretch over
        // its full area.
        view.updateLayoutParams {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        view.setOnClickListener(onClickListener)
        view.setOnTouchListener(onTouchListener)
    }

    /**
     * DimmableViewImpl 인스턴스 메모리 해제용
     */
    fun clear() {
        overlay?.apply {
            animation?.cancel()
            visibility = View.GONE
            removeFromParent()
            setOnClickListener(null)
            setOnTouchListener(null)
        }

        overlay = null
        layoutRoot = null
    }

    fun show(
        color: Int,
        animated: Boolean,
        onLayout: ((dimmView: View) -> Unit)? = null
    ) {
        overlay?.let { overlay ->
            hideAnimator?.let {
                // Listeners are removed before cancel; otherwise onAnimationCancel would call
                // hideAndRemove and detach the overlay that is being shown.
                it.removeAllListeners()
                it.cancel()
            }
            hideAnimator = null
            // A finished hide removes the overlay from its parent, so each show adds it back to
            // the saved root.
            attachView(overlay, layoutRoot, clickListener, touchListener)

            overlay.setViewBackgroundColor(color)
            onLayout?.invoke(overlay)

            overlay.bringToFront()
            // Alpha is reset in case a cancelled fade-out left the overlay partly transparent;
            // when animated, the fade then runs from 0 to 1 over 500 ms.
            overlay.alpha = 1f
            overlay.visibility = View.VISIBLE
            if (animated) {
                ObjectAnimator.ofFloat(overlay, "alpha", 0f, 1f).apply {
                    addListener(RevealAnimatorListener(overlay, overlay))
                    duration = 500
                }.start()
            }
        }
    }

    override fun hideDimmableView(
        animated: Boolean,
        dismiss: ((view: View) -> Unit)?
    ) {
        overlay?.let { overlay ->
            when {
                ((overlay.parent ?: return) != null) -> {
                    if (animated) {
                        hideAnimator = ObjectAnimator.ofFloat(overlay, "alpha", 1f, 0f)
                            .apply {
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {
                                        // no-op
                                    }

                                    // Whether the fade ends or is cancelled, the overlay is
                                    // hidden, dismiss runs and the overlay is detached.
                                    override fun onAnimationEnd(animation: Animator) {
                                        hideAndRemove(overlay, dismiss)
                                    }

                                    override fun onAnimationCancel(animation: Animator) {
                                        hideAndRemove(overlay, dismiss)
                                    }

                                    override fun onAnimationRepeat(animation: Animator) {
                                        // no-op
                                    }
                                })

                                duration = 500
                            }.also { it.start() }
                    } else {
                        hideAndRemove(overlay, dismiss)
                    }
                }
            }
        }
    }

    override fun attachDimmableView(
        context: Context,
        layoutRoot: ViewGroup,
        onClickListener: View.OnClickListener?,
        onTouchListener: View.OnTouchListener?,
    ) {
        // A second attach first tears down the previous overlay, so this instance holds only one
        // overlay.
        if (overlay != null) clear()

        this.layoutRoot = layoutRoot
        this.clickListener = onClickListener
        this.touchListener = onTouchListener
        val cl = ConstraintLayout(context)
        attachView(cl, layoutRoot, onClickListener, onTouchListener)
        // The overlay starts hidden and stays that way until show is called.
        cl.visibility = View.GONE
        overlay = cl
    }
}

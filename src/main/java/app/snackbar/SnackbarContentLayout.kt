/*
 * ConstraintLayout that serves as both a snackbar's content view and its ContentViewCallback,
 * exposing action and msg text views whose setters are private. On entry it starts an AnimatorSet
 * with an overshoot interpolator and a fixed 500 ms duration rather than the passed duration.
 */
package app.snackbar

import android.animation.AnimatorSet
import android.content.Context
import android.view.animation.OvershootInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback

class SnackbarContentLayout
  protected constructor(context: Context) : ConstraintLayout(context), ContentViewCallback {

  lateinit var action: TextView
    private set

  lateinit var msg: TextView
    private set

  /** ContentViewCallback 구현 */
  override fun animateContentIn(delay: Int, duration: Int) {
    val animatorSet: AnimatorSet = AnimatorSet()
    animatorSet.setInterpolator(OvershootInterpolator())
    animatorSet.setDuration(500L)
    animatorSet.start()
  }

  override fun animateContentOut(delay: Int, duration: Int) {
    return
  }
}

/*
 * Plays a single vibration for the given milliseconds at the given amplitude, where 255 is the
 * platform's maximum strength.
 */
package kr.co.talvorix.etc.extension

import android.os.VibrationEffect
import android.os.Vibrator

fun Vibrator.vibrateOneShot(millisecond: Long, amplitude: Int = 255) {
    val effect = VibrationEffect.createOneShot(millisecond, amplitude)
    this.vibrate(effect)
}

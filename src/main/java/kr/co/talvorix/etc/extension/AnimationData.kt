/*
 * One scale step: target X and Y factors, duration in milliseconds.
 */
package kr.co.talvorix.etc.extension

data class AnimationData(
    val toX: Float,
    val toY: Float,
    val duration: Long
)

/*
 * Converts Compose sizes with the current LocalDensity: an Int dp becomes sp that ignores font
 * scaling, px becomes dp and dp becomes px. Every alias below delegates to textDp, toDp or toPx,
 * so changing one of those changes all its aliases.
 */
package kr.co.talvorix.etc.extension.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * sp 변환
 */
@Stable
fun Density.dpToSp(dp: Dp): TextUnit {
    // The conversion goes through the density's font scale, so the returned sp draws at the given
    // dp size whatever the user's font scale is.
    return dp.toSp()
}

@get:Composable
val Int.textDp
    get() = LocalDensity.current.dpToSp(this.dp)

/**
 * dp, px 변환
 */
val Float.toDp : Dp
    /**
     * The receiver is read as pixels: at density 2, 100f gives 50.dp.
     */
    @Composable
    get() = with(LocalDensity.current) { toDp() }

val Int.toDp : Dp
    @Composable
    get() = with(LocalDensity.current) { toDp() }

@get:Stable
val Dp.toPx : Float
    @Composable
    get() = with(LocalDensity.current) { toPx() }

/* The names the modules call these by (the getters' JVM names and the older extension forms). */

@Composable
@JvmName("textDpOf")
fun getTextDp(value: Int): TextUnit = value.textDp

@get:Composable
val Int.getTextDp: TextUnit
    get() = textDp

@Composable
@JvmName("textDpFun")
fun Int.getTextDp(): TextUnit = textDp

@Composable
fun Int.toTextDp(): TextUnit = textDp

@get:Composable
@get:JvmName("toTextDpValue")
val Int.toTextDp: TextUnit
    get() = textDp

@Composable
fun Int.toTextSize(): TextUnit = textDp

@get:Composable
val Int.nonScaledSp: TextUnit
    get() = textDp

/**
 * This is a plain sp, so unlike textDp it follows the user's font scale.
 */
fun getSp(value: Int): TextUnit = value.sp

@Composable
@JvmName("toDpOf")
fun getToDpInt(px: Int): Dp = px.toDp

@Composable
@JvmName("toDpFun")
fun Float.getToDp(): Dp = toDp

@Composable
@JvmName("toPxFun")
fun Dp.getToPx(): Float = toPx

object DensityExt {
    @Composable
    fun getTextDp(value: Int): TextUnit = value.textDp

    @Composable
    fun getToDpInt(px: Int): Dp = px.toDp
}

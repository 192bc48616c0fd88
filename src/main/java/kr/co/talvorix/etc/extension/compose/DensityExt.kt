package kr.co.talvorix.etc.extension.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * sp 변환
 */
@Stable
fun Density.dpToSp(dp: Dp): TextUnit {
    return dp.toSp()
}

/**
 * The Int is read as dp. toSp divides by fontScale, so the text keeps that dp size whatever the
 * user's font scale is.
 */
@get:Composable
val Int.textDp
    get() = LocalDensity.current.dpToSp(this.dp)

/**
 * dp, px 변환
 */
val Float.toDp : Dp
    /**
     * The receiver is a pixel count.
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

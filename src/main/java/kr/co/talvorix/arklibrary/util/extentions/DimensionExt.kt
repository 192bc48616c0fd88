package kr.co.talvorix.arklibrary.util.extentions

/*
 * The receiver forms of dpToPx / dpToPxCeil / pxToDp (AndroidExtensionsKt) that the holders and modules call:
 * `8.dpToPx()`, `8.dpToPx`, `1.5f.dpToPxCeil()`, `width.pxToDp()`.
 */

fun Int.dpToPx(): Int = dpToPx(this)

val Int.dpToPx: Int
    get() = dpToPx(this)

fun Float.dpToPx(): Float = dpToPx(this)

val Float.dpToPx: Float
    get() = dpToPx(this)

fun Int.dpToPxCeil(): Int = dpToPxCeil(this)

val Int.dpToPxCeil: Int
    get() = dpToPxCeil(this)

fun Float.dpToPxCeil(): Float = dpToPxCeil(this)

val Float.dpToPxCeil: Float
    get() = dpToPxCeil(this)

fun Float.pxToDp(): Float = pxToDp(this)

fun Int.pxToDp(): Float = pxToDp(toFloat())

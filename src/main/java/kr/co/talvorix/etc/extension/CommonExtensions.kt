package kr.co.talvorix.etc.extension

/**
 * Android Q(29)이상 인지 체크
 */
fun isAndroidQ() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q

/**
 * Same results as comparing the argument with null.
 */
fun isNull(instance: Any?) = instance == null
fun isNotNull(instance: Any?) = !isNull(instance)

/** This file's helpers as other code calls them: `CommonExtensions.isAndroidQ()`. */
object CommonExtensions {
    fun isAndroidQ() = kr.co.talvorix.etc.extension.isAndroidQ()

    fun isNull(instance: Any?) = kr.co.talvorix.etc.extension.isNull(instance)

    fun isNotNull(instance: Any?) = kr.co.talvorix.etc.extension.isNotNull(instance)
}

/* The receiver forms of [isNull] the callers use: `value.isNull()`, `value.isNull`. */
@JvmName("isNullReceiver")
fun Any?.isNull(): Boolean = this == null

@get:JvmName("isNullValue")
val Any?.isNull: Boolean
    get() = this == null

@JvmName("isNotNullReceiver")
fun Any?.isNotNull(): Boolean = this != null

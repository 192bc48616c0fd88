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

package kr.co.talvorix.etc.extension

import kotlin.text.isBlank

/**
 * Null counts as blank, so isNotBlankStr is false for null.
 */
fun String?.isBlankStr() = this == null || this.isBlank()
fun String?.isNotBlankStr() = !isBlankStr()

/* The function forms of the [isBlankOrNull] / [isNotBlankOrNull] properties (UrlUtilsKt) that other code calls. */
@JvmName("isBlankOrNullOf")
fun isBlankOrNull(value: String?): Boolean = value.isBlankOrNull

@JvmName("isNotBlankOrNullOf")
fun isNotBlankOrNull(value: String?): Boolean = value.isNotBlankOrNull

@JvmName("isBlankOrNullReceiver")
fun String?.isBlankOrNull(): Boolean = isBlankOrNull

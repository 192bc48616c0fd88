package kr.co.talvorix.etc.extension

import kotlin.text.isBlank

/**
 * Null counts as blank, so isNotBlankStr is false for null.
 */
fun String?.isBlankStr() = this == null || this.isBlank()
fun String?.isNotBlankStr() = !isBlankStr()

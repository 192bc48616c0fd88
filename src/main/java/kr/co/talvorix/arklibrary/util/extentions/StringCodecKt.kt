/*
 * Holds String helpers for URL encoding and decoding, Base64 encoding, query lookup, HTTP-URL and
 * hex-color checks, and date-time parsing.
 */
package kr.co.talvorix.arklibrary.util.extentions

import android.net.Uri
import android.util.Base64
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

/**
 * Throws on an unknown encoding name or a malformed % escape.
 */
fun String.decodeUrl(encoding: String = "UTF-8"): String = URLDecoder.decode(this, encoding)

fun String.encodeUrl(encoding: String = "UTF-8"): String = URLEncoder.encode(this, encoding)

fun String.encodeBase64(): String {
    // toByteArray defaults to UTF-8, and NO_WRAP omits line breaks, so "hi" encodes to "aGk=".
    val data: ByteArray? = toByteArray()

    return Base64.encodeToString(data, Base64.NO_WRAP)
}

/**
 * @brief URL에서 특정 query의 값을 읽음
 * @details String -> URI -> getQueryParam
 * @param param query 이름
 */
fun String.getQueryParam(param: String): String {
    // A blank URL or a missing parameter yields "" rather than null.
    if (isBlank()) return ""
    return Uri.parse(this).getQueryParameter(param) ?: ""
}

/**
 * @brief url이 http 형식인지 체크한다.
 */
fun String.isHttpUrl(): Boolean = run {
    // Also accepts an http(s) prefix that appears after decoding, such as "https%3A%2F%2Fa"; a
    // decode failure counts as non-HTTP.
    !isBlank() &&
        (startsWith("http://", ignoreCase = true) ||
            startsWith("https://", ignoreCase = true) ||
            runCatching { decodeUrl() }.getOrDefault("").let {
                it.startsWith("http://", ignoreCase = true) || it.startsWith("https://", ignoreCase = true)
            })
}

/**
 * @brief String에서 색상 값을 체크한다.
 */
fun String.isHexColor(): Boolean {
    // Requires '#' plus 3, 6 or 8 hex digits, so "#fff" matches but "fff" does not.
    val pattern = Pattern.compile("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$")
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

/**
 * A null or blank pattern selects ISO_DATE_TIME; text that does not match throws
 * DateTimeParseException.
 */
fun String.parseDateTime(pattern: String? = "yyyy-MM-dd'T'HH:mm:ss.SSS"): LocalDateTime =
    LocalDateTime.parse(
        this, if (pattern.isNullOrBlank()) DateTimeFormatter.ISO_DATE_TIME else DateTimeFormatter.ofPattern(pattern)
    )

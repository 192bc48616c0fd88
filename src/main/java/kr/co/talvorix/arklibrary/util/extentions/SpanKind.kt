/*
 * Lists three span categories: typeface, color and image spans.
 */
package kr.co.talvorix.arklibrary.util.extentions

internal enum class SpanKind {
    TYPEFACE, COLOR, IMAGE_SPAN,
}

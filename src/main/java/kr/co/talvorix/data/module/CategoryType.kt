/*
 * Five fixed category kinds, header through small, plus CATEGORY_UNKNOWN.
 */
package kr.co.talvorix.data.module

enum class CategoryType {
    CATEGORY_HEADER,
    CATEGORY_LARGE,
    CATEGORY_MEDIUM,
    CATEGORY_SMALL,
    CATEGORY_UNKNOWN
}

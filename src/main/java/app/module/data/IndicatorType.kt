/*
 * A fixed set of five indicator constants, one of them NONE.
 */
package app.module.data

enum class IndicatorType {
    DOT, BAR, BAR_PAGE, PAGE_ALL, NONE
}

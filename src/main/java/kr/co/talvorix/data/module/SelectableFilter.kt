/*
 * Adds a selection flag and a withSelected variant to FilterInfo.
 */
package kr.co.talvorix.data.module

interface SelectableFilter : FilterInfo {
    fun withSelected(isSelected: Boolean): SelectableFilter
    val isSelected: Boolean
    companion object
}

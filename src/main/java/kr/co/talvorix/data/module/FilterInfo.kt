/*
 * Common filter shape shared by the selectable and selected filter models.
 */
package kr.co.talvorix.data.module

interface FilterInfo {
    val filterType: FilterType
    val filter: String?
    val title: String
}

/*
 * Callback contract for keyword search, keyword edits and category loading.
 */
package kr.co.talvorix.ui.composition_local

interface SearchListener {
    fun onKeywordSearch(keyword: String)
    fun loadCategory(url: String, openNewPage: Boolean = false)
    fun onKeywordChange(keyword: String)
}

/*
 * Wraps a response body and its mapped error, and flattens them into one list of rows for a list
 * screen.
 */
package kr.co.talvorix.etc.extension

import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.data.module.ItemListSource

data class ApiResponse<T>(val data: Any?, val error: ErrorModuleData?) {
    fun collectItems(
        headerPlaceholderHeight: Int = 0,
        isFooter: Boolean = false,
        hasBottomPadding: Boolean = true,
        convertBlock: ((Any) -> Any)? = null
    ): List<Any> {
        val result: MutableList<Any> = mutableListOf<Any>()

        // This is null when data is null, is not an ItemListSource, or yields no list. An empty
        // list still counts, so no error is added and the result is empty.
        val conversionSucceeded = data?.let { data ->
            (data as? ItemListSource)?.let {
                // The converter's output is cast to ArkItem, so an output of any other type
                // becomes null.
                it.toListItems(headerPlaceholderHeight, isFooter, hasBottomPadding, convertBlock?.let { block -> { item: Any -> block(item) as? ArkItem<*> } })
                    ?.let { items -> result.addAll(items) }
            }
        }

        // The error is only listed when the data yielded no item list
        if (conversionSucceeded == null) {
            error?.let { result.add(it) }
        }

        return result
    }
}

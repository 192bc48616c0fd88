package kr.co.talvorix.ui.cpp.data

/**
 * The CPP page asked for: url holds the cppCode that CppViewModel.loadByUrl reads from the page
 * URL's query, the {CPP_CODE} of v1/cpp/{CPP_CODE}/main.
 */
data class CppRequest(val url: String)

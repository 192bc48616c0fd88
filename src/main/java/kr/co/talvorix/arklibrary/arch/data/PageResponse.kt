/*
 * Pairs one page's possibly null response with whether it is the final page.
 */
package kr.co.talvorix.arklibrary.arch.data

data class PageResponse<out Response> (val response: Response?, val isLastPage: Boolean )

package kr.co.talvorix.etc.util

object PagerUtils {
    /** The page count of the endless pagers (ArkPagerModule's 32767); circular adapters count at least as many. */
    const val INFINITE_PAGE_COUNT = Short.MAX_VALUE.toInt()

    /** A start page near the middle of the endless range that shows the list's first item; 0 for an empty list. */
    fun getCenteredStartIndex(list: List<*>?): Int {
        val size = list?.size ?: 0
        if (size == 0) return 0
        val middle = INFINITE_PAGE_COUNT / 2
        return middle - middle % size
    }
}

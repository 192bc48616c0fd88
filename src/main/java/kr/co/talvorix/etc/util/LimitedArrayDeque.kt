/*
 * A deque whose push drops the last element once limitSize is reached.
 */
package kr.co.talvorix.etc.util

import java.util.ArrayDeque

class LimitedArrayDeque<T>(private val limitSize: Int): ArrayDeque<T>() {
    override fun push(e: T) {
        if (this.size >= limitSize) this.pollLast()
        super.push(e)
    }
}

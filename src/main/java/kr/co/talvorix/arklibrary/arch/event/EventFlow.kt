/*
 * Read-only Flow type for one-time events; MutableEventFlow adds emitting.
 */
package kr.co.talvorix.arklibrary.arch.event

import kotlinx.coroutines.flow.Flow

interface EventFlow<out T> : Flow<T> {
    companion object Sentinel
}

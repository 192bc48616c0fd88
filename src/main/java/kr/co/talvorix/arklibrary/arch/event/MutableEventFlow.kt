/*
 * An EventFlow that can also emit values as a FlowCollector.
 */
package kr.co.talvorix.arklibrary.arch.event

import kotlinx.coroutines.flow.FlowCollector

interface MutableEventFlow<T> : EventFlow<T>, FlowCollector<T>

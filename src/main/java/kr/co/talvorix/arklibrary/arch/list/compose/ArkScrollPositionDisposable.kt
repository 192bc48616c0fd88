/*
 * DisposableEffectResult that, on dispose, records positionOf(state) in the cache, keyed first by
 * identityHash and then by cacheKey.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

import androidx.compose.runtime.DisposableEffectResult

class ArkScrollPositionDisposable<T>(
    val cache: MutableMap<Int, MutableMap<Int, Pair<Int, Int>>>,
    val identityHash: Int,
    val cacheKey: Int,
    val positionOf: (T) -> Pair<Int, Int>,
    val state: T,
) : DisposableEffectResult {
    override fun dispose() {
        // Nothing is written when no inner map exists for identityHash; an existing cacheKey entry
        // is overwritten.
        cache[identityHash]?.put(cacheKey, positionOf(state))
    }
}

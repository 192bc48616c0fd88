/*
 * Listens for system memory callbacks and trims every TimedLruCache held in a weak-keyed map.
 * Moderate pressure drops only expired entries, and severe pressure clears each cache. Each cache
 * adds itself to the map when it is constructed. The weak keys let a cache be collected once
 * nothing else holds it. Callbacks arrive only after register has been called with the
 * application.
 */
package kr.co.talvorix.arklibrary.arch.data

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import java.util.WeakHashMap

object MemoryTrimmer : ComponentCallbacks2 {
    private val caches = lazy { WeakHashMap<TimedLruCache<*, *>, Any?>() }

    fun getCaches(): WeakHashMap<TimedLruCache<*, *>, Any?> = caches.value

    fun register( app: Application ) {
        app.registerComponentCallbacks( this )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {
        // Returns early when no cache has ever been created, because the lazy map is still
        // uninitialized.
        if ( !caches.isInitialized() ) {
            return
        }

        when( level ) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> {
                caches.value.keys.forEach {
                    it.evictExpired()
                }
            }
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL,
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                caches.value.keys.forEach {
                    it.clear()
                }
            }
        }
    }
}

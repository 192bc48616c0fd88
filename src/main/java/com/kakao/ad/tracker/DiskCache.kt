/*
 * Queues appends, record loads, removals and trims of a file-backed journal under the app's files
 * directory onto one background worker, so they run one at a time in submission order. Each
 * successful append, removal or abort is followed by a check that may queue a trim. A load hands
 * the record to the handler wrapped in an Editor, whose remove or abort goes back onto the same
 * worker.
 */
package com.kakao.ad.tracker

import android.content.Context
import com.kakao.ad.log.Logger
import com.kakao.ad.report.CrashReporter
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class DiskCache(context: Context, private val handleData: (Editor) -> Unit) {
    private val store = EventJournal(context.filesDir.toString() + "/kakaoad_cache")
    /**
     * Core size 0 with an unbounded queue means at most one worker thread, started on demand and
     * ended after 60 s idle, so queued tasks run strictly one after another.
     */
    private val executor = ThreadPoolExecutor(
            0, 1,
            60L, TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>()
    )
    private val loadScheduled = AtomicBoolean(false)
    private val trimScheduled = AtomicBoolean(false)

    fun writeData(dataProvider: () -> String?) {
        // The timestamp is taken on the calling thread before queueing, so the record's time is
        // when writeData was called, not when the task runs. A provider returning null writes
        // nothing.
        val timestamp = System.currentTimeMillis()
        executor.execute { // writeData
            dataProvider()?.let {
                try {
                    store.append(timestamp, it)
                } catch (exception: IOException) {
                    Logger.warn("Failed to write data", exception)
                    CrashReporter.getInstance().report(RuntimeException("Failed to write data", exception))
                    return@execute
                }
                scheduleTrim()
            }
        }
    }

    fun readEntry() {
        // Calls are coalesced while a load is still queued. The flag is cleared as the task
        // starts, so a call made during handleData queues another load.
        if (loadScheduled.compareAndSet(false, true)) {
            executor.execute { // load
                loadScheduled.set(false)
                val snapshot: EventJournal.Reader? = store.openReader()
                if (snapshot != null) {
                    // handleData runs on the worker thread. An Editor remove or abort issued from
                    // it is queued behind the current task, so it runs only after handleData
                    // returns.
                    handleData.invoke(Editor(snapshot))
                }
            }
        }
    }

    private fun scheduleTrim() {
        // trimScheduled keeps at most one trim queued at a time. An append, remove or close that
        // failed returns before reaching this check.
        if (store.shouldTrim() && trimScheduled.compareAndSet(false, true)) {
            executor.execute { // trim
                trimScheduled.set(false)
                try {
                    store.trim()
                } catch (e: IOException) {
                    Logger.error("Failed to trim the cache", e)
                    CrashReporter.getInstance().report(RuntimeException("Failed to trim the cache", e))
                }
            }
        }
    }

    inner class Editor(private val snapshot: EventJournal.Reader) {
        fun readString(): String {
            return snapshot.getData()
        }

        fun remove() {
            executor.execute { // remove
                try {
                    snapshot.remove()
                } catch (e: IOException) {
                    Logger.error("Failed to remove data", e)
                    CrashReporter.getInstance().report(RuntimeException("Failed to remove data", e))
                    return@execute
                }
                scheduleTrim()
            }
        }

        /**
         * Closes the reader without removing its record, then checks whether a trim is due.
         */
        fun abort() {
            executor.execute { // abort
                try {
                    snapshot.close()
                } catch (e: IOException) {
                    Logger.error("Failed to abort data", e)
                    CrashReporter.getInstance().report(RuntimeException("Failed to abort data", e))
                    return@execute
                }
                scheduleTrim()
            }
        }
    }
}

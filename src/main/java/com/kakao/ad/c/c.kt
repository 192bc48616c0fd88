/*
 * Thread helpers keyed on the main Looper's thread: a(f) runs f inline on the main thread or posts
 * it to a main-thread Handler, and b(f)/c(f) hand work to AsyncTask's shared pool.
 */
package com.kakao.ad.c

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

internal object c {

    private val a = Looper.getMainLooper().thread
    private val b = Handler(Looper.getMainLooper())

    fun a(): Boolean {
        return Thread.currentThread() == a
    }

    fun a(f: () -> Unit) {
        if (a()) f() else b.post(f)
    }

    fun b(): Boolean {
        return Thread.currentThread() != a
    }

    private val c: Executor = AsyncTask.THREAD_POOL_EXECUTOR

    fun b(f: () -> Unit) {
        c.execute(f)
    }

    fun c(f: () -> Unit) {
        // Runs f inline when already off the main thread; only calls made on the main thread are
        // moved to the pool.
        if (b()) f() else c.execute(f)
    }
}

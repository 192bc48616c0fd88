/*
 * An Executor that posts each command to a main-looper Handler, so it runs later on the Android
 * main thread.
 */
package kr.co.talvorix.arklibrary.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * main thread 에서 작업을 실행하는 executor
 */
class MainThreadExecutor : Executor {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        mainHandler.post(command)
    }
}

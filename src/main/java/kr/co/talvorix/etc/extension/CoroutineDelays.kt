/*
 * Starts fire-and-forget coroutines on the main dispatcher, each in its own fresh scope, so only
 * the returned Job can cancel them. The object at the end forwards to the top-level functions.
 */
package kr.co.talvorix.etc.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Runs [action] once after waiting [delayMillis].
 */
fun launchDelayed(
    delayMillis: Long,
    action: suspend () -> Unit,
): Job {
    return CoroutineScope(Dispatchers.Main).launch {
        delay(delayMillis)
        yield()
        action()
    }
}

/**
 * Runs [action] [count] times, waiting [initialDelayMillis] first and [delayMillis] after each run.
 */
fun repeatWithDelay(
    count: Int = Int.MAX_VALUE,
    initialDelayMillis: Long = 0L,
    delayMillis: Long = 0L,
    action: suspend () -> Unit,
): Job {
    return CoroutineScope(Dispatchers.Main).launch {
        delay(initialDelayMillis)
        var index = 0

        while (index < count) {
            yield()
            action()
            // Also runs after the last action, so the Job finishes delayMillis after the final
            // run. A count of zero or less still waits the initial delay and then ends without
            // running the action.
            delay(delayMillis)
            index += 1
        }
    }
}

/** This file's helpers as the holders call them: `CoroutineDelays.launchDelayed(…)`. */
object CoroutineDelays {
    /**
     * The call is fully qualified so it reaches the top-level function, not this member, which
     * would call itself.
     */
    fun launchDelayed(delayMillis: Long, action: suspend () -> Unit): Job =
        kr.co.talvorix.etc.extension.launchDelayed(delayMillis, action)

    fun repeatWithDelay(
        count: Int = Int.MAX_VALUE,
        initialDelayMillis: Long = 0L,
        interval: Long = 0L,
        action: suspend () -> Unit,
    ): Job = kr.co.talvorix.etc.extension.repeatWithDelay(count, initialDelayMillis, interval, action)
}

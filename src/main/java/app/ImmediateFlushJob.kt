/*
 * Suspends for uh.n, logs, then requests an immediate data flush from the Braze instance for
 * sessionManager.a.
 */
package app

import com.braze.Braze
import com.braze.support.BrazeLogger
import kotlinx.coroutines.delay

class ImmediateFlushJob(val sessionManager: uh) {
    suspend fun run() {
        delay(uh.n)
        BrazeLogger.brazelog(uh.m) { rh.a.invoke() }
        Braze.getInstance(sessionManager.a).requestImmediateDataFlush()
    }
}

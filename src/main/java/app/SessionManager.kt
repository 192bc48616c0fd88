package app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.braze.events.SessionStateChangedEvent
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.IntentUtils
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import kotlinx.coroutines.Job

/**
 * Manages session lifecycle.
 *
 * *All* state-related functions in this class should be wrapped in a lock/unlock.
 * Alarm methods are not guarded.
 *
 * @property context Application Context
 * @property internalEventPublisher Internal bus for session start/end events (with full session
 * object)
 * @property externalEventPublisher Public bus for session start/end events (with session ID only)
 * @property alarmManager System AlarmManager reference
 * @property sessionTimeoutSeconds Time in seconds until the session expires due to inactivity
 */
class SessionManager(
    private val context: Context,
    private val sessionStorage: PersistentSessionStorage,
    private val internalEventPublisher: EventBus,
    private val externalEventPublisher: EventPublisher,
    private val alarmManager: AlarmManager,
    private val sessionTimeoutSeconds: Int,
    private val sessionSealingEnabled: Boolean
) {
    /**
     * Reentrant, because locked methods call other locked methods, such as
     * loadAndSealExpiredSession and endSession.
     */
    private val lock = ReentrantLock()
    private var sessionJob = Job()
    private val sealIntentAction = "${context.packageName}.intent.BRAZE_SESSION_SHOULD_SEAL"

    private var currentSession: MutableSession? = null
    private var sealReceiver: SessionSealReceiver? = SessionSealReceiver(this)

    init {
        try {
            // API 33 and above use the overload that takes a flags argument.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(sealReceiver, IntentFilter(sealIntentAction), 2)
            } else {
                context.registerReceiver(sealReceiver, IntentFilter(sealIntentAction))
            }
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to register the session seal receiver" }
            // A failed registration leaves the receiver null so that construction still succeeds.
            sealReceiver = null
        }
    }

    /**
     * Cancels the scheduled session end alarm.
     */
    fun cancelSealAlarm() {
        brazelog { "Cancelling the session seal alarm" }
        try {
            // PendingIntent matching ignores extras, so this cancels the alarm set with the same
            // action and request code 0, whatever session_id it carried.
            val sealIntent = Intent(sealIntentAction).also {
                it.putExtra("session_id", currentSession.toString())
            }
            val sealPendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                sealIntent,
                PendingIntent.FLAG_ONE_SHOT or IntentUtils.getImmutablePendingIntentFlags()
            )
            alarmManager.cancel(sealPendingIntent)
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to cancel the session seal alarm" }
        }
    }

    /**
     * Schedule an alarm to seal the current session if needed.
     */
    fun scheduleSealAlarm() {
        // No alarm is scheduled while no session is in memory.
        val currentSession = currentSession ?: return
        val sessionTimeoutMillis = TimeUnit.SECONDS.toMillis(sessionTimeoutSeconds.toLong())
        // With sealing, the alarm is due at start plus timeout. Example: a 30 s timeout on a
        // session started 25 s ago gives 5000 ms, raised to the 10000 ms floor. Without sealing,
        // the full timeout counts from now.
        val newDelayMillis = if (sessionSealingEnabled) {
            // Calculate a new delay based on the original session start absolute time
            val sessionStartTimeMillis = TimeUnit.SECONDS.toMillis(currentSession.startTime.toLong())
            val nowMillis = DateTimeUtils.nowInMilliseconds()
            max(MIN_DELAY_MS, sessionStartTimeMillis + sessionTimeoutMillis - nowMillis)
        } else {
            sessionTimeoutMillis
        }
        brazelog { "Scheduling the session seal alarm in $newDelayMillis ms" }
        try {
            val sealIntent = Intent(sealIntentAction).also {
                it.putExtra("session_id", currentSession.toString())
            }
            val sealPendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                sealIntent,
                PendingIntent.FLAG_ONE_SHOT or IntentUtils.getImmutablePendingIntentFlags()
            )
            // RTC is wall-clock time and does not wake the device; the alarm is delivered once the
            // device is awake.
            alarmManager.set(
                AlarmManager.RTC,
                DateTimeUtils.nowInMilliseconds() + newDelayMillis,
                sealPendingIntent
            )
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to schedule the session seal alarm" }
        }
    }

    /**
     * Attempts to re-open the current session, if any, or starts a new one.
     *
     * @return false if the current session is still open without an end time, true if it has been
     * re-opened or a new session has been started.
     */
    fun reopenSession(): Boolean {
        lock.withLock {
            // First check if we can pick up the previous session
            loadAndSealExpiredSession()
            val currentSession = currentSession
            if (currentSession != null && !currentSession.isSealed) {
                // 1: Session can be reopened. Clear end time if it exists
                if (currentSession.endTime != null) {
                    currentSession.endTime = null
                    return true
                }
                return false
            } else {
                // 2: Session is null or already ended. Start a new one and delete the old one
                startNewSession()
                if (currentSession != null && currentSession.isSealed) {
                    brazelog { "Deleting sealed session $currentSession from storage" }
                    sessionStorage.deleteSession(currentSession.sessionId.idString)
                }
                return true
            }
        }
    }

    /**
     * @return ID of current session or null if no sessions are loaded
     */
    fun getCurrentSessionId(): SessionId? {
        lock.withLock {
            loadAndSealExpiredSession()
            return currentSession?.sessionId
        }
    }

    /**
     * Starts a new session.
     */
    fun startNewSession() {
        val newSessionGuid = SessionId(UUID.randomUUID())
        val newSession = MutableSession(newSessionGuid, DateTimeUtils.nowInSecondsPrecise(), null, false)
        currentSession = newSession
        brazelog(BrazeLogger.Priority.I) { "New session created: $newSession" }
        internalEventPublisher.publish(
            SessionStartEvent::class.java,
            SessionStartEvent(newSession)
        )
        (externalEventPublisher as EventBus).publish(
            SessionStateChangedEvent::class.java,
            SessionStateChangedEvent(newSessionGuid.idString, SessionStateChangedEvent.ChangeType.SESSION_STARTED)
        )
    }

    /**
     * Loads the stored session if none is in memory and seals it once it has expired.
     */
    fun loadAndSealExpiredSession() {
        lock.withLock {
            // Storage is read only when memory is empty. The stored values are copied into a new
            // MutableSession.
            if (currentSession == null) {
                brazelog { "No session in memory, loading the stored session" }
                val storedSession = sessionStorage.fetchSession()
                currentSession = if (storedSession != null) {
                    MutableSession(
                        storedSession.sessionId,
                        storedSession.startTime,
                        storedSession.endTime,
                        storedSession.isSealed
                    )
                } else {
                    null
                }
            }
            val sessionToSeal: MutableSession? = currentSession
            if (sessionToSeal != null) {
                brazelog { "Checking whether session $sessionToSeal has expired" }
                // Session can be unsealed with a closing time
                if (sessionToSeal.endTime != null && !sessionToSeal.isSealed) {
                    val sessionStartTimeSeconds = sessionToSeal.startTime
                    val sessionEndTimeSeconds = sessionToSeal.endTime ?: return
                    val nowInMilliseconds = DateTimeUtils.nowInMilliseconds()
                    val sessionTimeoutMillis = TimeUnit.SECONDS.toMillis(sessionTimeoutSeconds.toLong())
                    // Example with sealing: start at 1000 s with a 30 s timeout expires at
                    // 1,040,000 ms (start + timeout + 10 s). Without sealing, expiry counts from
                    // the end time plus the timeout.
                    val isSessionExpired = if (sessionSealingEnabled) {
                        TimeUnit.SECONDS.toMillis(sessionStartTimeSeconds.toLong()) + sessionTimeoutMillis + MIN_DELAY_MS <= nowInMilliseconds
                    } else {
                        TimeUnit.SECONDS.toMillis(sessionEndTimeSeconds.toLong()) + sessionTimeoutMillis <= nowInMilliseconds
                    }
                    if (isSessionExpired) {
                        brazelog(BrazeLogger.Priority.I) { "Session $sessionToSeal has expired and will be sealed" }
                        // endSession seals and saves the session and publishes its end before the
                        // stored copy is removed and memory cleared.
                        endSession()
                        sessionStorage.deleteSession("${currentSession?.sessionId}")
                        currentSession = null
                    }
                }
            }
        }
    }

    /**
     * Ends the current session.
     */
    fun endSession() {
        // Without a session this does nothing. The session is read before the lock is taken.
        val localCurrentSession = currentSession ?: return

        lock.withLock {
            // The session is sealed before saving, so the stored copy is never treated as
            // reopenable.
            localCurrentSession.isSealed = true
            localCurrentSession.endTime = DateTimeUtils.nowInSecondsPrecise()
            sessionStorage.saveSession(localCurrentSession)
            internalEventPublisher.publish(
                SessionEndEvent::class.java,
                SessionEndEvent(localCurrentSession)
            )
            (externalEventPublisher as EventBus).publish(
                SessionStateChangedEvent::class.java,
                SessionStateChangedEvent(localCurrentSession.sessionId.idString, SessionStateChangedEvent.ChangeType.SESSION_ENDED)
            )
        }
    }

    companion object {
        private val TAG = BrazeLogger.getBrazeLogTag(SessionManager::class.java)

        // Ensure any calculated delays are at least 10 seconds
        private val DEFAULT_DELAY_MS = TimeUnit.SECONDS.toMillis(10)
        /**
         * Serves both as the alarm delay floor and as the extra grace in the expiry check.
         */
        private val MIN_DELAY_MS = TimeUnit.SECONDS.toMillis(10)
    }
}

/*
 * Routes internal SDK events to handlers that drive card, content card and feature flag syncing,
 * session start and end work, push token handling, geofences and in-app trigger bookkeeping. Each
 * get...Subscriber method wraps one handler in an IEventSubscriber, and that subscriber is what
 * the event bus calls. Shared AtomicBoolean guards let only the first caller dispatch a one-shot
 * request. Pending flags set in applyPendingStateChanges and handlePendingConfig are consumed
 * later by handleSyncResult or handleCardsReset, which buffer the matching marker once. Many
 * handlers cast injected fields back to concrete types, so those exact implementations must be
 * passed in or a ClassCastException follows.
 */
package app

import android.content.Context
import com.braze.Braze
import com.braze.BrazeInternal
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.events.FeatureFlagsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.events.InAppMessageEvent
import com.braze.managers.BrazeGeofenceManager
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Several constructor arguments are kept under interface-typed fields and cast back to their
 * concrete types inside the handlers. Only the types shown in those casts are accepted at run
 * time.
 */
class InternalEventRouter(
    val context: Context,
    locationRepository: LocationRepository,
    eventBus: EventBus,
    val dispatcher: CardSyncController,
    val pushTokenManager: PushTokenManager,
    val pushNotificationManager: PushNotificationManager,
    triggerEventStorage: TriggerEventStorage,
    val triggerStorage: TriggerStorage,
    val offlineCardManager: OfflineCardManager,
    val geofenceManager: BrazeGeofenceManager,
    val sdkEventPublisher: EventPublisher,
    val configurationProvider: BrazeConfigurationProvider,
    val localStorage: LocalStorageProvider,
    val sdkFlagManager: SdkMetadataCache,
    val syncPolicy: SyncPolicy,
    val featureFlagManager: FeatureFlagManager,
    val contentCardsStore: ContentCardsStore
) {
    /**
     * handleSessionStart casts this back to LocationRepository to reach the location service
     * provider.
     */
    val dataStore: DataStoreProvider = locationRepository

    val eventPublisher: EventPublisher = eventBus

    val eventStorage: EventStorage = triggerEventStorage

    /**
     * Set together with pendingConfig in handlePendingConfig. Cleared by compareAndSet in
     * handleSyncResult or handleCardsReset, so the ConfigUpdateMarker is buffered by whichever of
     * them runs first.
     */
    val configUpdatePending = AtomicBoolean(false)

    /**
     * Holds the latest config until a marker is buffered for it, then goes back to null. A second
     * handlePendingConfig call before that replaces the first, so only the newer one is buffered.
     */
    var pendingConfig: PendingConfig? = null

    /**
     * Set by applyPendingStateChanges when the dispatcher reports isSdkEnabledChanged. Consumed
     * once by handleSyncResult or handleCardsReset, which then buffer a CardsRefreshMarker.
     */
    val cardsRefreshPending = AtomicBoolean(false)

    /**
     * Only handleSdkEnabled sets this and nothing here clears it. Until it is set,
     * handleServerConfigUpdate configures geofences but requests no syncs.
     */
    val sdkEnabled = AtomicBoolean(false)

    /**
     * Guards syncCardsOnce. It is never reset in this class, so that method dispatches at most
     * once per instance. syncCardsFromPreferences does not check it.
     */
    val cardsSyncStarted = AtomicBoolean(false)

    /**
     * Shared by handleServerConfigUpdate and handleSdkEnabled, so between them only one
     * FeatureFlagsRequest is dispatched.
     */
    val pendingRequestInFlight = AtomicBoolean(false)

    /**
     * Guards requestContentCardsSync. It is set before the policy check, so a first call that the
     * policy blocks also stops every later call.
     */
    val contentCardsSyncStarted = AtomicBoolean(false)

    /**
     * Guards requestFeatureFlagsSync in the same way, including when the policy blocks the
     * dispatch.
     */
    val featureFlagsSyncStarted = AtomicBoolean(false)

    /**
     * Each factory returns a new subscriber that only forwards the event to its handler. A handler
     * runs only once its subscriber is registered on the bus.
     */
    fun getCardsSyncSubscriber(): IEventSubscriber<CardsSyncRequestEvent> = IEventSubscriber {
        syncCardsFromPreferences()
    }

    fun getSyncResultSubscriber(): IEventSubscriber<SyncResultEvent> = IEventSubscriber {
        handleSyncResult(it)
    }

    fun getOfflineSyncSubscriber(): IEventSubscriber<DispatchSucceededEvent> = IEventSubscriber {
        handleOfflineSyncResult(it)
    }

    /**
     * No semaphore comes with a bare Throwable, so handleSyncError has nothing to release on this
     * path.
     */
    fun getSyncErrorSubscriber(): IEventSubscriber<Throwable> = IEventSubscriber {
        handleSyncError(null, it)
    }

    fun getFeatureFlagsSubscriber(): IEventSubscriber<FeatureFlagsEvent> = IEventSubscriber {
        handleFeatureFlagsUpdate(it)
    }

    fun getGeofencesSubscriber(): IEventSubscriber<GeofencesEvent> = IEventSubscriber {
        handleGeofencesUpdate(it)
    }

    fun getInAppTriggerSubscriber(): IEventSubscriber<InAppTriggerEvent> = IEventSubscriber {
        handleInAppMessageTriggered(it)
    }

    fun getDataFlushSubscriber(): IEventSubscriber<DataFlushEvent> = IEventSubscriber {
        handleDataFlushRequested(it)
    }

    fun getServerConfigSubscriber(): IEventSubscriber<ServerConfigEvent> = IEventSubscriber {
        handleServerConfigUpdate(it)
    }

    fun getSessionStartSubscriber(): IEventSubscriber<SessionStartEvent> = IEventSubscriber {
        handleSessionStart(it)
    }

    fun getImmediateFlushSubscriber(): IEventSubscriber<SessionEndEvent> = IEventSubscriber {
        handleImmediateFlush(it)
    }

    fun getSdkEnabledSubscriber(): IEventSubscriber<SdkEnabledEvent> = IEventSubscriber {
        handleSdkEnabled()
    }

    fun getRequestQueuedSubscriber(): IEventSubscriber<RequestQueuedEvent> = IEventSubscriber {
        handleRequestQueued(it)
    }

    fun getPendingConfigSubscriber(): IEventSubscriber<PendingConfig> = IEventSubscriber {
        handlePendingConfig(it)
    }

    fun getCardDismissSubscriber(): IEventSubscriber<CardDismissEvent> = IEventSubscriber {
        handleCardDismissed(it)
    }

    fun getCardUpdateSubscriber(): IEventSubscriber<CardUpdateEvent> = IEventSubscriber {
        handleCardUpdate(it)
    }

    fun getCardsResetSubscriber(): IEventSubscriber<CardsResetEvent> = IEventSubscriber {
        handleCardsReset(it)
    }

    /**
     * compareAndSet lets only the first caller through. Both timestamps default to 0 when the
     * preference was never written.
     */
    fun syncCardsOnce() {
        if (!cardsSyncStarted.compareAndSet(false, true)) {
            brazelog {
                "Cards sync was already requested."
            }
            return
        }
        brazelog {
            "Requesting cards sync."
        }
        CardSyncController.syncCards(
            dispatcher,
            localStorage.prefs.getLong("last_card_updated_at", 0L),
            localStorage.prefs.getLong("last_full_sync_at", 0L)
        )
    }

    /**
     * Sends the same request as syncCardsOnce without the once-only guard. Any exception is logged
     * and not rethrown to the bus.
     */
    fun syncCardsFromPreferences() {
        try {
            CardSyncController.syncCards(
                dispatcher,
                localStorage.prefs.getLong("last_card_updated_at", 0L),
                localStorage.prefs.getLong("last_full_sync_at", 0L)
            )
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) {
                "Failed to request cards sync."
            }
        }
    }

    /**
     * Builds a ContentCardsSyncRequest from two sources: entry ids updated inside the lookback
     * window, and keys seen inside the recent-entries window.
     */
    fun requestContentCardsSync() {
        if (!contentCardsSyncStarted.compareAndSet(false, true)) {
            brazelog {
                "Content cards sync was already requested."
            }
            return
        }
        brazelog {
            "Requesting content cards sync."
        }
        // The cast fails for any dispatcher that is not a RequestDispatcher. In that case the
        // guard flag has already been set.
        val requestDispatcher = dispatcher as RequestDispatcher
        if (requestDispatcher.syncPolicy.isFeatureFlagsAllowed()) {
            requestDispatcher.brazelog {
                "Dispatching content cards sync request."
            }
            val policy = requestDispatcher.syncPolicy
            val baseUrlForRequests = requestDispatcher.configurationProvider.baseUrlForRequests
            val apiKey = requestDispatcher.apiKey
            val syncState = requestDispatcher.syncTimestampStore
            // Entries newer than the last update time minus the lookback window are sent along
            val threshold = syncState.metadataPrefs.getLong("lastUpdateTime", -1L) - syncState.syncPolicy.lookbackWindow()
            val entryPrefs = syncState.entryPrefs
            val entries = ArrayList<TimestampedEntry>()
            for (entry in entryPrefs.all.entries) {
                val key = entry.key
                entries.add(TimestampedEntry(key, entryPrefs.getLong(key, 0L)))
            }
            // Example: lastUpdateTime 1000 and lookback 300 give threshold 700. An entry stamped
            // 650 is dropped and one stamped 800 is sent. With no stored lastUpdateTime the base
            // is -1, so every entry with a non-negative timestamp passes.
            val updatedIds = entries.toList().filter { it.timestamp > threshold }.map { it.id }
            val lastUpdateTime = requestDispatcher.syncTimestampStore.metadataPrefs.getLong("lastUpdateTime", -1L)
            val recentStore = requestDispatcher.recentEntriesStore
            val recentWindow = requestDispatcher.syncPolicy.recentEntriesWindow()
            // A window of zero or less sends no recent keys. Otherwise cutoff = now - window; for
            // example now 5000 and window 600 give cutoff 4400, so a value of 4400 is kept and
            // 4399 is dropped. A null value is skipped.
            val recentKeys: List<String> = if (recentWindow <= 0L) {
                emptyList()
            } else {
                val cutoff = DateTimeUtils.nowInSeconds() - recentWindow
                val keys = ArrayList<String>()
                for (entry in recentStore.prefs.all.entries) {
                    val value = entry.value as Long?
                    if (value != null && value >= cutoff) {
                        keys.add(entry.key)
                    }
                }
                keys
            }
            requestDispatcher.dispatch(
                ContentCardsSyncRequest(
                    policy,
                    baseUrlForRequests,
                    apiKey,
                    updatedIds,
                    lastUpdateTime,
                    recentKeys
                )
            )
        }
    }

    /**
     * Dispatches a SessionDataRequest only when the guard is still clear and the policy allows
     * sessions.
     */
    fun requestFeatureFlagsSync() {
        if (featureFlagsSyncStarted.compareAndSet(false, true)) {
            brazelog {
                "Requesting sync."
            }
            val requestDispatcher = dispatcher as RequestDispatcher
            if (requestDispatcher.syncPolicy.isSessionAllowed()) {
                requestDispatcher.brazelog(BrazeLogger.Priority.V) {
                    "Dispatching sync request."
                }
                requestDispatcher.dispatch(
                    SessionDataRequest(
                        requestDispatcher.syncPolicy,
                        requestDispatcher.configurationProvider.baseUrlForRequests,
                        requestDispatcher.apiKey
                    )
                )
            }
        } else {
            brazelog {
                "Sync was already requested."
            }
        }
    }

    /**
     * The cast to BaseSyncResult throws for any other result type. Sync errors are forwarded with
     * false here, while handleOfflineSyncResult passes true for the same call.
     */
    fun handleSyncResult(event: SyncResultEvent) {
        val result = event.result
        result as BaseSyncResult
        result.syncError?.let { pushNotificationManager.handleSyncError(it, false) }
        if (result is SendEventsRequest) {
            // On a full-sync response, pending card-refresh and config markers are buffered before
            // the dispatcher is enabled again.
            if (result.requestConfig.needsFullSync()) {
                if (cardsRefreshPending.compareAndSet(true, false)) {
                    (eventStorage as TriggerEventStorage).addToBuffer(CardsRefreshMarker())
                }
                if (configUpdatePending.compareAndSet(true, false)) {
                    pendingConfig?.let {
                        (eventStorage as TriggerEventStorage).addToBuffer(ConfigUpdateMarker(it.type, it.payload))
                        pendingConfig = null
                    }
                }
                (dispatcher as RequestDispatcher).setEnabled(true)
            }
            result.pushTokenPayload?.let {
                pushTokenManager.handlePayload(it, false)
                // A payload that carries push_token clears the stored token and refreshes
                // notifications. Payloads without it are only handed to the manager.
                if (it.json.has("push_token")) {
                    pushTokenManager.clearToken()
                    pushNotificationManager.refresh()
                }
            }
            // Each triggered event is published in its own EventsTriggeredEvent, so subscribers
            // get one publish per event rather than one batch.
            result.triggeredEvents?.let { triggeredEvents ->
                triggeredEvents.events.forEach { event ->
                    (eventPublisher as EventBus).publish(
                        EventsTriggeredEvent::class.java,
                        EventsTriggeredEvent(2, listOf(event), null, null, 12)
                    )
                }
            }
            // The isLocked check keeps unlock from running when no flush holds the mutex.
            if (result.requestConfig.dataFlush != null) {
                val policy = syncPolicy
                policy.brazelog(BrazeLogger.Priority.V) {
                    "Received data flush response."
                }
                // Let a waiting flush go on
                if (policy.requestMutex.isLocked) {
                    policy.brazelog {
                        "Releasing the request mutex."
                    }
                    policy.requestMutex.unlock()
                }
            }
        }
        // The store lock is taken so that readers holding it never see a half-added batch. The
        // finally block releases it even if addAll throws.
        if (result is CardsSyncResult) {
            val cards = result.cards
            val store = contentCardsStore
            store.brazelog {
                "Adding cards: $cards"
            }
            val lock = store.lock
            lock.lock()
            try {
                store.cards.addAll(cards)
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * Mirrors handleSyncResult for results that arrive through the dispatch-succeeded path.
     * Triggered events are saved to offline storage instead of being published.
     */
    fun handleOfflineSyncResult(event: DispatchSucceededEvent) {
        val result = event.result
        result as BaseSyncResult
        result.syncError?.let {
            pushNotificationManager.handleSyncError(it, true)
        }
        if (result is SendEventsRequest) {
            result.pushTokenPayload?.let {
                pushTokenManager.handlePayload(it, true)
            }
            result.triggeredEvents?.let { triggeredEvents ->
                val manager = offlineCardManager
                val events = triggeredEvents.events
                // A closed storage drops the events with only a warning, so they are not kept
                // anywhere else.
                if (manager.isClosed) {
                    manager.brazelog(BrazeLogger.Priority.W) {
                        "Storage is closed, not saving events: $events"
                    }
                } else {
                    manager.storage.save(events)
                }
            }
            // Opposite of handleSyncResult: here a full-sync response disables the dispatcher.
            if (result.requestConfig.needsFullSync()) {
                (dispatcher as RequestDispatcher).setEnabled(false)
            }
            result.enumTags?.let {
                sdkFlagManager.setTags(it)
            }
            if (result.requestConfig.dataFlush != null) {
                val policy = syncPolicy
                policy.brazelog(BrazeLogger.Priority.V) {
                    "Received data flush response."
                }
                // Let a waiting flush go on
                if (policy.requestMutex.isLocked) {
                    policy.brazelog {
                        "Releasing the request mutex."
                    }
                    policy.requestMutex.unlock()
                }
            }
        }
        if (result is CardsSyncResult) {
            contentCardsStore.addAll(result.cards)
        }
    }

    /**
     * Parses the raw flags and republishes the result as a public FeatureFlagsUpdatedEvent on the
     * SDK publisher.
     */
    fun handleFeatureFlagsUpdate(event: FeatureFlagsEvent) {
        val flagsUpdatedEvent = featureFlagManager.parseFromJson(event.flags)
        (sdkEventPublisher as EventBus).publish(FeatureFlagsUpdatedEvent::class.java, flagsUpdatedEvent)
    }

    fun handleGeofencesUpdate(event: GeofencesEvent) {
        geofenceManager.registerGeofences(event.geofences)
    }

    /**
     * Locking triggerStorage makes the rate-limit check and its record one step. Without the lock,
     * two concurrent triggers could both pass allowed before either is recorded.
     */
    fun handleInAppMessageTriggered(event: InAppTriggerEvent) {
        val triggerEvent = event.triggerEvent
        val triggerInfo = event.triggerInfo
        val inAppMessage = event.message
        val trigger = event.trigger
        synchronized(triggerStorage) {
            if ((triggerStorage as TriggerRateLimiter).allowed(triggerInfo)) {
                (sdkEventPublisher as EventBus).publish(
                    InAppMessageEvent::class.java,
                    InAppMessageEvent(triggerEvent, triggerInfo, inAppMessage, trigger)
                )
                (triggerStorage as TriggerRateLimiter).record(triggerInfo, DateTimeUtils.nowInSeconds())
                val storage = eventStorage as TriggerEventStorage
                val nowInSeconds = DateTimeUtils.nowInSeconds()
                // The old last time moves to previousTriggerTime before it is overwritten, so the
                // two hold the last two trigger times.
                storage.previousTriggerTime = storage.lastTriggerTime
                storage.lastTriggerTime = nowInSeconds
                storage.brazelog {
                    "Last trigger time updated to $nowInSeconds."
                }
            } else {
                brazelog {
                    "Trigger not allowed: $triggerInfo"
                }
            }
        }
    }

    /**
     * Re-enables the dispatcher first, then applies any sync or SDK-enabled change that was
     * queued.
     */
    fun handleDataFlushRequested(event: DataFlushEvent) {
        (dispatcher as RequestDispatcher).setEnabled(true)
        applyPendingStateChanges()
    }

    /**
     * Collects pending dispatcher state into one PendingStateChange and applies it only when at
     * least one part is set, so calls with nothing pending send nothing.
     */
    fun applyPendingStateChanges() {
        val stateChange = PendingStateChange()
        if ((dispatcher as RequestDispatcher).isSyncPending.get()) {
            brazelog {
                "Applying pending sync."
            }
            stateChange.flag = true
            val requestDispatcher = dispatcher as RequestDispatcher
            // Clearing isSyncPending here means a second call does not apply the same sync again.
            requestDispatcher.isSyncPending.set(false)
            requestDispatcher.brazelog(BrazeLogger.Priority.V) {
                "Sync pending: ${requestDispatcher.isSyncPending.get()}"
            }
        }
        // isSdkEnabledChanged is read but not cleared here, so each call while it stays set
        // re-marks the cards refresh and disables the dispatcher again.
        if ((dispatcher as RequestDispatcher).isSdkEnabledChanged.get()) {
            cardsRefreshPending.set(true)
            brazelog {
                "Cards refresh is pending."
            }
            stateChange.cardsChanged = true
            (dispatcher as RequestDispatcher).setEnabled(false)
        }
        if (stateChange.cardsChanged == true || stateChange.flag == true) {
            (dispatcher as RequestDispatcher).applyStateChange(stateChange)
        }
    }

    /**
     * Geofences are always configured from the server config. The sync requests below run only
     * after handleSdkEnabled, and each keeps its own once-only guard.
     */
    fun handleServerConfigUpdate(event: ServerConfigEvent) {
        val config = event.config
        geofenceManager.configureFromServerConfig(config)
        if (sdkEnabled.get()) {
            if (config.isCardsSyncAllowed) {
                syncCardsOnce()
            }
            // isContentCardsAllowed gates the FeatureFlagsRequest, isFeatureFlagsAllowed gates
            // requestContentCardsSync, and isSessionAllowed gates requestFeatureFlagsSync. Any
            // change must keep handleSdkEnabled in step.
            if (config.isContentCardsAllowed) {
                if (pendingRequestInFlight.compareAndSet(false, true)) {
                    brazelog {
                        "Requesting feature flags refresh."
                    }
                    val requestDispatcher = featureFlagManager.requestController as RequestDispatcher
                    requestDispatcher.brazelog {
                        "Requesting feature flags."
                    }
                    requestDispatcher.dispatch(
                        FeatureFlagsRequest(
                            requestDispatcher.syncPolicy,
                            requestDispatcher.configurationProvider.baseUrlForRequests,
                            requestDispatcher.apiKey
                        )
                    )
                } else {
                    brazelog {
                        "Feature flags refresh was already requested."
                    }
                }
            }
            if (config.isFeatureFlagsAllowed) {
                requestContentCardsSync()
            }
            if (config.isSessionAllowed) {
                requestFeatureFlagsSync()
            }
        }
    }

    /**
     * Starts location, events and sync work for a new session. It ends with
     * applyPendingStateChanges, so the isSyncPending flag set here is turned into a state change
     * in the same call.
     */
    fun handleSessionStart(event: SessionStartEvent) {
        brazelog {
            "Session start event received."
        }
        val locationRepository = dataStore as LocationRepository
        val locationServiceProvider = locationRepository.locationServiceProvider
        val listener = LocationUpdateListener(locationRepository)
        // If the provider has no location API, no location update is requested and the session
        // start continues.
        locationServiceProvider.locationApi?.requestSingleLocationUpdate(listener)
        // createSafely can return null. In that case no session-start event is queued, but the
        // rest of the start work still runs.
        val sessionStartEvent = AppEvent.factory.createSafely(SessionStartEventSupplier(event.session.sessionId))
        if (sessionStartEvent != null) {
            (sessionStartEvent as AppEvent).sessionId = event.session.sessionId
        }
        if (sessionStartEvent != null) {
            (dispatcher as RequestDispatcher).addEvent(sessionStartEvent)
        }
        (dispatcher as RequestDispatcher).setEnabled(true)
        val requestDispatcher = dispatcher as RequestDispatcher
        requestDispatcher.isSyncPending.set(true)
        requestDispatcher.brazelog(BrazeLogger.Priority.V) {
            "Sync pending: ${requestDispatcher.isSyncPending.get()}"
        }
        pushTokenManager.clearToken()
        pushNotificationManager.refresh()
        brazelog {
            "Resetting the data flush delay."
        }
        (dispatcher as RequestDispatcher).setDataFlushDelay(0L)
        if (configurationProvider.isAutomaticGeofenceRequestsEnabled) {
            brazelog {
                "Requesting geofence refresh on session start."
            }
            // Geofence refresh follows the configuration flag and is skipped when automatic
            // requests are off.
            BrazeInternal.requestGeofenceRefresh(context, false)
        } else {
            brazelog {
                "Automatic geofence requests are disabled."
            }
        }
        featureFlagManager.refresh()
        applyPendingStateChanges()
    }

    /**
     * The session-end event, which carries the session duration, is queued before the immediate
     * flush is requested. After that the flush delay is reset to zero.
     */
    fun handleImmediateFlush(event: SessionEndEvent) {
        val session = event.session
        val sessionEndEvent = AppEvent.factory.createSafely(SessionEndEventSupplier(session.duration()))
        if (sessionEndEvent != null) {
            (sessionEndEvent as AppEvent).sessionId = session.sessionId
            (dispatcher as RequestDispatcher).addEvent(sessionEndEvent)
        }
        Braze.getInstance(context).requestImmediateDataFlush()
        brazelog {
            "Resetting the data flush delay."
        }
        (dispatcher as RequestDispatcher).setDataFlushDelay(0L)
    }

    /**
     * Marks the SDK enabled and runs the same policy-gated requests as handleServerConfigUpdate,
     * using the stored SyncPolicy and logging each one that is skipped.
     */
    fun handleSdkEnabled() {
        brazelog {
            "SDK enabled event received."
        }
        sdkEnabled.set(true)
        if (syncPolicy.isCardsSyncAllowed()) {
            syncCardsOnce()
        } else {
            brazelog {
                "Cards sync is not allowed."
            }
        }
        if (syncPolicy.isContentCardsAllowed()) {
            if (pendingRequestInFlight.compareAndSet(false, true)) {
                brazelog {
                    "Requesting feature flags refresh."
                }
                val requestDispatcher = featureFlagManager.requestController as RequestDispatcher
                requestDispatcher.brazelog {
                    "Requesting feature flags."
                }
                requestDispatcher.dispatch(
                    FeatureFlagsRequest(
                        requestDispatcher.syncPolicy,
                        requestDispatcher.configurationProvider.baseUrlForRequests,
                        requestDispatcher.apiKey
                    )
                )
            } else {
                brazelog {
                    "Feature flags refresh was already requested."
                }
            }
        } else {
            brazelog {
                "Feature flags refresh is not allowed."
            }
        }
        if (syncPolicy.isFeatureFlagsAllowed()) {
            requestContentCardsSync()
        } else {
            brazelog {
                "Content cards sync is not allowed."
            }
        }
        if (syncPolicy.isSessionAllowed()) {
            requestFeatureFlagsSync()
        } else {
            brazelog {
                "Sync is not allowed."
            }
        }
    }

    /**
     * Failures are logged and not rethrown, so one bad queued request does not break event
     * delivery.
     */
    fun handleRequestQueued(event: RequestQueuedEvent) {
        try {
            (dispatcher as RequestDispatcher).processQueuedRequest(event, false)
        } catch (e: Exception) {
            brazelog(BrazeLogger.Priority.E, e) {
                "Failed to process queued request."
            }
        }
    }

    /**
     * Records the config as pending, then applies a state change with cardsChanged set. The
     * ConfigUpdateMarker is buffered later by handleSyncResult on a full sync or by
     * handleCardsReset.
     */
    fun handlePendingConfig(config: PendingConfig) {
        configUpdatePending.set(true)
        pendingConfig = config
        brazelog(BrazeLogger.Priority.I) {
            "Pending config received."
        }
        val stateChange = PendingStateChange()
        stateChange.cardsChanged = true
        (dispatcher as RequestDispatcher).applyStateChange(stateChange)
    }

    /**
     * The dismissed card's id is buffered as is through addToBuffer.
     */
    fun handleCardDismissed(event: CardDismissEvent) {
        val cardJson = event.cardId
        (eventStorage as TriggerEventStorage).addToBuffer(cardJson)
    }

    /**
     * Forwards the card id and its update to the event storage.
     */
    fun handleCardUpdate(event: CardUpdateEvent) {
        val cardJson = event.cardId
        (eventStorage as TriggerEventStorage).updateCard(cardJson, event.update)
    }

    /**
     * The reset runs first, so any pending refresh or config markers are buffered after it. Each
     * marker is consumed once.
     */
    fun handleCardsReset(event: CardsResetEvent) {
        (eventStorage as TriggerEventStorage).resetCards(event.cards)
        if (cardsRefreshPending.compareAndSet(true, false)) {
            (eventStorage as TriggerEventStorage).addToBuffer(CardsRefreshMarker())
        }
        if (configUpdatePending.compareAndSet(true, false)) {
            pendingConfig?.let {
                (eventStorage as TriggerEventStorage).addToBuffer(ConfigUpdateMarker(it.type, it.payload))
                pendingConfig = null
            }
        }
    }

    /**
     * A failure inside the error handler is only logged.
     */
    fun handleSyncError(semaphore: Semaphore?, error: Throwable?) {
        try {
            if (error != null) {
                try {
                    (dispatcher as RequestDispatcher).handleError(error, true)
                } catch (e1: Exception) {
                    brazelog(BrazeLogger.Priority.E, e1) {
                        "Failed to handle sync error."
                    }
                }
            }
        } finally {
            // The semaphore is released whatever happened
            semaphore?.release()
        }
    }
}

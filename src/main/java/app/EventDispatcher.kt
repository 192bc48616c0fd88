/*
 * Keeps two keyed event stores and uses them to fill outgoing requests. A subscriber registered at
 * construction routes each jq update, putting events into pendingEvents or activeEvents. Once an
 * update carries a session, pending events are stamped with it and moved to activeEvents.
 * enrichRequest stamps each request with the app id, API key, SDK version and current time, plus
 * an auth signature when enabled, then adds fields that depend on the request type. For vn
 * requests it drains up to 32 active events into the batch, so an event is sent only after the
 * subscriber has made it active.
 */
package app

import com.braze.enums.DeviceKey
import com.braze.enums.NotificationSubscriptionType
import com.braze.events.IEventSubscriber
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

class EventDispatcher(val dispatcher: vz) {

    /**
     * Events ready to send, keyed by the event's d value; enrichRequest removes each one it puts
     * into a batch.
     */
    val activeEvents = ConcurrentHashMap<String, oy>()
    /**
     * Events held back until an update with a non-null session arrives; enrichRequest never reads
     * this map.
     */
    val pendingEvents = ConcurrentHashMap<String, oy>()

    init {
        returnComponent().c(IEventSubscriber<jq> {
            sessionStorageSubscriber(this, it)
        }, jq::class.java)
    }

    fun returnComponent(): fv = (dispatcher as if0).k

    fun triggerManager(): b90 = (dispatcher as if0).h

    /**
     * Mutates the given request in place and returns that same object; which fields are set
     * depends on its runtime type.
     */
    fun enrichRequest(syncResult: vy): vy {
        val tag = TAG
        val sdkComponents = dispatcher as if0
        val localStorage = sdkComponents.r
        val appConfigurationProvider = sdkComponents.b
        val userIdProvider = sdkComponents.c
        val appId = (userIdProvider as zp).a()
        val baseRequest = syncResult as lg
        baseRequest.d = appId
        baseRequest.e = appConfigurationProvider.brazeApiKey.a

        baseRequest.f = "30.4.0"
        baseRequest.c = DateTimeUtils.nowInSeconds()
        if (appConfigurationProvider.isSdkAuthenticationEnabled) {
            tag.brazelog(BrazeLogger.Priority.V) { kq(localStorage).invoke() }
            baseRequest.h = localStorage.d.getString("auth_signature", null)
        } else {
            tag.brazelog(BrazeLogger.Priority.V) { lq.a.invoke() }
        }
        if (syncResult is vn) {
            val sendEventsRequest: vn = syncResult
            val deviceInfo = sdkComponents.e as yp
            sendEventsRequest.n = deviceInfo.c
            sendEventsRequest.j = appConfigurationProvider.sdkFlavor
            sendEventsRequest.o = deviceInfo.b()

            val pushNotificationManager = sdkComponents.j()
            pushNotificationManager.e = deviceInfo.a()

            val pushRegistration = pushNotificationManager.a() as ep?
            sendEventsRequest.g = pushRegistration
            // Opting in needs a registration whose m flag is set and the
            // shouldOptInWhenPushAuthorized setting; otherwise only a verbose line is logged.
            if (pushRegistration != null && pushRegistration.m) {
                if (appConfigurationProvider.shouldOptInWhenPushAuthorized) {
                    brazelog(BrazeLogger.Priority.V) { nq.a.invoke() }
                    sdkComponents.x()
                        .a(NotificationSubscriptionType.OPTED_IN)
                } else {
                    brazelog(BrazeLogger.Priority.V) { oq.a.invoke() }
                }
            }
            if (pushRegistration != null && pushRegistration.forJsonPut().has(DeviceKey.NOTIFICATIONS_ENABLED.key)) {
                sdkComponents.x().d()
            }
            sendEventsRequest.k = sdkComponents.x().a() as t30

            val eventSet = LinkedHashSet<oy>()
            // Both enrichRequest calls lock on this, so two of them cannot move the same event
            // into two batches. Example: with 40 active events, 32 go into this request and 8 stay
            // for the next one.
            val eventBatch = synchronized(this) {
                val collection = activeEvents.values
                val iterator = collection.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    eventSet.add(next)
                    // Removing through the values view deletes the map entry, so the event cannot
                    // be batched again.
                    collection.remove(next)
                    brazelog { pq(next).invoke() }
                    // A single request carries at most 32 events.
                    if (eventSet.size >= 32) {
                        brazelog(BrazeLogger.Priority.I) { qq.a.invoke() }
                        break
                    }
                }
                ba_2(eventSet)
            }
            sendEventsRequest.l = eventBatch

            if (eventSet.isNotEmpty()) {
                // SDK metadata is attached only when the batch holds a SESSION_START event;
                // otherwise m is left unset.
                if (eventSet.none { (it as aa_2).a == vv.SESSION_START }) {
                    return syncResult
                }
                sendEventsRequest.m = sdkComponents.u.b(appConfigurationProvider.sdkMetadata)
            }
        } else if (syncResult is c50) {
            val cardsRequest: c50 = syncResult
            val deviceInfo2 = sdkComponents.e as yp
            baseRequest.g = deviceInfo2.a()
            cardsRequest.i = sdkComponents.d.a()
        } else if (syncResult is fm) {
            val cardSyncRequest: fm = syncResult
            val localStorage2 = sdkComponents.B
            // Both timestamps default to 0 when the key is absent from storage.
            cardSyncRequest.i = localStorage2.d.getLong("last_card_updated_at", 0)
            cardSyncRequest.j = localStorage2.d.getLong("last_full_sync_at", 0)
        }
        return syncResult
    }

    companion object {
        @JvmField
        val TAG = mq()

        @JvmStatic
        fun sessionStorageSubscriber(eventDispatcher: EventDispatcher, sessionUpdate: jq) {
            val type = sessionUpdate.a
            val events = sessionUpdate.b
            val session = sessionUpdate.c
            // The m90.a index picks the route: 0 adds to pendingEvents, 1 adds to activeEvents,
            // and 2 promotes pending events when a session is present. Any other index is ignored.
            val typeIndex = m90.a(type)
            if (typeIndex != 0) {
                if (typeIndex != 1) {
                    if (typeIndex != 2) {
                        return
                    }
                    // With no session, pending events stay put until a later update supplies one.
                    if (session != null) {
                        val concurrentHashMap = eventDispatcher.pendingEvents
                        if (!concurrentHashMap.isEmpty()) {
                            eventDispatcher.brazelog { rq.a.invoke() }
                            for (value in concurrentHashMap.values) {
                                (value as aa_2).a(session)
                            }
                            eventDispatcher.activeEvents.putAll(concurrentHashMap)
                            for (s in concurrentHashMap.keys) {
                                concurrentHashMap.remove(s)?.let {
                                    (it as aa_2).a(session)
                                    eventDispatcher.activeEvents[s] = it
                                }
                            }
                        }
                    }
                } else {
                    for (event in events) {
                        // putIfAbsent keeps the first event stored under a key and drops any later
                        // event with the same key.
                        eventDispatcher.activeEvents.putIfAbsent((event as aa_2).d, event)
                    }
                }
            } else {
                for (event2 in events) {
                    eventDispatcher.pendingEvents.putIfAbsent((event2 as aa_2).d, event2)
                }
            }
        }
    }
}

package app.gatekeeper

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Stores [GateKeeper] entries per app id, keyed by gatekeeper name.
 */
class GateKeeperStore {

    /**
     * Outer map is keyed by app id and inner map by gatekeeper name. An unknown app id makes
     * getGateKeepers return null, not an empty list.
     */
    private val gateKeepersByApp = ConcurrentHashMap<String /* app id */, ConcurrentHashMap<String /* GateKeeper key */, GateKeeper>>()

    /**
     * @param appId application id
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? = gateKeepersByApp[appId]?.let { hashMap ->
        ArrayList<GateKeeper>(hashMap.size).also { list -> hashMap.forEach { list += it.value } }
    }

    /**
     * @param appId application id
     * @param gateKeeperList list of gate keeper
     */
    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // Replaces the app's whole set instead of merging. The map is filled before assignment, so
        // readers never see a half-built set.
        gateKeepersByApp[appId] = ConcurrentHashMap<String, GateKeeper>().apply {
            // If two entries share a name, the later one wins.
            gateKeeperList.forEach { put(it.name, it) }
        }
    }
}

/*
 * Thread-safe holder for the current Identity that notifies listeners whenever a different
 * identity is stored. A fair read/write lock guards the identity, and a separate monitor guards
 * the listener set. Changes go either straight through setIdentity or through edit(), which
 * returns an editor seeded from a snapshot; its commit() builds a new Identity and hands it to
 * setIdentity.
 */
package app.analytics

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class DefaultIdentityStore : IdentityStore {
    private val lock = ReentrantReadWriteLock(true)

    private var identity: Identity = Identity()

    private val listenersLock = Any()

    private val listeners = mutableSetOf<(identity: Identity) -> Unit>()

    override fun setIdentity(identity: Identity) {
        val old = getIdentity()
        lock.write { this.identity = identity }
        // Data-class equality decides this, so storing an equal identity notifies no one.
        // Listeners run on a copied set outside both locks, so a callback can change the set
        // without breaking the loop.
        if (identity != old) {
            val target = synchronized(listenersLock) { listeners.toSet() }
            target.forEach { it(identity) }
        }
    }

    override fun edit(): IdentityStore.IdentityEditor {
        // The snapshot is taken now, so commit() overwrites anything stored between edit() and
        // commit().
        val current = getIdentity()
        return object : IdentityStore.IdentityEditor {
            private var userId: String? = current.userId
            private var deviceId: String? = current.deviceId
            private var userProperties: Map<String, Any?> = current.userProperties

            override fun setUserId(userId: String): IdentityStore.IdentityEditor {
                this.userId = userId
                return this
            }

            override fun setDeviceId(deviceId: String): IdentityStore.IdentityEditor {
                this.deviceId = deviceId
                return this
            }

            override fun applyActions(actions: Map<String, Map<String, Any?>>): IdentityStore.IdentityEditor {
                val properties = userProperties.toMutableMap()
                // Actions run in the map's iteration order, and unknown keys are ignored. For
                // example, with {a=1, b=2}, the actions $unset {a} and then $set {c=3} give {b=2,
                // c=3}, but a later $clearAll would empty it.
                actions.forEach {
                    when (it.key) {
                        "\$set" -> properties.putAll(it.value)
                        "\$unset" -> it.value.keys.forEach(properties::remove)
                        "\$clearAll" -> properties.clear()
                        else -> { }
                    }
                }
                // A new map replaces the field, so the snapshot's map is never mutated.
                userProperties = properties
                return this
            }

            override fun commit() = setIdentity(
                Identity(
                    userId = userId,
                    deviceId = deviceId,
                    userProperties = userProperties
                )
            )
        }
    }

    fun getIdentity(): Identity = lock.read { identity }
}

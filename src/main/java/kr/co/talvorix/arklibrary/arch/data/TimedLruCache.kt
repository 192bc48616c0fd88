/*
 * Keeps a value map alongside a map of put times, so each entry expires a fixed duration after its
 * last put. When the cache is full, the entry with the oldest stamp is dropped to make room. A
 * read through get removes an expired entry before returning, while evictExpired sweeps all
 * expired entries. MemoryTrimmer calls evictExpired or clear on memory pressure, since every
 * instance registers itself there at construction. Stamps are refreshed only by put and putAll,
 * not by reads, so eviction follows put order rather than recent use.
 */
package kr.co.talvorix.arklibrary.arch.data

import kr.co.talvorix.arklibrary.util.time.TimeSpan
import kr.co.talvorix.arklibrary.util.time.now
import java.util.concurrent.ConcurrentHashMap

class TimedLruCache<K, V> (private val cachingCapacity: Int, private val cachingDuration: TimeSpan) : MutableMap<K, V>
{
    /**
     * A capacity of zero turns off the size limit in put; a negative capacity is rejected here by
     * ConcurrentHashMap.
     */
    private val valueMap = ConcurrentHashMap<K, V>( cachingCapacity )
    private val timestamps = ConcurrentHashMap<K, TimeSpan>( cachingCapacity )

    init {
        // Lets memory callbacks reach this cache, and the weak key does not keep it alive.
        MemoryTrimmer.getCaches().put( this, null )
    }

    fun evictExpired() {
        // Collects the expired keys first and removes them afterwards, so both maps lose the same
        // keys.
        val expired = LinkedHashMap<K, TimeSpan>()

        timestamps.entries.forEach {
            if ( isExpired( it.value ) ) {
                expired[it.key] = it.value
            }
        }

        expired.keys.forEach {
            timestamps.remove( it )
            valueMap.remove( it )
        }
    }

    /**
     * Example: an entry stamped at 100 with a duration of 60 expires only once now exceeds 160; at
     * exactly 160 it is still live.
     */
    private fun isExpired( cachedTime: TimeSpan ) = now() > (cachedTime + cachingDuration)

    /**
     * These views read valueMap directly, so they skip the expiry check and can include expired
     * entries.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = valueMap.entries
    override val keys: MutableSet<K>
        get() = valueMap.keys
    override val size: Int
        get() = valueMap.size

    override val values: MutableCollection<V>
        get() = valueMap.values

    override fun clear() {
        timestamps.clear()
        valueMap.clear()
    }

    override fun containsKey(key: K): Boolean {
        // A null key gives false; otherwise presence is checked without looking at expiry.
        return key?.let { valueMap.containsKey(it) } ?: false
    }

    override fun containsValue(value: V): Boolean {
        return value?.let { valueMap.containsValue(it) } ?: false
    }

    override operator fun get( key: K ): V? {
        return key?.let {
            val timestamp = timestamps[key]

            // A key with no stamp makes the whole let return null before valueMap is read; an
            // expired key is removed from both maps and also yields null.
            if ( timestamp?.let { isExpired( it ) } ?: return@let null ) {
                timestamps.remove( key )
                valueMap.remove( key )
                return@let null
            } else {
                return@let valueMap[key]
            }
        }
    }

    override fun isEmpty(): Boolean {
        return valueMap.isEmpty()
    }

    override fun put( key: K, value: V ): V? {
        // Evicts one entry only when a positive capacity has been reached and the key is new;
        // replacing an existing key never evicts.
        if ( cachingCapacity > 0 && valueMap.size >= cachingCapacity && !containsKey( key ) ) {
            // Find the oldest entry and remove it
            val iterator = timestamps.iterator()

            if ( iterator.hasNext() ) {
                // Linear scan for the smallest stamp; for example, stamps 5, 2 and 9 pick the key
                // stamped 2.
                var min = iterator.next()

                while ( iterator.hasNext() ) {
                    val entry = iterator.next()
                    if ( min.value > entry.value ) {
                        min = entry
                    }
                }

                min.key?.let {
                    timestamps.remove( it )
                    valueMap.remove( it )
                }
            }
        }

        // A put of an existing key also gets a fresh stamp, which restarts its expiry.
        timestamps[key] = now()
        val prev = valueMap.put( key, value )

        return prev
    }

    override fun putAll( from: Map<out K, V> )
    {
        // All keys share one stamp, and unlike put there is no capacity check, so the size can go
        // past cachingCapacity.
        val timestamp = now()

        from.keys.forEach {
            timestamps[it] = timestamp
        }

        valueMap.putAll( from )
    }

    override fun remove( key: K ): V? {
        // A null key returns null; otherwise the stamp is removed first and the removed value is
        // returned.
        return key?.let {
            timestamps.remove( key )
            return valueMap.remove( key )
        }
    }
}

/*
 * Caches loaded ads in two concurrent maps: entries whose key has an ad id, and floating entries
 * keyed by ad unit id alone. Lookups try the ad-id map first, then fall back to the floating entry
 * of the same ad unit. A positive size caps each map on its own. freeSpace evicts the entries with
 * the oldest lastModified through evictKey, so each one fires the garbage-collected callback and
 * then the evicted one.
 */
package com.tormero.ougoogleadmanager

import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

class OUGoogleAdCache<T>(size:Int = 0) {
    private val floatingCache:ConcurrentHashMap<OUGoogleAdCacheKey, OUGoogleAdCacheEntry<T>> = ConcurrentHashMap()
    private val adIdCache:ConcurrentHashMap<OUGoogleAdCacheKey, OUGoogleAdCacheEntry<T>> = ConcurrentHashMap()
    /**
     * Zero or less means no limit. Setting a smaller limit trims both maps at once: size 2 with
     * five floating entries evicts the three oldest.
     */
    var size:Int = size
        set(value){
            field = value
            freeSpace(OUGoogleAdCacheType.Floating, 0)
            freeSpace(OUGoogleAdCacheType.AdId, 0)
        }
    var onEntryEvicted: ((OUGoogleAdCacheEntry<T>) -> Unit)? = null
    var onEntryCached: ((OUGoogleAdCacheEntry<T>) -> Unit)? = null
    var onEntryGarbageCollected: ((OUGoogleAdCacheEntry<T>) -> Unit)? = null

    /**
     * An ad-id key with no exact match still returns its ad unit's floating entry, tagged
     * Floating.
     */
    fun getEntry(key:OUGoogleAdCacheKey): Pair<OUGoogleAdCacheEntry<T>, OUGoogleAdCacheType>?{
        adIdCache[key]?.let {
            if (key.adId != null) {
                return Pair(it, OUGoogleAdCacheType.AdId)
            }
        }
        floatingCache[OUGoogleAdCacheKey(key.adUnitId)]?.let {
            return Pair(it, OUGoogleAdCacheType.Floating)
        }
        return null
    }
    fun hasEntry(key:OUGoogleAdCacheKey):Boolean {
        return this.getEntry(key) != null
    }
    /**
     * Returns null and leaves the map unchanged when the key is already present. Otherwise it
     * frees one slot first, so the map stays within size after the insert.
     */
    fun cacheEntry(entry: OUGoogleAdCacheEntry<T>): OUGoogleAdCacheType?{
        val type = when (entry.key.adId){
            null -> OUGoogleAdCacheType.Floating
            else -> OUGoogleAdCacheType.AdId
        }
        val existingEntry = when (type){
            OUGoogleAdCacheType.AdId -> adIdCache[entry.key]
            OUGoogleAdCacheType.Floating -> floatingCache[entry.key]
        }
        if (existingEntry != null) {
            return null
        }
        freeSpace(type)

        entry.lastModified = Date()
        when (type){
            OUGoogleAdCacheType.AdId -> adIdCache
            OUGoogleAdCacheType.Floating -> floatingCache
        }[entry.key] = entry

        onEntryCached?.invoke(entry)
        return type
    }
    /**
     * Removes whatever getEntry finds, so an ad-id key with no exact match evicts its ad unit's
     * floating entry.
     */
    fun evictKey(key:OUGoogleAdCacheKey): OUGoogleAdCacheEntry<T>? {
        val pair = this.getEntry(key)
        pair?:return null
        when (pair.second){
            OUGoogleAdCacheType.AdId -> adIdCache.remove(key)
            OUGoogleAdCacheType.Floating -> floatingCache.remove(OUGoogleAdCacheKey(key.adUnitId))
        }
        onEntryEvicted?.invoke(pair.first)
        return pair.first
    }

    fun evictAll(){
        allEntries().forEach { evictKey(it.key) }
    }

    fun allEntries(): List<OUGoogleAdCacheEntry<T>> {
        val floatingEntries:List<OUGoogleAdCacheEntry<T>> = floatingCache.map { it.value }
        val adIdEntries:List<OUGoogleAdCacheEntry<T>> = adIdCache.map { it.value }
        return floatingEntries + adIdEntries
    }

    private fun freeSpace(cacheType: OUGoogleAdCacheType, numResults:Int = 1){
        if (size <= 0) return
        val cache = when (cacheType){
            OUGoogleAdCacheType.AdId -> adIdCache
            OUGoogleAdCacheType.Floating -> floatingCache
        }
        // oldest entries first
        val entries = cache.map { it.value }.sortedBy { it.lastModified }

        // With size 3, three entries and numResults 1, numFreeSpace is 1. Since 3-3 is below 1,
        // garbageDeficit is max(0, 1) = 1 and only the oldest entry is evicted.
        val numFreeSpace = max(0,minOf(size, numResults))
        if (size-entries.size >= numFreeSpace) return

        var garbageDeficit = max(entries.size - size, minOf(numFreeSpace, entries.size))
        if (garbageDeficit <= 0) return
        entries.forEach {
            if (garbageDeficit > 0) {
                onEntryGarbageCollected?.invoke(it)
                this.evictKey(it.key)
                garbageDeficit -= 1
            }
        }
    }
}

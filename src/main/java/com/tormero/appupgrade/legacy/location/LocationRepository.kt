/*
 * Reads the device, search and post locations from the DAO once, at construction, and stores them
 * in an in-memory map keyed by a type string. All later reads come from that map, and nothing in
 * this class reloads it.
 */
package com.tormero.appupgrade.legacy.location

import java.util.concurrent.ConcurrentHashMap

class LocationRepository constructor(private val locationDao: LocationDao) {

    companion object {
        const val CACHED_LOCATIONS = 3
    }

    private val locationCache = ConcurrentHashMap<String, TormeRoLocation>(CACHED_LOCATIONS)

    /**
     * The three DAO calls return values directly, so they run synchronously on the thread that
     * constructs the repository.
     */
    init {
        saveCacheLocation(
            locationDao.getDeviceLocation(),
            "device"
        )
        saveCacheLocation(
            locationDao.getSearchLocation(),
            "search"
        )
        saveCacheLocation(locationDao.getPostLocation(), "post")
    }


    fun getDeviceLocationCached(): DeviceLocation? {
        return getCachedLocation(
            "device"
        )?.deviceLocation
    }

    fun getCachedLocation(locationType: String): TormeRoLocation? {
        return locationCache[locationType]
    }

    /**
     * A null location removes the key instead of storing null, because ConcurrentHashMap rejects
     * null values.
     */
    private fun saveCacheLocation(location: TormeRoLocation?, locationType: String) {
        if (location != null) {
            locationCache[locationType] = location
        } else {
            locationCache.remove(locationType)
        }
    }
}

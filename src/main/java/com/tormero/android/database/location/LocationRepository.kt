package com.tormero.android.database.location

import android.app.Application
import com.tormero.abi.location.DeviceLocation
import com.tormero.android.annotations.Mockable
import com.tormero.android.utils.dpo.TormeRoLocation
import java.util.concurrent.ConcurrentHashMap
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Mockable
class LocationRepository(app: Application, private val locationDao: LocationDao)
{
    companion object {
        // currently three locations are cached, device, post and search
        const val CACHED_LOCATIONS = 3
    }

    /**
     * Keys are "device", "search" and "post"; the capacity is only an initial size hint.
     */
    private val locationCache = ConcurrentHashMap<String, TormeRoLocation?>(CACHED_LOCATIONS)

    init {
        // prime the cache for the known locations
        saveCacheLocation(locationDao.getDeviceLocation(), "device")
        saveCacheLocation(locationDao.getSearchLocation(), "search")
        saveCacheLocation(locationDao.getPostLocation(), "post")
    }

    fun getDeviceLocationCached(): DeviceLocation? =
        getCachedLocation("device")?.deviceLocation

    fun getCachedLocation(locationType: String): TormeRoLocation? {
        return locationCache.get(locationType)
    }

    /**
     * ConcurrentHashMap rejects null values, so a null location removes the entry instead, and
     * getCachedLocation then returns null.
     */
    fun saveCacheLocation(location: TormeRoLocation?, locationType: String) {
        if (location != null) {
            locationCache.put(locationType, location)
        } else {
            // remove the deleted locations
            locationCache.remove(locationType)
        }
    }

    /**
     * Update the location in the cache and the database.  The database write runs on the
     * io scheduler and the result is observed on the main thread.
     */
    fun persistLocation(
        location: TormeRoLocation?,
        locationType: String
    ): Observable<Unit> {
        location?.apply { this.locationType = locationType }
        // The cache changes at once, but the database is written only when the returned Observable
        // is subscribed.
        saveCacheLocation(location, locationType)
        return Observable.fromCallable {
            if (location != null) {
                location.locationType = locationType
                locationDao.setLocation(location)
            } else {
                // A null location deletes only rows flagged as device location with this type.
                locationDao.deleteDeviceLocation(locationType)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Load the location from the database.  After loading, the result is stored in
     * the cache when updateCache is set.  The callers of the location management are
     * responsible for updating and taking action based on updates to the location.
     */
    @JvmOverloads
    fun lookupFromDatabase(
        locationType: String,
        updateCache: Boolean = true
    ): Observable<TormeRoLocation?> {
        return Observable.fromCallable {
            // An unknown type fails inside the callable, so subscribers get it as onError rather
            // than it being thrown here.
            when (locationType) {
                "device" -> locationDao.getDeviceLocation()
                "search" -> locationDao.getSearchLocation()
                "post" -> locationDao.getPostLocation()
                else -> throw IllegalAccessException("unknown location type $locationType")
            }
        }.doOnNext {
            // Runs on the io thread before observeOn; a null result removes the cache entry.
            if (updateCache) {
                saveCacheLocation(it, locationType)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}

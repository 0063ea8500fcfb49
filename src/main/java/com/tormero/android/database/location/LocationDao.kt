/*
 * Reads and writes saved location rows through Room. Three queries each return the row carrying
 * the device, post or search flag. The insert replaces a row whose key already exists, and the
 * delete removes device-flagged rows of one type.
 */
package com.tormero.android.database.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tormero.android.utils.dpo.TormeRoLocation

/**
 * Location Database Access Object interface.
 *
 * This is used to access Room to interact with the Location database.
 *
 */
@Dao
interface LocationDao {

    /**
     * With no flagged row this returns null; if several rows carry the flag, Room returns the
     * first row the query yields.
     */
    @Query("select * from TormeRoLocation where is_device_location = 1")
    fun getDeviceLocation(): TormeRoLocation?

    @Query("select * from TormeRoLocation where is_post_location = 1")
    fun getPostLocation(): TormeRoLocation?

    @Query("select * from TormeRoLocation where is_search_location = 1")
    fun getSearchLocation(): TormeRoLocation?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLocation(loc: TormeRoLocation)

    /**
     * A row is deleted only if it has the device flag and this locationType, so post and search
     * rows without the device flag stay.
     */
    @Query("delete from TormeRoLocation where is_device_location = 1 " +
            "AND locationType IS :locationType")
    fun deleteDeviceLocation(locationType: String)
}

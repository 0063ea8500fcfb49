/*
 * Room DAO for campaign rows keyed by context: reads one campaign as LiveData, deletes one or all
 * campaigns, and batch-inserts with replacement.
 */
package com.tormero.android.database.campaign

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CampaignDAO {

    @Query("SELECT * FROM " + CampaignDatabase.TABLE_NAME + " WHERE context = :context")
    fun getCampaignByContext(context: String): LiveData<Campaign>

    @Query("DELETE FROM " + CampaignDatabase.TABLE_NAME + " WHERE context = :context")
    fun clearCampaignByContext(context: String)

    @Query("DELETE FROM " + CampaignDatabase.TABLE_NAME)
    fun clearAllCampaigns()

    /**
     * Because context is the primary key, an incoming campaign whose context already exists
     * overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCampaigns(campaign: List<Campaign?>?)
}

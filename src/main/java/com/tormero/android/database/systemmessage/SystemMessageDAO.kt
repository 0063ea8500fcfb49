package com.tormero.android.database.systemmessage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query

/**
 * interface for interacting with the system message table.
 */
@Dao
interface SystemMessageDAO {
    /**
     * insert the incoming system message. if a system message with a matching primary key exists, it
     * will be replaced.
     */
    @Insert(onConflict = REPLACE)
    fun insertSystemMessage(systemMessage: SystemMessage)

    /**
     * returns a system message with the matching context, could be @null.
     */
    @Query("SELECT * FROM " + SystemMessageDatabase.TABLE_NAME + " WHERE context = :context")
    fun getSystemMessageByContext(context: String): LiveData<SystemMessage>

    /**
     * clears the system message with the matching context if it exists.
     */
    @Query("DELETE FROM " + SystemMessageDatabase.TABLE_NAME + " WHERE context = :context")
    fun clearSystemMessageByContext(context: String)

    /**
     * clears all system messages.
     */
    @Query("DELETE FROM " + SystemMessageDatabase.TABLE_NAME)
    fun clearAllSystemMessages()
}

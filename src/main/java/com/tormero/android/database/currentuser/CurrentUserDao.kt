/*
 * Room DAO over the CurrentUser table, which holds the signed-in user and is replaced wholesale
 * through clearAndInsertCurrentUserData.
 */
package com.tormero.android.database.currentuser

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class CurrentUserDao {
    /**
     * Delete and insert share one transaction, so a failed insert rolls back the delete and
     * readers never see the table empty between the two steps.
     */
    @Transaction
    open fun clearAndInsertCurrentUserData(currentUser: CurrentUser) {
        clearCurrentUserData()
        insertCurrentUserData(currentUser)
    }

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM CurrentUser")
    abstract fun getCurrentUserData(): CurrentUser?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCurrentUserData(currentUser: CurrentUser)

    @Update
    abstract fun updateCurrentUserData(userData: CurrentUser)

    @Query("DELETE FROM CurrentUser")
    abstract fun clearCurrentUserData()
}

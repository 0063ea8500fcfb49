/*
 * Declares the Room queries on the CurrentUser table, which callers treat as a single row: the
 * read takes the first row, and clearAndInsertCurrentUserData replaces whatever rows are present.
 */
package com.tormero.appupgrade.legacy.currentuser

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class CurrentUserDao {
    @Query("SELECT * FROM CurrentUser LIMIT 1")
    abstract fun getCurrentUserData(): CurrentUser?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateCurrentUserData(userData: CurrentUser)

    /**
     * The delete and the insert commit together, so a failing insert leaves the previous row in
     * place.
     */
    @Transaction
    open fun clearAndInsertCurrentUserData(currentUser: CurrentUser) {
        clearCurrentUserData()
        insertCurrentUserData(currentUser)
    }

    @Query("DELETE FROM CurrentUser")
    abstract fun clearCurrentUserData()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCurrentUserData(currentUser: CurrentUser)
}

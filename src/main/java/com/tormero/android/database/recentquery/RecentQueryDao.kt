/*
 * Reads, writes and trims the recent-search table. Lists are sorted by the date column, which is
 * text, so newest-first holds only if stored dates sort correctly as strings.
 */
package com.tormero.android.database.recentquery

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class RecentQueryDao {
    @Query("SELECT * from RecentQuery ORDER BY date DESC LIMIT 20")
    abstract fun retrieveRecentQueryData(): List<RecentQuery>

    /**
     * A null queryText makes the pattern NULL, so no rows match. SQLite's LIKE ignores ASCII case,
     * so "cat" matches "Catalog".
     */
    @Query("SELECT * from RecentQuery WHERE label LIKE '%' || :queryText || '%' ORDER BY date DESC LIMIT " +
            RecentQueryDB.SEARCH_SUGGESTION_LIMIT +
            "")
    abstract fun retrieveRecentQueryDataBasedOnQueryText(queryText: String?): List<RecentQuery>

    // This will insert to table. If identical record exists, it will replace
    // (basically updating timestamp to bubble up)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRecentQueryData(recentQuery: RecentQuery?)

    @Delete
    abstract fun removeRecentQueryData(recentQuery: RecentQuery?)

    /**
     * Keeps rows whose date is among the 20 newest dates. Rows that share a kept date also
     * survive, so more than 20 can remain.
     */
    @Query("DELETE FROM RecentQuery WHERE date NOT IN (SELECT date FROM RecentQuery ORDER BY date DESC LIMIT 20)")
    abstract fun deleteOlderQueryEntriesPastTheThreshold()

    /**
     * Both steps run in one transaction, and the trim runs after the insert, so the new row counts
     * toward the 20.
     */
    @Transaction
    open fun insertAndDeleteRecentQueryData(recentQuery: RecentQuery) {
        insertRecentQueryData(recentQuery)
        deleteOlderQueryEntriesPastTheThreshold()
    }
}

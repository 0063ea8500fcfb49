/*
 * Writes category rows to the categories table and exposes them as LiveData. setCategories inserts
 * a list in one transaction. getCategories returns a LiveData that reruns its SELECT whenever the
 * invalidation tracker reports a change to categories.
 */
package com.tormero.android.database.itempostproperties.category;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryDao_Impl implements CategoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

    public CategoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(database) {
            public String createQuery() {
                // OR REPLACE overwrites a row whose dbId already exists instead of failing.
                return "INSERT OR REPLACE INTO `categories`(`dbId`,`name`,`id`) VALUES (?,?,?)";
            }

            // Values are bound in the order of the column list above; a null name is stored as SQL
            // NULL.
            public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
                stmt.bindLong(1, value.getDbId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getId());
            }
        };
    }

    /**
     * All rows go in under one transaction, so if any insert fails, endTransaction rolls back the
     * whole list.
     */
    public void setCategories(List<CategoryEntity> categoryEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCategoryEntity.insert(categoryEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public LiveData<List<CategoryEntity>> getCategories() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories", 0);
        // The false flag runs the query outside a transaction; the callable reruns each time
        // categories changes while the LiveData is observed.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"categories"}, false, new Callable<List<CategoryEntity>>() {
            public List<CategoryEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(CategoryDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Sized from the cursor's row count; an empty table gives an empty list, not
                    // null.
                    List<CategoryEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor takes dbId, id, name, which is not the table's column
                        // order.
                        CategoryEntity _item = new CategoryEntity(_cursor.getInt(_cursorIndexOfDbId), _cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query once the callable is collected, because call reuses the
            // same statement on every rerun.
            protected void finalize() {
                _statement.release();
            }
        });
    }
}

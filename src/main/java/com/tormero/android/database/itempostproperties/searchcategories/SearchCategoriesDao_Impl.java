/*
 * Stores search category rows in the explore table and reads them back as LiveData. The insertion
 * adapter binds each entity's nine fields into an INSERT OR REPLACE. It turns the image value into
 * text through __uriConverter, and the query callable turns it back for every row.
 * setSearchCategoriesList writes a whole list in one transaction, and getSearchCategoriesList
 * reruns whenever explore changes.
 */
package com.tormero.android.database.itempostproperties.searchcategories;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormero.android.database.typeconverters.UriConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchCategoriesDao_Impl implements SearchCategoriesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SearchCategoriesEntity> __insertionAdapterOfSearchCategoriesEntity;
    /**
     * One converter instance serves both bind and the query callable, so the stored text and the
     * value read back go through the same pair of methods.
     */
    private final UriConverter __uriConverter = new UriConverter();

    public SearchCategoriesDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSearchCategoriesEntity = new EntityInsertionAdapter<SearchCategoriesEntity>(database) {
            public String createQuery() {
                // A row with an existing dbId is replaced. The nine placeholders follow the column
                // list order, and bind must match it index by index.
                return "INSERT OR REPLACE INTO `explore`(`dbId`,`id`,`name`,`imageMediumUrl`,`imageMediumHeight`,`imageMediumWidth`,`sort`,`userRequired`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, SearchCategoriesEntity value) {
                stmt.bindLong(1, value.getDbId());
                stmt.bindLong(2, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // The converter's output decides NULL: when toString returns null, column 4 is
                // bound as SQL NULL, which the nullable imageMediumUrl column allows.
                String _tmp = SearchCategoriesDao_Impl.this.__uriConverter.toString(value.getImageMediumUrl());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // These four columns are NOT NULL in the schema and are always bound with
                // bindLong, so they never take NULL.
                stmt.bindLong(5, value.getImageMediumHeight());
                stmt.bindLong(6, value.getImageMediumWidth());
                stmt.bindLong(7, value.getSort());
                stmt.bindLong(8, value.getUserRequired());
                if (value.getDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDescription());
                }
            }
        };
    }

    /**
     * Inserts the list atomically, so a failure on any row rolls back every row written by this
     * call.
     */
    public void setSearchCategoriesList(List<SearchCategoriesEntity> searchCategoriesEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSearchCategoriesEntity.insert(searchCategoriesEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public LiveData<List<SearchCategoriesEntity>> getSearchCategoriesList() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM explore", 0);
        // The LiveData watches only explore, so writes to categories do not rerun this query.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"explore"}, false, new Callable<List<SearchCategoriesEntity>>() {
            public List<SearchCategoriesEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(SearchCategoriesDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfImageMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumUrl");
                    int _cursorIndexOfImageMediumHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumHeight");
                    int _cursorIndexOfImageMediumWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediumWidth");
                    int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    int _cursorIndexOfUserRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "userRequired");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    // An empty table gives an empty list, not null.
                    List<SearchCategoriesEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Fields are filled through setters; name and description stay null when
                        // their columns hold NULL.
                        SearchCategoriesEntity _item = new SearchCategoriesEntity();
                        _item.setDbId(_cursor.getInt(_cursorIndexOfDbId));
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        // For a NULL column fromString receives null, and its result becomes the
                        // entity's image value.
                        _item.setImageMediumUrl(SearchCategoriesDao_Impl.this.__uriConverter.fromString(_cursor.getString(_cursorIndexOfImageMediumUrl)));
                        // Height, width and sort are read with getLong, while dbId, id and
                        // userRequired are read with getInt.
                        _item.setImageMediumHeight(_cursor.getLong(_cursorIndexOfImageMediumHeight));
                        _item.setImageMediumWidth(_cursor.getLong(_cursorIndexOfImageMediumWidth));
                        _item.setSort(_cursor.getLong(_cursorIndexOfSort));
                        _item.setUserRequired(_cursor.getInt(_cursorIndexOfUserRequired));
                        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query once the callable is garbage collected; until then call
            // reuses _statement on every rerun.
            protected void finalize() {
                _statement.release();
            }
        });
    }
}

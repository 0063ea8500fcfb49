/*
 * Reads and writes the year, make and model tables and the link table that joins them, through one
 * RoomDatabase. The constructor prepares one insertion adapter per entity and one reusable DELETE
 * statement per table, and every write method wraps its statement in its own transaction. The read
 * methods narrow step by step: all years, then the makes linked to a year, then the models linked
 * to a year and make. Each read acquires a pooled query, maps uid and name from every cursor row
 * into a new entity, and closes the cursor and releases the query in finally.
 */
package com.tormero.android.database.autos.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormero.android.autos.dto.AutosFlatFileResponse;
import com.tormero.android.database.autos.entity.AutosMake;
import com.tormero.android.database.autos.entity.AutosModel;
import com.tormero.android.database.autos.entity.AutosYear;
import com.tormero.android.database.autos.entity.AutosYearMakeModelIds;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutosDAO_Impl extends AutosDAO {
  // The database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  // Each adapter and shared statement compiles its SQL once and reuses it across calls.
  private final EntityInsertionAdapter __insertionAdapterOfAutosYear;

  private final EntityInsertionAdapter __insertionAdapterOfAutosMake;

  private final EntityInsertionAdapter __insertionAdapterOfAutosModel;

  private final EntityInsertionAdapter __insertionAdapterOfAutosYearMakeModelIds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteYears;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMakes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteModels;

  private final SharedSQLiteStatement __preparedStmtOfDeleteYearMakeModelIds;

  public AutosDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutosYear = new EntityInsertionAdapter<AutosYear>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite assigns the next AUTOINCREMENT value;
        // a nonzero uid is stored as given. Because of OR IGNORE, a name already in the unique
        // index leaves the existing row alone. For example, inserting "2020" twice keeps a single
        // row.
        return "INSERT OR IGNORE INTO `AutosYear`(`uid`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutosYear value) {
        stmt.bindLong(1, value.getUid());
        // A null name binds NULL into a NOT NULL column. With OR IGNORE, SQLite skips that row
        // instead of throwing.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfAutosMake = new EntityInsertionAdapter<AutosMake>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `AutosMake`(`uid`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutosMake value) {
        stmt.bindLong(1, value.getUid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfAutosModel = new EntityInsertionAdapter<AutosModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `AutosModel`(`uid`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutosModel value) {
        stmt.bindLong(1, value.getUid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfAutosYearMakeModelIds = new EntityInsertionAdapter<AutosYearMakeModelIds>(__db) {
      @Override
      public String createQuery() {
        // The same nullif rule applies to id, and OR IGNORE also skips a triple that is already
        // present. OR IGNORE does not cover foreign keys, so a yearId, makeId or modelId with no
        // matching uid still throws.
        return "INSERT OR IGNORE INTO `AutosYearMakeModelIds`(`id`,`yearId`,`makeId`,`modelId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutosYearMakeModelIds value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getYearId());
        stmt.bindLong(3, value.getMakeId());
        stmt.bindLong(4, value.getModelId());
      }
    };
    // Each of the four shared statements clears an entire table, since none has a WHERE clause.
    this.__preparedStmtOfDeleteYears = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AutosYear";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMakes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AutosMake";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteModels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AutosModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteYearMakeModelIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AutosYearMakeModelIds";
        return _query;
      }
    };
  }

  // Returns the rowid from insertAndReturnId. When OR IGNORE skips a duplicate name, Android
  // reports -1 rather than the existing uid, so a caller needing that uid must query for it.
  @Override
  public long insertAutosYear(final AutosYear year) {
    // Throws if the calling thread is inside a suspending transaction, where this blocking call is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAutosYear.insertAndReturnId(year);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertAutosMake(final AutosMake make) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAutosMake.insertAndReturnId(make);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertAutosModel(final AutosModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAutosModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertAutosYearMakeModel(final AutosYearMakeModelIds yearmakemodel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAutosYearMakeModelIds.insertAndReturnId(yearmakemodel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean populateFromFlatFile(final AutosFlatFileResponse.AutosTrimData.AutosTrimInfo autoTrims) {
    // Runs the parent class's implementation inside one transaction. Its writes commit when it
    // returns and roll back if it throws, and its boolean result is returned unchanged.
    __db.beginTransaction();
    try {
      boolean _result = AutosDAO_Impl.super.populateFromFlatFile(autoTrims);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteYears() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after the
    // transaction ends, so it returns to its pool even when the delete throws. With foreign keys
    // on, this delete fails while link rows still reference a year, so deleteYearMakeModelIds must
    // run first. The same applies to deleteMakes and deleteModels.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteYears.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteYears.release(_stmt);
    }
  }

  @Override
  public void deleteMakes() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMakes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMakes.release(_stmt);
    }
  }

  @Override
  public void deleteModels() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteModels.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteModels.release(_stmt);
    }
  }

  @Override
  public void deleteYearMakeModelIds() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteYearMakeModelIds.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteYearMakeModelIds.release(_stmt);
    }
  }

  @Override
  public List<AutosYear> getAllYears() {
    // Names sort as text in descending order. For example, "2021" comes before "2020", which comes
    // before "2019".
    final String _sql = "SELECT * FROM AutosYear ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is sized to the row count, and an empty table yields an empty list.
      final List<AutosYear> _result = new ArrayList<AutosYear>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AutosYear _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new AutosYear(_tmpUid,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AutosMake> getMakesForYear(final long yearId) {
    // The inner join keeps only makes that have a link row for the given year. GROUP BY name
    // merges the repeated join rows a make gets from having several models. For example, year 5
    // linked to make 3 through models 7 and 8 produces two joined rows but returns one make.
    final String _sql = "SELECT * FROM AutosMake\n"
            + "                    INNER JOIN AutosYearMakeModelIds ON AutosYearMakeModelIds.makeId = AutosMake.uid\n"
            + "                    WHERE AutosYearMakeModelIds.yearId = ?\n"
            + "                    GROUP BY AutosMake.name\n"
            + "                    ORDER BY AutosMake.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, yearId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // SELECT * also returns the link table's columns. Only AutosMake has columns named uid and
      // name, so these lookups read the make's values.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<AutosMake> _result = new ArrayList<AutosMake>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AutosMake _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new AutosMake(_tmpUid,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AutosModel> getModelsForYearAndMake(final long yearId, final long makeId) {
    // Follows the same join pattern, filtered on both year and make. It returns each model linked
    // to that pair, sorted by name in ascending order.
    final String _sql = "SELECT * FROM AutosModel\n"
            + "                    INNER JOIN AutosYearMakeModelIds ON AutosYearMakeModelIds.modelId = AutosModel.uid\n"
            + "                    WHERE AutosYearMakeModelIds.yearId = ? AND AutosYearMakeModelIds.makeId = ?\n"
            + "                    GROUP BY AutosModel.name\n"
            + "                    ORDER BY AutosModel.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders bind in order: index 1 is yearId and index 2 is makeId.
    _statement.bindLong(_argIndex, yearId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, makeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<AutosModel> _result = new ArrayList<AutosModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AutosModel _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new AutosModel(_tmpUid,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

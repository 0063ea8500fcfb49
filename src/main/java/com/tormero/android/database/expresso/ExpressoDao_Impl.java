/*
 * Writes and reads Expresso rows through the shared RoomDatabase. The insertion adapter binds each
 * object's five fields and turns the treatments list into JSON text with StringListConverter.
 * allExpressoExpriments maps rows back and runs that column through the same converter, so both
 * directions depend on its format.
 */
package com.tormero.android.database.expresso;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormero.android.database.typeconverters.StringListConverter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ExpressoDao_Impl implements ExpressoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfExpresso;

  /**
   * One converter instance serves both binding and reading, so listToJson and jsonToList must
   * round-trip each other's output.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  public ExpressoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExpresso = new EntityInsertionAdapter<Expresso>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT picks the next id; an Expresso
        // built with id 0 gets, for example, 8 when 7 is the highest. A nonzero id that already
        // exists is skipped, keeping the stored row.
        return "INSERT OR IGNORE INTO `Expresso`(`id`,`api_service`,`name`,`leanplum_variable`,`treatments`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expresso value) {
        // id is always bound as a number, never NULL; the nullif in the query decides whether it
        // becomes a fresh id.
        stmt.bindLong(1, value.getId());
        if (value.getApiService() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiService());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLeanplumVariable() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLeanplumVariable());
        }

        String _tmp;
        // A null result from the converter is stored as SQL NULL rather than as text.
        _tmp = __stringListConverter.listToJson(value.getTreatments());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
  }

  @Override
  public void insertExpressoData(List<Expresso> data) {
    // The whole list goes in under one transaction. A row skipped by OR IGNORE does not stop the
    // rest, but any thrown error ends the transaction without setTransactionSuccessful and rolls
    // back every row of the call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpresso.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Expresso> allExpressoExpriments() {
    final String _sql = "SELECT * FROM Expresso";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Columns are looked up by name, so SELECT * does not depend on column order; a missing column
    // makes getColumnIndexOrThrow throw.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApiService = CursorUtil.getColumnIndexOrThrow(_cursor, "api_service");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLeanplumVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "leanplum_variable");
      final int _cursorIndexOfTreatments = CursorUtil.getColumnIndexOrThrow(_cursor, "treatments");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<Expresso> _result = new ArrayList<Expresso>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expresso _item;
        _item = new Expresso();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setApiService(_cursor.getString(_cursorIndexOfApiService));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setLeanplumVariable(_cursor.getString(_cursorIndexOfLeanplumVariable));
        final List<String> _tmpTreatments;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTreatments);
        _tmpTreatments = __stringListConverter.jsonToList(_tmp);
        _item.setTreatments(_tmpTreatments);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a conversion throws.
      _cursor.close();
      _statement.release();
    }
  }
}

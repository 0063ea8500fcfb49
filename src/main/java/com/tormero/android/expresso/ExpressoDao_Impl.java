/*
 * Stores and loads experiment rows through Room. Inserts go through an insertion adapter that
 * binds each object's fields to the INSERT statement, and reads map every cursor row back into a
 * new object. The treatments list crosses the boundary as JSON text through the shared converter
 * in both directions.
 */
package com.tormero.android.expresso;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ExpressoDao_Impl implements ExpressoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfExpresso;

  private final TreatmentConverter __treatmentConverter = new TreatmentConverter();

  public ExpressoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO. The adapter prepares the INSERT from createQuery and calls bind once per
    // entity.
    this.__insertionAdapterOfExpresso = new EntityInsertionAdapter<Expresso>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id,
        // while a nonzero id is kept as given. Example: id 0 becomes a fresh row id, but id 3 when
        // row 3 already exists fails under OR ABORT.
        return "INSERT OR ABORT INTO `Expresso`(`id`,`api_service`,`name`,`leanplum_variable`,`treatments`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Expresso value) {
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
        final String _tmp;
        // Whatever text the converter returns is stored, and a null result becomes SQL NULL.
        _tmp = __treatmentConverter.listToJson(value.getTreatments());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
  }

  @Override
  public void insertExpressoData(List<Expresso> expressoList) {
    // One transaction covers the whole list. If any row aborts, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExpresso.insert(expressoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Expresso> allExpressoExpriments() {
    final String _sql = "SELECT * FROM Expresso";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, so a missing column fails before any row is
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfApiService = _cursor.getColumnIndexOrThrow("api_service");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLeanplumVariable = _cursor.getColumnIndexOrThrow("leanplum_variable");
      final int _cursorIndexOfTreatments = _cursor.getColumnIndexOrThrow("treatments");
      // An empty table gives an empty list. Row order is whatever SQLite returns, since the query
      // has no ORDER BY.
      final List<Expresso> _result = new ArrayList<Expresso>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expresso _item;
        _item = new Expresso();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpApiService;
        _tmpApiService = _cursor.getString(_cursorIndexOfApiService);
        _item.setApiService(_tmpApiService);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpLeanplumVariable;
        _tmpLeanplumVariable = _cursor.getString(_cursorIndexOfLeanplumVariable);
        _item.setLeanplumVariable(_tmpLeanplumVariable);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTreatments);
        _item.setTreatments(__treatmentConverter.jsonToList(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query object even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}

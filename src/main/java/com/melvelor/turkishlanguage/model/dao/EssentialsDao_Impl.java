/*
 * Implements EssentialsDao by binding the category id as the sole argument and reading the single
 * id column of each row into a list of Integer. The cursor is closed and the statement released in
 * finally.
 */
package com.melvelor.turkishlanguage.model.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EssentialsDao_Impl implements EssentialsDao {
  private final RoomDatabase __db;

  public EssentialsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Integer> getEssentialsId(int categoryId) {
    final String _sql = "SELECT id FROM essentials WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column, id. A NULL id is kept as null in the list rather
        // than read as 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

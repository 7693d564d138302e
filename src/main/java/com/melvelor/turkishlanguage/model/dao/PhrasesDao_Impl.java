/*
 * Runs the two phrases queries with a Room database handle. One collects every phrase id in a
 * category into a list. The other picks one random phrase of 20 to 35 characters and copies it
 * into a Phrases object. Each method acquires a pooled statement, runs it, reads the cursor, and
 * in a finally block closes the cursor and releases the statement.
 */
package com.melvelor.turkishlanguage.model.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melvelor.turkishlanguage.model.entity.Phrases;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhrasesDao_Impl implements PhrasesDao {
  private final RoomDatabase __db;

  public PhrasesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Integer> getPhrasesId(int categoryId) {
    final String _sql = "SELECT id FROM phrases WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // categoryId is bound as a long at the single placeholder, position 1.
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column, id; a NULL value is added as a null element, not
        // as 0.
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

  @Override
  public Phrases getPhrase() {
    final String _sql = "SELECT * FROM phrases WHERE LENGTH(phrase) BETWEEN 20 AND 35 ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPhrase = _cursor.getColumnIndexOrThrow("phrase");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final Phrases _result;
      // LIMIT 1 gives at most one row. When no phrase has a length in range, the method returns
      // null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Phrases();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPhrase;
        _tmpPhrase = _cursor.getString(_cursorIndexOfPhrase);
        _result.setPhrase(_tmpPhrase);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategory_id(_tmpCategory_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

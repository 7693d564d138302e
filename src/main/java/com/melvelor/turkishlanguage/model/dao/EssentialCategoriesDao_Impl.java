/*
 * Implements EssentialCategoriesDao over a RoomDatabase by building each SQL statement, binding
 * its arguments, running it, and copying every cursor row into a new EssentialCategories through
 * its setters. Both methods follow the same sequence: acquire a pooled RoomSQLiteQuery, query,
 * look up columns by name, map the rows, then close the cursor and release the statement in a
 * finally block. That finally block frees both even when mapping throws. The first method returns
 * all categories ascending by priority. The second returns only the rows whose id is in the given
 * array, in whatever order SQLite yields them.
 */
package com.melvelor.turkishlanguage.model.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melvelor.turkishlanguage.model.entity.EssentialCategories;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EssentialCategoriesDao_Impl implements EssentialCategoriesDao {
  // Database that both queries run against, supplied once by the constructor.
  private final RoomDatabase __db;

  public EssentialCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<EssentialCategories> getEssentialCategories() {
    final String _sql = "SELECT * FROM essential_categories ORDER BY priority";
    // Zero bind arguments because the SQL has no placeholders. The pooled statement must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, not position, so a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFadeImage = _cursor.getColumnIndexOrThrow("fade_image");
      final int _cursorIndexOfSingleImage = _cursor.getColumnIndexOrThrow("single_image");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      // Sized to the row count so the list does not grow while it fills. An empty table yields an
      // empty list, never null.
      final List<EssentialCategories> _result = new ArrayList<EssentialCategories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EssentialCategories _item;
        _item = new EssentialCategories();
        final int _tmpId;
        // A NULL in an int column reads as 0, while NULL text columns come back as null strings.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFade_image;
        _tmpFade_image = _cursor.getString(_cursorIndexOfFadeImage);
        _item.setFade_image(_tmpFade_image);
        final String _tmpSingle_image;
        _tmpSingle_image = _cursor.getString(_cursorIndexOfSingleImage);
        _item.setSingle_image(_tmpSingle_image);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, so the cursor is always closed and the statement handed
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EssentialCategories> getEssentialCategories(Integer[] categoriesId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM essential_categories WHERE id in (");
    final int _inputSize = categoriesId.length;
    // Appends one ? per element: for {3, 7} the SQL becomes ...WHERE id in (?,?). A null array
    // throws NullPointerException at length, and an empty one gives in (), which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the ids are bound, so argument indexes run from 1 to n.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order starting at index 1, matching the placeholder positions. A null
    // element binds SQL NULL, which never equals an id, so it adds no row.
    for (Integer _item : categoriesId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This query has no ORDER BY, so rows arrive in SQLite's own order, not in the order of the
    // given ids.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFadeImage = _cursor.getColumnIndexOrThrow("fade_image");
      final int _cursorIndexOfSingleImage = _cursor.getColumnIndexOrThrow("single_image");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final List<EssentialCategories> _result = new ArrayList<EssentialCategories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EssentialCategories _item_1;
        _item_1 = new EssentialCategories();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpFade_image;
        _tmpFade_image = _cursor.getString(_cursorIndexOfFadeImage);
        _item_1.setFade_image(_tmpFade_image);
        final String _tmpSingle_image;
        _tmpSingle_image = _cursor.getString(_cursorIndexOfSingleImage);
        _item_1.setSingle_image(_tmpSingle_image);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item_1.setPriority(_tmpPriority);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

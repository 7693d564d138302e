/*
 * Implements PhraseCategoriesDictionaryDao by building an IN list with one placeholder per
 * category id, followed by a single language placeholder. It binds them in that order and maps
 * each row into a PhraseCategoriesDictionary through its setters. The cursor is closed and the
 * pooled statement released in finally, whether mapping succeeds or throws.
 */
package com.melvelor.turkishlanguage.model.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melvelor.turkishlanguage.model.entity.PhraseCategoriesDictionary;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhraseCategoriesDictionaryDao_Impl implements PhraseCategoriesDictionaryDao {
  private final RoomDatabase __db;

  public PhraseCategoriesDictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PhraseCategoriesDictionary> getPhraseCDList(List<Integer> categoriesId,
      String originLang) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM phrase_categories_dictionary WHERE category_id in (");
    final int _inputSize = categoriesId.size();
    // For ids [2, 6, 8] the SQL becomes ...category_id in (?,?,?) AND lang = ? ORDER BY priority,
    // with four arguments. An empty list matches nothing, and a null list throws
    // NullPointerException at size().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND lang = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY priority");
    final String _sql = _stringBuilder.toString();
    // The number of ids plus one slot for the language.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind to indexes 1 through n in list order. A null id binds NULL and matches no row.
    for (Integer _item : categoriesId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Puts the language right after the last id; with three ids it binds at index 4.
    _argIndex = 1 + _inputSize;
    // A null language binds NULL, which no lang value equals in SQL, so the list comes back empty.
    if (originLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originLang);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      // Empty when nothing matches, never null. Rows are ascending by priority as the SQL orders
      // them.
      final List<PhraseCategoriesDictionary> _result = new ArrayList<PhraseCategoriesDictionary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhraseCategoriesDictionary _item_1;
        _item_1 = new PhraseCategoriesDictionary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item_1.setCategory_id(_tmpCategory_id);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        _item_1.setLang(_tmpLang);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _item_1.setMeaning(_tmpMeaning);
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

/*
 * Implements EssentialDictionaryDao by building an IN list sized to the given ids and appending
 * two language placeholders joined by OR. It binds the ids first, then the origin language, then
 * the destination language. Each result row is mapped into an EssentialDictionary. The cursor and
 * the pooled statement are freed in finally, even when mapping throws.
 */
package com.melvelor.turkishlanguage.model.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melvelor.turkishlanguage.model.entity.EssentialDictionary;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EssentialDictionaryDao_Impl implements EssentialDictionaryDao {
  private final RoomDatabase __db;

  public EssentialDictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<EssentialDictionary> getEssentialDictionaries(List<Integer> essentialsId,
      String originLang, String destinationLang) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM essential_dictionary WHERE essential_id in (");
    final int _inputSize = essentialsId.size();
    // For ids [5, 9] the SQL reads ...essential_id in (?,?) AND (lang = ? OR lang = ?), giving
    // four arguments. An empty list matches nothing, and a null list throws at size().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (lang = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR lang = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Indexes 1 to n hold the ids, n+1 holds the origin language and n+2 the destination language.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id binds NULL and contributes no rows, since NULL never matches inside IN.
    for (Integer _item : essentialsId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With two ids, the origin language binds at index 3 and the destination at index 4.
    _argIndex = 1 + _inputSize;
    if (originLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originLang);
    }
    _argIndex = 2 + _inputSize;
    // If one language is null, only rows in the other language can match. If both are equal, each
    // matching row still appears once.
    if (destinationLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, destinationLang);
    }
    // There is no ORDER BY, so rows for both languages and for different ids arrive interleaved in
    // SQLite's order, and grouping them by essential_id and lang is left to the caller.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
      final int _cursorIndexOfEssentialId = _cursor.getColumnIndexOrThrow("essential_id");
      final List<EssentialDictionary> _result = new ArrayList<EssentialDictionary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EssentialDictionary _item_1;
        _item_1 = new EssentialDictionary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _item_1.setMeaning(_tmpMeaning);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        _item_1.setLang(_tmpLang);
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        _item_1.setSound(_tmpSound);
        final int _tmpEssential_id;
        _tmpEssential_id = _cursor.getInt(_cursorIndexOfEssentialId);
        _item_1.setEssential_id(_tmpEssential_id);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

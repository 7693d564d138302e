/*
 * Reads rows of the phrase_dictionary table through a Room database handle and turns each row into
 * a PhraseDictionary object. Both methods follow the same order: build the SQL, acquire a pooled
 * statement, bind arguments by 1-based position, run the query, look up columns by name, copy each
 * row, and finally close the cursor and release the statement. A row is kept only when its lang
 * equals one of the two given language codes, so one call returns the entries for both sides of a
 * language pair.
 */
package com.melvelor.turkishlanguage.model.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melvelor.turkishlanguage.model.entity.PhraseDictionary;

import java.util.ArrayList;
import java.util.List;

public final class PhraseDictionaryDao_Impl implements PhraseDictionaryDao {
  /**
   * Database handle given at construction and shared by both query methods.
   */
  private final RoomDatabase __db;

  public PhraseDictionaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PhraseDictionary> getPhraseDictionaries(List<Integer> phrasesId, String originLang,
      String destinationLang) {
    // The IN list gets one placeholder per id, so the SQL text depends on the list size; three ids
    // give "phrase_id in (?,?,?)". phrasesId must not be null, since size() is called on it.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM phrase_dictionary WHERE phrase_id in (");
    final int _inputSize = phrasesId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (lang = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR lang = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Placeholder count is the number of ids plus the two language codes, so three ids give 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding positions start at 1, so the ids fill positions 1 to n in list order.
    int _argIndex = 1;
    for (Integer _item : phrasesId) {
      // A null id is bound as SQL NULL, and "phrase_id in (NULL)" matches no row, so that entry
      // adds nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The language codes follow the ids: with three ids, originLang is bound at 4 and
    // destinationLang at 5.
    _argIndex = 1 + _inputSize;
    // A null code is bound as NULL, and "lang = NULL" is never true, so only rows in the other
    // language come back.
    if (originLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originLang);
    }
    _argIndex = 2 + _inputSize;
    if (destinationLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, destinationLang);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
      final int _cursorIndexOfPhraseId = _cursor.getColumnIndexOrThrow("phrase_id");
      // The list is sized to the row count; with no matching rows it is returned empty, never
      // null.
      final List<PhraseDictionary> _result = new ArrayList<PhraseDictionary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhraseDictionary _item_1 = new PhraseDictionary();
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
        final int _tmpPhrase_id;
        _tmpPhrase_id = _cursor.getInt(_cursorIndexOfPhraseId);
        _item_1.setPhrase_id(_tmpPhrase_id);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs even when reading a row throws, so the cursor is always closed and the statement goes
      // back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhraseDictionary> getPhraseDictionary(int phraseId, String originLang,
      String destinationLang) {
    // Single-phrase form of the query above, with three fixed positions: the phrase id at 1,
    // originLang at 2, destinationLang at 3.
    final String _sql = "SELECT * FROM phrase_dictionary WHERE phrase_id = ? AND (lang = ? OR lang = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phraseId);
    _argIndex = 2;
    // As in the list form, a null language code matches nothing, which leaves only rows in the
    // other language.
    if (originLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originLang);
    }
    _argIndex = 3;
    if (destinationLang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, destinationLang);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfSound = _cursor.getColumnIndexOrThrow("sound");
      final int _cursorIndexOfPhraseId = _cursor.getColumnIndexOrThrow("phrase_id");
      final List<PhraseDictionary> _result = new ArrayList<PhraseDictionary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhraseDictionary _item = new PhraseDictionary();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _item.setMeaning(_tmpMeaning);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        _item.setLang(_tmpLang);
        final String _tmpSound;
        _tmpSound = _cursor.getString(_cursorIndexOfSound);
        _item.setSound(_tmpSound);
        final int _tmpPhrase_id;
        _tmpPhrase_id = _cursor.getInt(_cursorIndexOfPhraseId);
        _item.setPhrase_id(_tmpPhrase_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

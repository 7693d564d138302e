/*
 * Implements PhraseCategoriesDao over a RoomDatabase, copying rows of phrase_categories field by
 * field into PhraseCategories objects through their setters. Both methods acquire a pooled
 * RoomSQLiteQuery, run it and resolve the eight column indexes by name before copying rows. They
 * then close the cursor and release the statement in finally, so both are freed even when mapping
 * throws. The list method returns every row ascending by priority. The single method reads only
 * the first row for an id and returns null when there is none.
 */
package com.melvelor.turkishlanguage.model.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melvelor.turkishlanguage.model.entity.PhraseCategories;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhraseCategoriesDao_Impl implements PhraseCategoriesDao {
  // Database that both queries run against, given once by the constructor.
  private final RoomDatabase __db;

  public PhraseCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PhraseCategories> getPhraseCategories() {
    final String _sql = "SELECT * FROM phrase_categories ORDER BY priority";
    // No arguments to bind, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once per query, not once per row. A renamed or missing column throws
      // IllegalArgumentException before any mapping starts.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfEssentialCatIds = _cursor.getColumnIndexOrThrow("essential_cat_ids");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfFadeImage = _cursor.getColumnIndexOrThrow("fade_image");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfStatusColor = _cursor.getColumnIndexOrThrow("status_color");
      // Capacity is the row count, so an empty table gives an empty list, never null.
      final List<PhraseCategories> _result = new ArrayList<PhraseCategories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhraseCategories _item;
        _item = new PhraseCategories();
        final int _tmpId;
        // NULL in id or priority reads as 0, while NULL text columns give null strings.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpEssential_cat_ids;
        // essential_cat_ids is copied as raw text and is not split or parsed here.
        _tmpEssential_cat_ids = _cursor.getString(_cursorIndexOfEssentialCatIds);
        _item.setEssential_cat_ids(_tmpEssential_cat_ids);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpFade_image;
        _tmpFade_image = _cursor.getString(_cursorIndexOfFadeImage);
        _item.setFade_image(_tmpFade_image);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final String _tmpStatus_color;
        _tmpStatus_color = _cursor.getString(_cursorIndexOfStatusColor);
        _item.setStatus_color(_tmpStatus_color);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PhraseCategories getSinglePhraseCategories(int id) {
    final String _sql = "SELECT * FROM phrase_categories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is the only argument and is bound at index 1 as a long.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfEssentialCatIds = _cursor.getColumnIndexOrThrow("essential_cat_ids");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfFadeImage = _cursor.getColumnIndexOrThrow("fade_image");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfStatusColor = _cursor.getColumnIndexOrThrow("status_color");
      final PhraseCategories _result;
      // Only the first row is read, so any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PhraseCategories();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpEssential_cat_ids;
        _tmpEssential_cat_ids = _cursor.getString(_cursorIndexOfEssentialCatIds);
        _result.setEssential_cat_ids(_tmpEssential_cat_ids);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpFade_image;
        _tmpFade_image = _cursor.getString(_cursorIndexOfFadeImage);
        _result.setFade_image(_tmpFade_image);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final String _tmpStatus_color;
        _tmpStatus_color = _cursor.getString(_cursorIndexOfStatusColor);
        _result.setStatus_color(_tmpStatus_color);
      } else {
        // No row for the id yields null rather than an exception, so callers need a null check.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on return and on exception alike, closing the cursor and returning the statement to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }
}

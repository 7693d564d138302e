/*
 * Room data access interface reading phrase_categories, either every row sorted by priority or the
 * single row with a given id.
 */
package com.melvelor.turkishlanguage.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.melvelor.turkishlanguage.model.entity.PhraseCategories;

import java.util.List;

@Dao
public interface PhraseCategoriesDao {

    @Query("SELECT * FROM phrase_categories ORDER BY priority")
    public List<PhraseCategories> getPhraseCategories();

    @Query("SELECT * FROM phrase_categories WHERE id = :id")
    public PhraseCategories getSinglePhraseCategories(int id);
}

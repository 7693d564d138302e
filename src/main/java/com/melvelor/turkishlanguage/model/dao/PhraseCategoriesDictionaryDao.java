/*
 * Room data access interface that fetches phrase_categories_dictionary rows for several category
 * ids in one language, sorted by priority.
 */
package com.melvelor.turkishlanguage.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.melvelor.turkishlanguage.model.entity.PhraseCategoriesDictionary;

import java.util.List;

@Dao
public interface PhraseCategoriesDictionaryDao {

    @Query("SELECT * FROM phrase_categories_dictionary WHERE category_id in (:categoriesId) AND lang = :originLang ORDER BY priority")
    public List<PhraseCategoriesDictionary> getPhraseCDList(List<Integer> categoriesId, String originLang);
}

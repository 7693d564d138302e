/*
 * Room data access interface that fetches essential_categories_dictionary rows for several
 * category ids in one language, sorted by priority.
 */
package com.melvelor.turkishlanguage.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.melvelor.turkishlanguage.model.entity.EssentialCategoriesDictionary;

import java.util.List;

@Dao
public interface EssentialCategoriesDictionaryDao {

    @Query("SELECT * FROM essential_categories_dictionary WHERE category_id in (:categoriesId) AND lang = :originLang ORDER BY priority")
    public List<EssentialCategoriesDictionary> getEssentialCDList(List<Integer> categoriesId, String originLang);
}

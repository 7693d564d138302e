/*
 * Room data access interface that reads essential_categories rows, either every row sorted by
 * priority or only the rows whose ids are in a given array.
 */
package com.melvelor.turkishlanguage.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.melvelor.turkishlanguage.model.entity.EssentialCategories;

import java.util.List;

@Dao
public interface EssentialCategoriesDao {

    @Query("SELECT * FROM essential_categories ORDER BY priority")
    public List<EssentialCategories> getEssentialCategories();

    /**
     * Each array element becomes its own bound placeholder inside the IN list.
     */
    @Query("SELECT * FROM essential_categories WHERE id in (:categoriesId)")
    public List<EssentialCategories> getEssentialCategories(Integer[] categoriesId);
}

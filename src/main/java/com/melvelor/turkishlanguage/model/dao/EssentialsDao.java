/*
 * Room data access interface that lists only the ids of the essentials rows belonging to one
 * category.
 */
package com.melvelor.turkishlanguage.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface EssentialsDao {

    @Query("SELECT id FROM essentials WHERE category_id = :categoryId")
    public List<Integer> getEssentialsId(int categoryId);
}

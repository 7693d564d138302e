/*
 * Declares two Room queries on the phrases table: the ids of every phrase in one category, and one
 * random phrase whose text is 20 to 35 characters long.
 */
package com.melvelor.turkishlanguage.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.melvelor.turkishlanguage.model.entity.Phrases;

import java.util.List;

@Dao
public interface PhrasesDao {
	@Query("SELECT id FROM phrases WHERE category_id = :categoryId")
	public List<Integer> getPhrasesId(int categoryId);
    @Query("SELECT * FROM phrases WHERE LENGTH(phrase) BETWEEN 20 AND 35 ORDER BY RANDOM() LIMIT 1")
    public Phrases getPhrase();
}

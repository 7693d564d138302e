/*
 * Room data access interface returning essential_dictionary rows for a set of essential ids whose
 * language is either the origin or the destination language.
 */
package com.melvelor.turkishlanguage.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.melvelor.turkishlanguage.model.entity.EssentialDictionary;

import java.util.List;

@Dao
public interface EssentialDictionaryDao {

    @Query("SELECT * FROM essential_dictionary WHERE essential_id in (:essentialsId) AND (lang = :originLang OR lang = :destinationLang)")
    public List<EssentialDictionary> getEssentialDictionaries(List<Integer> essentialsId, String originLang, String destinationLang);
}

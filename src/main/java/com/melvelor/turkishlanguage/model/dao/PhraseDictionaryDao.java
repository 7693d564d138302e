/*
 * Room data access interface reading phrase_dictionary rows in either the origin or the
 * destination language, for one phrase id or for a list of them.
 */
package com.melvelor.turkishlanguage.model.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.melvelor.turkishlanguage.model.entity.PhraseDictionary;

import java.util.List;

@Dao
public interface PhraseDictionaryDao {

    @Query("SELECT * FROM phrase_dictionary WHERE phrase_id = :phraseId AND (lang = :originLang OR lang = :destinationLang)")
    public List<PhraseDictionary> getPhraseDictionary(int phraseId, String originLang, String destinationLang);

    /**
     * Applies the same language filter as the single-id query, but for many phrases in one call.
     * Neither query sets an order, so rows arrive in SQLite's order.
     */
    @Query("SELECT * FROM phrase_dictionary WHERE phrase_id in (:phraseIds) AND (lang = :originLang OR lang = :destinationLang)")
    public List<PhraseDictionary> getPhraseDictionaries(List<Integer> phraseIds, String originLang, String destinationLang);

}

/*
 * Room entity for the phrase_dictionary table: each object is one row with a meaning text in one
 * lang, a sound string and a phrase_id. Room fills and stores it through the getters and setters.
 */
package com.melvelor.turkishlanguage.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "phrase_dictionary")
public class PhraseDictionary {
    @PrimaryKey
    private int id;
    private String meaning;
    private String lang;
    private String sound;
    private int phrase_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getPhrase_id() {
        return phrase_id;
    }

    public void setPhrase_id(int phrase_id) {
        this.phrase_id = phrase_id;
    }
}

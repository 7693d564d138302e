/*
 * Room entity for the essential_dictionary table: each object is one row holding a meaning text in
 * one lang, a sound string and an essential_id. Room fills and stores rows through the getters and
 * setters.
 */
package com.melvelor.turkishlanguage.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "essential_dictionary")
public class EssentialDictionary {
    @PrimaryKey
    private int id;
    private String meaning;
    private String lang;
    private String sound;
    /**
     * Room names columns after fields, so the column is essential_id as well.
     */
    private int essential_id;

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

    public int getEssential_id() {
        return essential_id;
    }

    public void setEssential_id(int essential_id) {
        this.essential_id = essential_id;
    }
}

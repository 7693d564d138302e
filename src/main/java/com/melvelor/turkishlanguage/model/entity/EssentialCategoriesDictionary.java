/*
 * Room entity for the essential_categories_dictionary table: each object is one row with a
 * category_id, a lang code, a meaning text in that language and an int priority. Room fills and
 * stores rows through the public getters and setters.
 */
package com.melvelor.turkishlanguage.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "essential_categories_dictionary")
public class EssentialCategoriesDictionary {
    @PrimaryKey
    private int id;
    private int category_id;
    private String lang;
    private String meaning;
    private int priority;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}

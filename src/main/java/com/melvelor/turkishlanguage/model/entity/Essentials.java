/*
 * Room entity for the essentials table: one row with an essential text and a category_id. Room
 * reads and writes it through the getters and setters, and the id is given with the data rather
 * than generated.
 */
package com.melvelor.turkishlanguage.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "essentials")
public class Essentials {
    @PrimaryKey
    private int id;
    private String essential;
    private int category_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEssential() {
        return essential;
    }

    public void setEssential(String essential) {
        this.essential = essential;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }
}

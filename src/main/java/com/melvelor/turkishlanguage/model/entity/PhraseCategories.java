/*
 * Room entity for the phrase_categories table: one row per category with its name, image and
 * fade_image strings, a color and a status_color, an int priority and essential_cat_ids. Room maps
 * each private field to a column of the same name through the getters and setters.
 */
package com.melvelor.turkishlanguage.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "phrase_categories")
public class PhraseCategories implements Serializable {
    @PrimaryKey
    private int id;
    private String name;
    private String image;
    /**
     * Held as one String, so Room stores it in a single text column; any ids in it are packed and
     * split by whoever uses it.
     */
    private String essential_cat_ids;
    private String color;
    private String fade_image;
    private int priority;
    private String status_color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEssential_cat_ids() {
        return essential_cat_ids;
    }

    public void setEssential_cat_ids(String essential_cat_ids) {
        this.essential_cat_ids = essential_cat_ids;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFade_image() {
        return fade_image;
    }

    public void setFade_image(String fade_image) {
        this.fade_image = fade_image;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }
}

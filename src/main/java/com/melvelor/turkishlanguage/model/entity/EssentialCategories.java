/*
 * Room entity for one essential category: an id, a name, two image fields and a priority, with
 * getters and setters that Room uses to read and write the columns. The id column is declared a
 * foreign key to essential_category_id in EssentialCategoriesDictionary and is indexed as
 * essential_categories_id_index.
 */
package com.melvelor.turkishlanguage.model.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(foreignKeys = @ForeignKey(entity = EssentialCategoriesDictionary.class, parentColumns = "essential_category_id", childColumns = "id"), indices = @Index(value = "id", name = "essential_categories_id_index"))
public class EssentialCategories implements Serializable {
	@PrimaryKey
	private int id;
	private String name, fade_image, single_image;
	private int priority;

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getFade_image() {
		return fade_image;
	}

	public void setFade_image(String fade_image) {
		this.fade_image = fade_image;
	}

	public String getSingle_image() {
		return single_image;
	}

	public void setSingle_image(String single_image) {
		this.single_image = single_image;
	}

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
}

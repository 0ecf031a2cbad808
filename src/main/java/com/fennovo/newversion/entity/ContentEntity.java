/*
 * Set once by the constructor and only read through getters afterwards; MainActivity gives every
 * entry the same ic_content icon, and the tests render each one as "name / category".
 */
package com.fennovo.newversion.entity;

/**
 * One content row: its name, its category and the drawable resource of its icon.
 */
public class ContentEntity {

	private String name;
	private String category;
	private int resIcon;

	public ContentEntity(String name, String category, int resIcon) {
		this.name = name;
		this.category = category;
		this.resIcon = resIcon;
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	public int getResIcon() {
		return resIcon;
	}
}

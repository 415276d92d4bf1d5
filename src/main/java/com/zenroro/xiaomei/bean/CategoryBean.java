package com.zenroro.xiaomei.bean;

/**
 * One choice of a filter list (sort order and the like): its id and the name shown.
 */
public class CategoryBean {
	public String id;
	public String name;

	public CategoryBean(String id, String name) {
		this.id = id;
		this.name = name;
	}
}

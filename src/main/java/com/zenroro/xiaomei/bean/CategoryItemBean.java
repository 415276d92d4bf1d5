package com.zenroro.xiaomei.bean;

/**
 * One choice of a picker list. type tells which field the choice is for (0 gender, 2 experience,
 * 3 marital status, ...); isShow marks it as selected in the multi-select lists.
 */
public class CategoryItemBean {
	public int type;
	public String id;
	public String name;
	public boolean isShow;

	public CategoryItemBean(int type, String id, String name) {
		this.type = type;
		this.id = id;
		this.name = name;
	}
}

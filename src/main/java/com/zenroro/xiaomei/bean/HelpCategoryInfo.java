package com.zenroro.xiaomei.bean;

/**
 * Header of a help category: the title, and the category's id.
 */
public class HelpCategoryInfo extends Info {
	public String category_id;
}

/*
 * Holds one welfare option's key and title with an is_check int.
 */
package com.zenroro.xiaomei.bean;

public class RecommendWelfareItem {

	public String key;
	public String title;
	public int is_check;
	
	public RecommendWelfareItem() {
		super();
	}
	
}

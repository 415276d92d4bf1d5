/*
 * Extends BaseBean with one category's title, industry id and group id.
 */
package com.zenroro.xiaomei.bean;

public class MoreMechantDetailItem extends BaseBean{

	public String industry_id;
	public String group_id;
	public String title;
	
}

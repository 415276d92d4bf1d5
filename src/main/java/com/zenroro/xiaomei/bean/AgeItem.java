/*
 * Age range option; implementing Item also gives it the shared Min and Max arrays.
 */
package com.zenroro.xiaomei.bean;

public class AgeItem implements Item{
	public String age_type;
	public String age_min;
	public String age_max;
	public String unit;
	public String is_checked;
}

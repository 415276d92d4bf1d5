/*
 * Three String flags grouped under FastInterviewListItem.icons.
 */
package com.zenroro.xiaomei.bean;

public class FastInterviewListIcons {

	public String is_bonus;
	public String meals;
	public String work_experience_type;
}

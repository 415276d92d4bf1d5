package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * The welfare icons of a job row; an empty value hides its icon.
 */
public class JobListItemIcons implements Serializable {
	public String is_bonus;
	public String res_time;
	public String meals;
	public String is_accommodation;
	public String work_experience_type;
	public String insurance;
}

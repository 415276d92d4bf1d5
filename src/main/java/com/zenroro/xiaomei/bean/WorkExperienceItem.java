/*
 * Serializable work-experience range option with string bounds, unit, type and checked flag.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class WorkExperienceItem implements Serializable {
	public String work_experience_min;
	public String work_experience_max;
	public String work_experience_type;
	public String unit;
	public String is_checked;
}

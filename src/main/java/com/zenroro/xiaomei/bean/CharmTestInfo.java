/*
 * Serializable set of profile answers plus a local photo path, all Strings. The answers cover
 * weight, height, current state, household place, working mode and the expected maximum treatment.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class CharmTestInfo implements Serializable{
	public String expected_treatment_max;
	public String weight;
	public String height;
	public String current_state;
	public String work_experience_index;
	public String house_hold_city;
	public String house_hold_province;
	public String working_mode;
	public String photoPath;
}

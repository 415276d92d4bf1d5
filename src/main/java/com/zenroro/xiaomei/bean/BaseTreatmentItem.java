/*
 * Base treatment range option: type, min and max bounds, unit and a checked flag, all Strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class BaseTreatmentItem implements Serializable{
	public String base_treatment_type;
	public String base_treatment_min;
	public String base_treatment_max;
	public String unit;
	public String is_checked;
}

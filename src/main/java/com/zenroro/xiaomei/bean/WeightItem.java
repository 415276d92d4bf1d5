/*
 * Serializable weight range option whose bounds, unit and checked flag are all strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class WeightItem implements Serializable {
	public String weight_min;
	public String weight_max;
	public String unit;
	public String weight_type;
	public String is_checked;
}

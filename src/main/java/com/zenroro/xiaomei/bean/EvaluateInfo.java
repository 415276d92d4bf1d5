/*
 * Serializable rating input: job and company titles, a comment and four int scores that default to
 * 0.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class EvaluateInfo implements Serializable{
	public String jobTitle;
	public String comment;
	public String companyTitle;
	public int treatmentPoint;
	public int workenviromentPoint;
	public int ontimePoint;
	public int generalPoint;
	public String jobId;
}

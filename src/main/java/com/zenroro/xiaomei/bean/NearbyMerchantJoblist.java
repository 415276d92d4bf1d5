/*
 * Holds one job's id, title and pay range as strings.
 */
package com.zenroro.xiaomei.bean;

public class NearbyMerchantJoblist {

	public String job_id;
	public String title;
	public String base_treatment_min;
	public String base_treatment_max;
	
}

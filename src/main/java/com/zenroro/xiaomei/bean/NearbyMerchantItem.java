/*
 * Holds a nearby merchant's ids, titles and coordinates, with lat and lng kept as strings, plus
 * the merchant's jobs.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class NearbyMerchantItem {

	public String company_title;
	public String company_id;
	public String industry_id;
	public String merchant_title;
	public String merchant_id;
	public String industry_title;
	public String lat;
	public String lng;
	public List<NearbyMerchantJoblist> joblist;
	
}

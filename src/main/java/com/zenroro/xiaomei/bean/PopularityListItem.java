/*
 * Holds one popular merchant entry: merchant, company, brand and contact ids with their titles,
 * the brand logo, a date, and a distance with its unit.
 */
package com.zenroro.xiaomei.bean;

public class PopularityListItem {

	public String merchant_id;
	public String merchant_title;
	public String company_id;
	public String company_title;
	public String brand_id;
	public String brand_title;
	public String date;
	public String dist;
	public String dist_unit;
	public String contact_id;
	public String contact_title;
	public String brand_logo;
	
}

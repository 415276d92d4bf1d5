/*
 * Holds a merchant's full record as strings: ids for the contact, company, industry and each
 * location level, plus address parts, phone, descriptive text, setup and scale details, status
 * flags and map data.
 */
package com.zenroro.xiaomei.bean;

public class MerchantListItem {

	public String merchant_id;
	public String contact_id;
	public String company_id;
	public String industry_id;
	public String title;
	public String logo;
	public String city_id;
	public String province_id;
	public String district_id;
	public String area_id;
	public String street;
	public String address;
	public String telephone;
	public String full_name;
	public String scale;
	public String setup;
	public String comments;
	public String description;
	public String postal_code;
	public String add_time;
	public String status;
	public String is_show;
	public String baidu_map;
	public String traffic_guide;
	public String city;
	
}

/*
 * Company profile with contact, address, map, status and account fields, plus its merchant list;
 * CompanyMerchantIndexData carries it. Every scalar field is a String, so flags such as
 * is_recommend and email_validated are text values, not booleans. CompanyJobInfoDetail repeats
 * most of these fields under the same names.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class CompanyInfo {
	public String password;
	public String country;
	public String user_name;
	public String province;
	public String postal_code;
	public String company_id;
	public String card_index;
	public String full_name;
	public String card_id;
	public String baidu_user_id;
	public String brand_id;
	public String merchantCount;
	public String title;
	public String description;
	public String city;
	public String mobile;
	public String logo;
	public String telephone;
	public String address;
	public String setup;
	public String industry_id;
	public String status;
	public String baidu_map;
	public String contact_id;
	public String platform;
	public String comments;
	public String is_recommend;
	public String email_validated;
	public String street;
	public List<MerchantListItem> merchantList;
	public String add_time;
	public String scale;
	public String active_time;
	public String email;
	
}

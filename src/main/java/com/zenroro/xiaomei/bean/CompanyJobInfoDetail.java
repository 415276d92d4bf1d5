/*
 * Company profile shown with its jobs, carried in EnterpriseInfoData. It shares most field names
 * with CompanyInfo but has no merchant list. It adds industry, google_map, aword and the
 * collection fields.
 */
package com.zenroro.xiaomei.bean;

public class CompanyJobInfoDetail {
	
	public String password;
	public String country;
	public String user_name;
	public String province;
	public String postal_code;
	public String company_id;
	public String card_index;
	public String full_name;
	public String collect_id; 
	/**
	 * Unlike the String flags in this class, the collection flag is an int, so it reads 0 when
	 * never set.
	 */
	public int is_collect;
	public String card_id;
	public String brand_id;
	public String merchantCount;
	public String title;
	public String description;
	public String city;
	public String mobile;
	public String logo;
	public String telephone;
	public String address;
	public String industry;
	public String setup;
	public String industry_id;
	public String status;
	public String baidu_map;
	public String contact_id;
	public String comments;
	public String is_recommend;
	public String email_validated;
	public String street;
	public String add_time;
	public String scale;
	public String active_time;
	public String email;
	public String google_map;
	public String aword;
}

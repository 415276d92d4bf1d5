/*
 * Serializable brand record with logo, description, hot and show flags and a merchant count;
 * EnterpriseInfoData pairs it with company info and jobs.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class BrandInfoDetail implements Serializable{
	public String brand_id;
	public String group_id;
	public String logo;
	public String title;
	public String industry;
	public String description;
	public String aword;
	public String is_hot;
	public String status;
	public String is_show;
	public String add_time;
	public String industry_id;
	public String bg_color;
	public String merchantCount;
	public String order_index;
}

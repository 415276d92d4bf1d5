/*
 * Holds one job entry as listed under a merchant. It has the same public fields as JobListItem
 * except lat, lng, position_count and position_count_title, so code that reads those fields cannot
 * take this type in place of JobListItem. It is marked Serializable.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class JobListItemForMerchant implements Serializable{

	public String id;
	public String job_id;
	public String job_title;
	public String company_id;
	public String company_title;
	public String logo;
	public String title;
	public String biglogo;
	/**
	 * The distance is a string, and its unit is kept apart in dist_unit, so both are needed to
	 * read a distance.
	 */
	public String dist;
	public String dist_unit;
	public String date;
	public String add_time;
	public String address;
	/**
	 * The pay comes as base_treatment plus min, max and unit strings; none of these is numeric, so
	 * any comparison needs parsing first.
	 */
	public String base_treatment;
	public String base_treatment_min;
	public String base_treatment_max;
	public String base_treatment_unit;
	public String head_count;
	public String res_time;
	public String rewards_type;
	public String merchant_id;
	public String merchant_title;
	public String job_logo;
	public String interview_time;
	public String interview_id;
	public String sub_title;
	public String button_title;
	public String apply_status;
	public String job_status;
	public String status;
	public String keyword;
	public String is_new;
	public String is_click;
	public String resume_id;
	public String merchantcount;
	public String merchantcount_title;
	public String is_bonus;
	public String meals;
	public String is_accommodation;
	public String insurance;
	public String position_id;
	public String apply_id;
	public String contact;
	public String first_salary;
	public JobListItemIcons icons;
	public String commentNiceCount;
	public String work_experience_type;
	/**
	 * Mirrors JobListItem.is_apply, where 0 marks not applied and 1 applied; as an int it defaults
	 * to 0 until set.
	 */
	public int is_apply;
	public String aword;
	public String phone_number;
	public String route;
	public String logo1;
	public String small_logo;
	public String brandLogo;
	
}

/*
 * One row joining job, company and merchant data with an applicant's resume, expectations, and
 * apply and visit times, plus an icons group. Most fields are Strings. A few ids and flags are
 * ints, which read 0 when a value was never set, so for those fields 0 cannot be told apart from
 * missing.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class FastInterviewListItem implements Serializable{

	public String add_time;
	public String apply_addtime;
	public String province_id;
	public String age;
	public String country;
	public String mobile_phone;
	public String base_treatment;
	public String expected_treatment_type;
	/**
	 * The experience range is split into min and max fields placed apart in the class;
	 * base_treatment and expected_treatment follow the same min and max pattern.
	 */
	public String work_experience_min;
	public String base_treatment_max;
	public String city;
	public String expected_job_place;
	public String count_character;
	/**
	 * describe is an int, unlike the String counts near it.
	 */
	public int describe;
	public String the_duty_time;
	public String job_status;
	/**
	 * is_go_home is an int, while most other is_ flags here are Strings.
	 */
	public int is_go_home;
	public String work_experience_max;
	public String update_time;
	public String job_id;
	public String res_time;
	public String perfect_level;
	public String user_id;
	/**
	 * district, area_id and district_id are ints, but city_id and province_id are Strings.
	 */
	public int district;
	public int area_id;
	public String merchant_title;
	public String job_title;
	public int district_id;
	public String company_title;
	public String visit_num;
	public String working_mode;
	public String expected_treatment_max;
	public String present_address;
	public String profile;
	public String start_time;
	public String accommodation;
	public String logo;
	public String expected_city;
	/**
	 * expected_desire and expected_country are ints; the other expected_ fields are Strings.
	 */
	public int expected_desire;
	public String meals;
	public String experience_industry_id;
	public String insurance;
	public String expected_job_position;
	public String dist_unit;
	public String marital_status;
	public String language;
	public String job_logo;
	public String resume_id;
	public String height;
	public String visit_time;
	public String merchant_id;
	public String weight;
	public String dist;
	public String expected_job_area;
	public String sub_title;
	public String base_treatment_unit;
	public String is_show;
	public String current_state;
	public String prev_visit_time;
	/**
	 * Three numbered logo slots, separate from logo and job_logo.
	 */
	public String logo_3;
	public String logo_2;
	public String logo_1;
	public String province;
	public String address;
	public int expected_country;
	public String expected_treatment_min;
	public String date;
	public String is_bonus;
	public int experience_job_id;
	public String status;
	public String first_language_id;
	public String expected_district;
	public String baidu_map;
	public String title;
	public String city_id;
	public String house_hold_province;
	public String work_experience_type;
	public String family_name;
	public String count_skills;
	public String expected_province;
	public String base_treatment_min;
	public String count_language;
	public String is_deleted;
	public String birthday;
	public String end_time;
	public String area;
	public String apply_status;
	public String gender;
	public String expected_area;
	public String state;
	public String head_count;
	public String highest_degree;
	public String is_waitting;
	public String company_id;
	public String given_name;
	public String house_hold;
	public String work_experience;
	public String house_hold_city;
	
	/**
	 * Nested flags. is_bonus, meals and work_experience_type also exist as top-level fields of
	 * this class, so the two copies can hold different values.
	 */
	public FastInterviewListIcons icons;
}

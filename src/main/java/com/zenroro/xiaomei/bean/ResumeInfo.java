/*
 * Holds a stored resume's fields as strings: ids, names, contact, location, three photo slots,
 * language, birthday, degree, expected job and pay, experience range, body measures, counts of
 * languages, characters and skills, and status and deletion flags. It is marked Serializable.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class ResumeInfo implements Serializable{

	public String resume_id;
	public String title;
	public String full_name;
	public String gender;
	public String mobile_phone;
	public String city;
	public String province;
	public String country;
	public String logo_1;
	public String logo_2;
	public String logo_3;
	public String first_language_id;
	/**
	 * family_name and given_name sit beside full_name, and nothing here joins them, so each one
	 * must be set separately.
	 */
	public String family_name;
	public String given_name;
	public String language;
	public String count_language;
	public String birthday;
	public String marital_status;
	public String highest_degree;
	public String expected_job_place;
	public String expected_job_position;
	public String expected_treatment_type;
	public String expected_treatment_min;
	public String expected_treatment_max;
	public String present_address;
	public String work_experience_type;
	public String work_experience_min;
	public String work_experience_max;
	public String the_duty_time;
	public String weight;
	public String height;
	public String count_character;
	public String count_skills;
	public String house_hold;
	public String is_show;
	public String status;
	public String age;
	public String original_id;
	public String add_time;
	public String user_id;
	public String address;
	public String is_deleted;
	
}

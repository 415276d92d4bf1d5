/*
 * Holds one person's resume details as strings, covering identity, contact, age, education,
 * expected job and pay, location, experience range and body measures. Height and weight appear
 * twice: once as single values, and again as a unit with a min and max. It is marked Serializable.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class PersonalDetail implements Serializable{

	public String resume_id;
	public String title;
	public String full_name;
	public String gender;
	public String mobile_phone;
	public String birthday;
	public String age;
	public String highest_degree;
	public String expected_job_position;
	public String address;
	public String country;
	public String marital_status;
	/**
	 * Expected pay is a min and max pair whose type is in expected_treatment_type; all are
	 * strings, so numeric checks need parsing first.
	 */
	public String expected_treatment_min;
	public String expected_treatment_max;
	public String logo1;
	public String logo2;
	public String logo3;
	public String expected_treatment_type;
	public String house_hold;
	public String city;
	public String language;
	public String work_experience_type;
	public String present_address;
	
	public String province;
	public String expected_job_place;
	public String character;
	public String work_experience_min;
	public String work_experience_max;
	public String on_board_time;
	public String status;
	public String weight;
	public String height;
	public String languageIndex;
	public String characterIndex;
	public String the_duty_time;
	
	public String HeightTyper;//身高单位
	/**
	 * These min and max strings pair with the unit held in HeightTyper.
	 */
	public String HeightMin;
	public String HeightMax;
	
	public String WeightTyper;//体重单位
	/**
	 * These min and max strings pair with the unit held in WeightTyper.
	 */
	public String WeightMin;
	public String WeightMax;
	
}

/*
 * Holds one resume as it appears in a list, mostly as strings: ids, names, photo slots, location,
 * expected job and pay, experience, body measures, several count fields, and status and deletion
 * flags. It is marked Serializable, and its only int fields are is_full and currentPosition.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class ResumeListItem implements Serializable{

	public String resume_id;
	public String title;
	public String house_hold;//户口
	public String add_time;
	public String status;
	public String marital_status;//婚史
	public String expected_job_place;//期望的工作地点
	public String expected_job_position;//期望工作
	/**
	 * This single pay string sits beside the min and max pair, so a resume may carry its expected
	 * pay in either form.
	 */
	public String expected_job_treatment;//期望的待遇
	public String expected_treatment_min;
	public String expected_treatment_max;
	public String is_show;
	public String user_id;
	public String aword;
	public String work_experience_type;
	public String work_experience_min;
	public String work_experience_max;
	public String the_duty_time;//最近就职时间
	public String is_deleted;
	public String weight;
	public String height;
	public String rstatus;
	public String apply_id;
	public String count_work_experience;//工作经历数
	public String count_language;
	public String first_language_id;
	public String count_skills;
	public String count_character;
	public String count_education_experience;
	public String present_address;
	public String age;
	
	public String logo;//头像
	/**
	 * Names come as family, given, full and true_name fields; none of them is derived from another
	 * in this class.
	 */
	public String family_name;//姓氏
	public String given_name;
	public String highest_degree;//最高学历
	public int is_full;//简历信息是否完成（0：否；1：是）
	public String country;
	public String city;
	public String work_experience;//工作经历
	public String full_name;
	public String logo_1;
	public String logo_2;
	public String logo_3;
	public String gender;
	public String true_name;//		string	Y	真实姓名
	public String province;//	string	Y	所在省份
	public String address;//	string	Y	详细地址
	public String on_board_time;
	public String original_id;
	public String language;//语言
	/**
	 * No other resume type here has this int; it defaults to 0 until it is set.
	 */
	public int currentPosition;
	
}

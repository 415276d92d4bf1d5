/*
 * Serializable record of one job posting's basic details, with every field held as a String,
 * including counts, flags and numeric bounds. Ranges come as min/max pairs, and most have a
 * matching *_type field, such as age_type, height_type or base_treatment_type. Nothing here
 * combines or checks these values, so callers must parse the strings and handle empty or missing
 * values themselves.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * Description:招聘基本信息
 */
public class SimpleRecuitDetail implements Serializable {

    public String company_id;
    public String job_id;
    public String position_id;
    /**
     * merchantIndex and the other *Index fields, such as languageIndex, are raw strings whose
     * format this class does not define.
     */
    public String merchantIndex;
    public String responsibilityIndex;
    public String title;
    public String industry_id;//行业
    public String head_count;//人数
    public String age_type;//年龄类型
    /**
     * Lower bound of the age range. With age_max it forms a pair that must be parsed before any
     * numeric comparison, since both are strings.
     */
    public String age_min;
    public String age_max;
    public String work_experience_type;
    public String work_experience_min;
    public String work_experience_max;
    public String house_hold;
    public String education;
    public String marital_status;
    public String body_status;
    public String height_min;
    public String height_max;
    public String weight_min;
    public String weight_max;
    public String height_type;
    public String weight_type;
    public String face;
    public String base_treatment_type;//底薪类型(0/保密/具体)
    /**
     * Salary bounds, read together with base_treatment_type; they arrive as text like every other
     * field.
     */
    public String base_treatment_min;
    public String base_treatment_max;
    public String is_commission;//提成
    public String year_end_bonus;//年终奖
    public String is_bonus;//奖金
    public String work_time;//上班时间
    public String responsibility;//工作职责
    public String description;//任职要求
    public String require;
    public String insurance;//保险
    public String languageIndex;//语言
    public String certificateIndex;//证书
    public String characterIndex;//要求
    public String status;//状态
    public String add_time;
    public String end_time;
    public String start_time;
    public String res_time;
    public String validity_time;
    public String address;
    public String city;
    public String is_accommodation;
    public String logo1;
    public String logo2;
    public String logo3;
    public String meals;
    public String allowance;
    public String is_show;
    public String closting_deposit;
    public String responsibility_text;
    public String is_sick_leave;
    public String hair;
    public String country;
    public String province;
    /**
     * The count_* fields hold tallies as strings next to matching text fields such as language,
     * certificate and skill. Nothing in this class keeps a count in step with its text.
     */
    public String count_certificate;
    public String count_character;
    public String count_language;
    public String count_merchant;
    public String count_responsibility;
    public String count_skills;
    public String language;
    public String certificate;
    public String character;
    public String skill;
    public String body;//身体要求
    public String is_hair_color;
    public String is_hair_free;
    public String full_attendence;
    public String gender;
    public String welfareBenefit;
}

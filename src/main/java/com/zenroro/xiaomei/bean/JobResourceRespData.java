/*
 * Holds the option lists for job attributes, one list per attribute. Most lists use the shared
 * TitleIdItem type. Work experience, pay, age, height, weight, responsibility, language,
 * certificate and character each use their own item type. Any list left unset stays null, so a
 * reader should check a list before iterating it.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

public class JobResourceRespData implements Serializable{

	public List<TitleIdItem> gender;
	public List<TitleIdItem> marital_status;
	public List<TitleIdItem> education;
	public List<TitleIdItem> hair;
	public List<TitleIdItem> body;
	public List<TitleIdItem> face;
	public List<TitleIdItem> insurance;
	public List<TitleIdItem> validity_time;
	public List<TitleIdItem> closting_deposit;
	public List<WorkExperienceItem> work_experience;
	public List<TitleIdItem> full_attendence;
	public List<TitleIdItem> year_end_bonus;
	public List<TitleIdItem> work_time;
	public List<TitleIdItem> res_time;
	public List<BaseTreatmentItem> base_treatment;
	public List<TitleIdItem> allowance;
	public List<TitleIdItem> meals;
	public List<TitleIdItem> head_count;
	public List<TitleIdItem> house_hold;
	public List<AgeItem> age;
	public List<HeightItem> height;
	public List<WeightItem> weight;
	public List<ResponsibilityItem> responsibilityList;
	public List<LanguageListItem> languageList;
	public List<CertificateListItem> certificateList;
	public List<CharacterListItem> characterList;
	
	public JobResourceRespData() {
		super();
	}
	
}

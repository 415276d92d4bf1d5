/*
 * Gathers what a resume preview shows: education and work entries, base resume details, a
 * self-assessment text and character tags.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class MyResumePreviewInfoData{

	public List<EducationlistItem> educationList;//教育经历信息list
	public List<WorkList> workList;//工作经历信息list
	public PreviewResumeInfo resumeInfo;
	public String resumeAword;//自我评价标签
	public List<CharacterListItem> characterList;
	
	public MyResumePreviewInfoData() {
		super();
	}
	
}

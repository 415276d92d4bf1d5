package com.zenroro.xiaomei.bean;

import java.util.List;

/**
 * The resume as previewed: ResumeInfo plus the life photos, the self-introduction and the
 * summary lines.
 */
public class PreviewResumeInfo extends ResumeInfo {
	public List<ResumePhotoListItem> photoList;
	public String profile;
	public String aword;
	public String baseInfo;
	public String expectedInfo;
	public String expected_job_area;
}

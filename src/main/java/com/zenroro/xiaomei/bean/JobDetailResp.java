/*
 * Extends BaseBean with one job's detail record, two lists of other jobs with their captions, and
 * a resume id.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class JobDetailResp extends BaseBean{

	public JobDetailData list;//详细列表
	public List<JobListItem> NearJobList;//附近岗位
	public List<JobListItem> OtherJobList;//相似岗位
	public String title1;//相似岗位title
	public String title2;//附近岗位title
	public String resume_id;//我发布的简历id
	
}

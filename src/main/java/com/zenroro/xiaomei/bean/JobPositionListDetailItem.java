/*
 * Links one position id and title to its industry and group ids.
 */
package com.zenroro.xiaomei.bean;

public class JobPositionListDetailItem {

	
	public String industry_id;//行业id
	public String group_id;//分组id
	public String position_id;//职位id
	public String position_title;//职位title
	public String group_title;
	
}

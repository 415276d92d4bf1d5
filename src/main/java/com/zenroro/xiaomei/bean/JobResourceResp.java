/*
 * Extends BaseBean with a full option set and an age-only set.
 */
package com.zenroro.xiaomei.bean;

public class JobResourceResp extends BaseBean{

	public JobResourceRespData list;//工作资源
	public JobResourceRespData_General list_General;//工作资源(年龄)
	
}

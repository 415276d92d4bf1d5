package com.zenroro.xiaomei.bean;

/**
 * A page of jobs, as SubscribeListResp, with the banner under the list and the user's resume id.
 */
public class JobListResp extends SubscribeListResp {
	public FooterInfo footerInfo;
	public String resume_id;
}

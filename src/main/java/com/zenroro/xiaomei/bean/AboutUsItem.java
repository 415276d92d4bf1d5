package com.zenroro.xiaomei.bean;

/**
 * One entry of AboutUsResp: the page title and its url.
 */
public class AboutUsItem {
	public String title;
	public String url;
}

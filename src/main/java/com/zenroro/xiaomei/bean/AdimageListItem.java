/*
 * Serializable holder of one ad image entry, every field a public String with no behavior;
 * FindData carries a list of these.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class AdimageListItem implements Serializable{
	public String title;
	public String link_type;
	public String photo;
	public String link_id;
	public String ad_image;
	public String start_date;
	public String end_date;
	public String order_index;
	public String is_show;
	public String link_url;
	public String is_checked;
	public String description;
	public String id;
	public String other_id;
	public String topic_id;
	
	/**
	 * Share title, text and link are kept alongside the ad fields.
	 */
	public String share_title;
	public String share_content;
	public String share_url;
	
}

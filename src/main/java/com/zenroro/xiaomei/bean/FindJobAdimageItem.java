/*
 * Ad image entry like AdimageListItem, but it adds index_id, category_id and add_time, lacks id,
 * topic_id and the share fields, and is not Serializable.
 */
package com.zenroro.xiaomei.bean;

public class FindJobAdimageItem {
	public String index_id;
	public String category_id;
	public String title;
	public String link_type;
	public String photo;
	public String link_id;
	public String ad_image;
	public String start_date;
	public String end_date;
	public String order_index;
	public String is_show;
	public String add_time;
	public String link_url;
	public String is_checked;
	public String description;
	public String other_id;

	
}

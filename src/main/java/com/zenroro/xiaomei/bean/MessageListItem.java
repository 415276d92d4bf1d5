package com.zenroro.xiaomei.bean;

/**
 * One message. link_type ("topic", "interview", "url", "item") tells what link_id or url opens;
 * is_read is "1" once read. A row with a null id is the load-more placeholder.
 */
public class MessageListItem {
	public String id;
	public String title;
	public String circle_title;
	public String content;
	public String add_time;
	public String logo;
	public String is_read;
	public String link_type;
	public String link_id;
	public String url;
}

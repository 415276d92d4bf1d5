package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A topic's detail. currentPosition is the row it came from in the caller's list; it is sent back
 * so the row takes the new counts.
 */
public class TopicDetailData implements Serializable {
	public String user_id;
	public String user_name;
	public String logo;
	public String title;
	public String content;
	public String html_content;
	public String address;
	public String add_time_show;
	public String count_good;
	public String count_share;
	public String count_review;
	public int good_for_me;
	public List<TopicDetailPhoto> photo;
	public List<TopicDetailPhoto> photos;
	public ShareList shareList;
	public int currentPosition;
}

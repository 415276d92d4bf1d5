package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * One review of a topic; is_reply "1" means it answers to_user_name.
 */
public class TopicDetailReviewItem implements Serializable {
	public String item_id;
	public String topic_id;
	public String from_user_id;
	public String from_user_name;
	public String from_user_logo;
	public String to_user_name;
	public String is_reply;
	public String content;
	public String add_time;
}

/*
 * Extends BaseBean with a push message's type, title and link, plus the ids of the merchant,
 * apply, topic, job or interview it points to.
 */
package com.zenroro.xiaomei.bean;

public class PushMessageContengBean extends BaseBean{

	public String title;
	public String type;//推送类型
	public String item_id;
	public String url;//HTML的URL
	public String merchant_title;
	public String merchant_id;
	public String apply_id;
	public String topic_id;
	public String job_id;
	public String interview_id;//面试id
	
}

/*
 * Extends BaseBean and carries one TopicDetailData object in its list field.
 */
package com.zenroro.xiaomei.bean;

public class TopicDetailResp extends BaseBean {
	public TopicDetailData list;
}

/*
 * Holds TopicDetailReviewItem entries in list next to a PageInfo object.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class TopicReviewResp extends BaseBean {
	public PageInfo pageInfo;
	public List<TopicDetailReviewItem> list;
}

package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The latest reviews shown under a topic row.
 */
public class ReviewList implements Serializable {
	public List<TopicDetailReviewItem> list;
}

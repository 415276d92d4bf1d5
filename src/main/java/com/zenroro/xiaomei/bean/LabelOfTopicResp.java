/*
 * Extends BaseBean with a page of topic labels and its paging details.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

/**
 * 文件名：LabelOfTopicResp.java
 * 描述：获取topic标签数据的response 
 */
public class LabelOfTopicResp extends BaseBean{
	
	public PageInfo pageInfo;
	
	public List<LabelOfTopic> list;
}

/*
 * Holds one topic label's title, two logos, a group id and a checked flag.
 */
package com.zenroro.xiaomei.bean;

/**
 * 文件名：LabelOfTopic.java
 * 描述：每一个topic的字段 
 */
public class LabelOfTopic extends BaseBean{
	
	public String title;
	
	public String logo;
	
	public String logo1;
	
	public int checked;//为1的时候标记为new
	
	public int group_id;

}

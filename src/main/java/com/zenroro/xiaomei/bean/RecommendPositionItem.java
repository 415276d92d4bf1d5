/*
 * Holds one recommended position's ids, title, type, link, logo, time, sort and status strings,
 * plus an is_check int.
 */
package com.zenroro.xiaomei.bean;

public class RecommendPositionItem {

	public String id;
	public String position_id;
	public String city_id;
	public String title;
	public String type;
	public String url;
	public String logo;
	public String add_time;
	public String sort;
	public String status;
	public int is_check;
	
}

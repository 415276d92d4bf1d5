/*
 * One area entry, linked to its city and district by id; nested in CityDistrictListItem.areaList.
 */
package com.zenroro.xiaomei.bean;

public class AreaListItem {
	public String area_id;
	public String city_id;
	public String title;
	public String district_id;
	public String is_show;
	public String status;
	public String order_index;
	public String add_time;
}

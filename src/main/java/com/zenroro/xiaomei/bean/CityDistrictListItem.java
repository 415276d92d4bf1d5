/*
 * District of a city with its AreaListItem entries; its time field is addtime, unlike add_time in
 * AreaListItem.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class CityDistrictListItem {
	public String city_id;
	public String title;
	public String district_id;
	public String is_show;
	public List<AreaListItem> areaList;
	public String status;
	public String order_index;
	public String addtime;
}

/*
 * Data holder for one district of a city, with its areas; every scalar field is a String.
 */
package com.zenroro.xiaomei;

import java.util.List;

public class CityDistrictListItem {
	public String district_id;
	public String title;
	public String order_index;
	public String is_show;
	public String status;
	public String addtime;
	public String city_id;
	public List<AreaListItem> areaList;
}

package com.zenroro.xiaomei.bean;

/**
 * One row of an address list: a province, city, district or area, by which of the ids is set.
 */
public class AddressItemBean {
	public String title;
	public String country_id;
	public String province_id;
	public String city_id;
	public String district_id;
	public String area_id;
	public String is_list;
	public String is_show;
	public String is_hot;
	public String order_index;
	public String status;
	public String addtime;
}

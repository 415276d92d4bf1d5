/*
 * Response bean that adds a list of CityDistrictListItem districts to BaseBean's fields.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class CityDistrictListResp extends BaseBean {
	public List<CityDistrictListItem> list;
}

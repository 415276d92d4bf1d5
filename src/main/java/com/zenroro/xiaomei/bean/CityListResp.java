/*
 * Response bean that adds a list of CityListItem groups to BaseBean's fields.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class CityListResp extends BaseBean {
	public List<CityListItem> list;
}

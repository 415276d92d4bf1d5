/*
 * Server reply carrying a list of city districts next to the BaseBean status.
 */
package com.zenroro.xiaomei;

import com.zenroro.xiaomei.bean.BaseBean;

import java.util.List;

public class CityDistrictListResp extends BaseBean {

	public List<CityDistrictListItem> list;
}

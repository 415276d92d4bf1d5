/*
 * Brand group within an industry, holding its BrandListData entries; CharmBrandListItem nests a
 * list of these.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class BrandGroupList {
	public List<BrandListData> brandList;
	public String add_time;
	public String group_id;
	public String industry_id;
	public String is_show;
	public String status;
	public String title;
	public String order_index;
}

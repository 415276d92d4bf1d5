/*
 * Industry entry with its brand groups, giving industry, then group, then brand nesting through
 * BrandGroupList and BrandListData.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class CharmBrandListItem {
	public List<BrandGroupList> brandGroupList;
	public String description;
	public String industry_id;
	public String title;
	public String status;
	public String is_use;
	public String is_show;
	public String add_time;
}

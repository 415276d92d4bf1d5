/*
 * Brand details together with the brand's merchant list, carried as the list field of
 * BrandIndexResp. count and the other numbers are kept as Strings.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class BrandIndexData {
	public List<MerchantListItem> merchantList;
	public String status;
	public String description;
	public String title;
	public String brand_id;
	public String group_id;
	public String logo;
	public String is_hot;
	public String is_show;
	public String add_time;
	public String industry_id;
	public String bg_color;
	public String count;
	public String order_index;
}

/*
 * Brand entry nested in BrandGroupList.brandList.
 */
package com.zenroro.xiaomei.bean;

public class BrandListData {
	public String group_id;
	public String brand_id;
	public String industry_id;
	public String logo;
	public String title;
	
	/**
	 * Selection state stored on the entry itself.
	 */
	public String selectedStatus;
}

/*
 * Holds one position's id with its industry and category group details.
 */
package com.zenroro.xiaomei.bean;

public class MerchantPositionListDetailItem {

	public String industry_id;
	public String industry_title;
	public String group_id;
	public String category_title;
	public String position_id;
	
}

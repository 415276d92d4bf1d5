/*
 * Position entry within an industry, with a selection state held as a String.
 */
package com.zenroro.xiaomei.bean;

public class ExpectedJobPositionListItem {
	public String industry_id;
	public String position_id;
	public String title;
	
	public String selectedStatus;
}

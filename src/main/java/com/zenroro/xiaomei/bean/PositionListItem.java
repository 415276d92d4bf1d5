/*
 * Holds one position id and title with an int is_check flag.
 */
package com.zenroro.xiaomei.bean;

public class PositionListItem {

	public String position_id;
	public String title;
	public int is_check;
	
}

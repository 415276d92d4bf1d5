/*
 * Plain holder for one area record, with every field kept as a string.
 */
package com.zenroro.xiaomei;

public class AreaListItem {
	 public String area_id;
	 public String title;
	 public String order_index;
	 public String status;
	 public String is_show;
	 public String add_time;
	 public String city_id; 
	 public String  district_id;
	 	
	

}

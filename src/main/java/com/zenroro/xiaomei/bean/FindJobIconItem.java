/*
 * Serializable icon entry linking a group, industry and position by id, with their titles, an
 * icon, url, type and use flag.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class FindJobIconItem implements Serializable{
	 public String group_id;
	 public String industry_id;
	 public String position_id;
	 public String group_title;
	 public String title;
     public String position_title;
     public String is_use;
     public String icon;
     public String url;
     public String type;
}

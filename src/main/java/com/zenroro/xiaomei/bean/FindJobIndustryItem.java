/*
 * Serializable industry entry with title, description, photo and show, use and status flags.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class FindJobIndustryItem implements Serializable{
	public String status;
	public String description;
	public String title;
	public String industry_id;
	public String add_time;
	public String is_show;
	public String photo;
	public String is_use;
}

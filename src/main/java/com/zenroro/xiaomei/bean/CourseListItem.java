/*
 * Serializable course entry with id, title, logo, status, show flag and description, all Strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class CourseListItem implements Serializable{
	public String course_id;
	public String title;
	public String logo;
	public String status;
	public String add_time;
	public String is_show;
	public String description;
}

/*
 * One collected company entry for a user, with the company's job count in countJob plus link type
 * and id fields, all Strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class CollectCompanyListItem implements Serializable{
	public String status;
	public String countJob;
	public String company_title;
	public String is_show;
	public String link_type;
	public String link_id;
	public String add_time;
	public String company_id;
	public String id;
	public String user_id;
	
}

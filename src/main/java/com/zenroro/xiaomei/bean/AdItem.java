/*
 * Plain Serializable holder of one ad entry: six public String fields and no behavior.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class AdItem implements Serializable{
	public String link_id;
	public String title;
	public String link_type;
	public String other_id;
	public String ad_image;
	public String link_url;
}

/*
 * Holds a rule's title, description, link and an is_show string flag.
 */
package com.zenroro.xiaomei.bean;

public class Rules {

	public String title;
	public String description;
	public String url;
	public String is_show;
	
	public Rules() {
		super();
	}
	
}

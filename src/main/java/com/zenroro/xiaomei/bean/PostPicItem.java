/*
 * Holds a picture's title with both a url string and a path string.
 */
package com.zenroro.xiaomei.bean;

public class PostPicItem {

	public String title;
	public String url;
	public String path;
	
	public PostPicItem() {
		super();
	}
	
}

/*
 * Plain holder for one album image's fields, with every value stored as a String.
 */
package com.zenroro.xiaomei.bean;

public class UploadAlbumItem {
	public String image_id;
	public String link_id;
	public String add_time;
	public String image_url;
	public String content;
	public String status;
	public String is_show;
}

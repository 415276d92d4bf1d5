/*
 * Single title String, used as CityListItem.info.
 */
package com.zenroro.xiaomei.bean;

public class Info {
	public String title;
}

/*
 * Extends BaseBean; its list field holds one UpdateInfo, not a collection.
 */
package com.zenroro.xiaomei.bean;

public class UpdateResp extends BaseBean {
	public UpdateInfo list;
}

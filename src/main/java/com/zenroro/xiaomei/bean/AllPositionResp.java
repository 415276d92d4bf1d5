/*
 * Response bean that adds paging info and an AllPositionList to BaseBean's common fields.
 */
package com.zenroro.xiaomei.bean;

public class AllPositionResp extends BaseBean {
	public PageInfo page;
	public AllPositionList list;
}

/*
 * Extends BaseBean with a page of link entries and paging details.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class LinkListResp extends BaseBean{
	
	public PageInfo pageInfo;
	
	public List<LinkListItem> list;

}

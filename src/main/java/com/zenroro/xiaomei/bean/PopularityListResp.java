/*
 * Extends BaseBean with a page of popularity entries and paging details.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class PopularityListResp extends BaseBean{

	public List<PopularityListItem> list;
	public PageInfo pageInfo;
	
}

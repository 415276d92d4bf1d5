/*
 * Extends BaseBean with a page of JobListItem entries and paging details.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class SendListResp extends BaseBean{

	public PageInfo pageInfo;
	public List<JobListItem> list;
	
}

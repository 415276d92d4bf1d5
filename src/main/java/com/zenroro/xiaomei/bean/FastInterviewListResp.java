/*
 * Response bean with a list of FastInterviewListItem rows and paging info.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class FastInterviewListResp extends BaseBean {
	
	public List<FastInterviewListItem> list;
	public PageInfo pageInfo;

}

/*
 * Response bean that adds a list of AppsItem and paging info to BaseBean's fields.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class AppsResp extends BaseBean {
	public List<AppsItem> list;
	public PageInfo pageInfo;
}

/*
 * Response bean with a review list, paging info and a float average.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class EvaluateListResp extends BaseBean {
	public List<EvaluateListItem> list;
	public PageInfo pageInfo;
	public float average;
}

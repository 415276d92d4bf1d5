/*
 * Response bean that adds a list of ExpectedJobPositionListItem to BaseBean's fields.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class ExpectedJobPositionListResp extends BaseBean {
	public List<ExpectedJobPositionListItem> list;
}

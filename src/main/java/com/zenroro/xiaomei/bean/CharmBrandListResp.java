/*
 * Response bean that adds a list of CharmBrandListItem industries to BaseBean's fields.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class CharmBrandListResp extends BaseBean {
	public List<CharmBrandListItem> list;
}

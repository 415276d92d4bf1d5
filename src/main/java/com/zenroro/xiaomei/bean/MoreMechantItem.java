/*
 * Extends BaseBean with a titled group of category entries in cate_list.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class MoreMechantItem extends BaseBean{

	public String title;
	public List<MoreMechantDetailItem> cate_list;
	
}

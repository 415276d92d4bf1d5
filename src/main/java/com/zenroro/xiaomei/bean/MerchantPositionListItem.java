/*
 * Groups merchant position entries under an industry, with the industry's id and titles.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

/*
 * 岗位搜索条件的数据结构
 */
public class MerchantPositionListItem {

	public String title;//行业title
	public String industry_id;
	public String industry_title;
	public List<MerchantPositionListDetailItem> list;
	
}

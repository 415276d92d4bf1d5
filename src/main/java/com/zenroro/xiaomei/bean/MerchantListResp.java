/*
 * Extends BaseBean with a page of merchant summaries, paging and footer details, and a resume id.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class MerchantListResp extends BaseBean{

	public List<MerchantListDetailItem> list;
	public PageInfo pageInfo;
	public FooterInfo footerInfo;
	public String resume_id;
	
}

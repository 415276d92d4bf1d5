/*
 * Extends BaseBean with one merchant's details, paging, footer details and a resume id.
 */
package com.zenroro.xiaomei.bean;

public class MerchantInfoResp extends BaseBean{

	public MerchantInfoDetailItem list;
	public PageInfo pageInfo;
	public FooterInfo footerInfo;
	public String resume_id;
	
}

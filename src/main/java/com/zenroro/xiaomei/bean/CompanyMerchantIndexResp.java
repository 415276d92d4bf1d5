/*
 * Response bean whose list field is a single CompanyMerchantIndexData object.
 */
package com.zenroro.xiaomei.bean;

public class CompanyMerchantIndexResp extends BaseBean {
	public CompanyMerchantIndexData list;
}

/*
 * Wraps one CompanyInfo as the list payload of CompanyMerchantIndexResp.
 */
package com.zenroro.xiaomei.bean;

public class CompanyMerchantIndexData {
	public CompanyInfo companyInfo;
}

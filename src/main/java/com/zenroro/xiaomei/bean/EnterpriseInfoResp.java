/*
 * Response bean pairing one EnterpriseInfoData with paging info.
 */
package com.zenroro.xiaomei.bean;

public class EnterpriseInfoResp extends BaseBean {
	public EnterpriseInfoData list;
	public PageInfo pageInfo;
}

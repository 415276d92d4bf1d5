/*
 * Response bean whose list field is one InvitationInfoData.
 */
package com.zenroro.xiaomei.bean;

public class InvitationInfoResp extends BaseBean {
	public InvitationInfoData list;
}

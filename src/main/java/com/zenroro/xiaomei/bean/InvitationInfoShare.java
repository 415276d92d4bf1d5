/*
 * Share text per channel (qq, sms, wechat) plus general content.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class InvitationInfoShare implements Serializable{
	public String qq;
	public String content;
	public String sms;
	public String wechat;
}

package com.zenroro.xiaomei.bean;

/**
 * Reply of the sms-code, register and login calls. userId, userInfo and welcome_msg are only set
 * on the calls that log the user in.
 */
public class CheckCodeResp extends BaseBean {
	public String userId;
	public UserInfo userInfo;
	public WelcomeMsg welcome_msg;
}

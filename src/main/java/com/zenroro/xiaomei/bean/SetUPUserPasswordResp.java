package com.zenroro.xiaomei.bean;

/**
 * Reply of SetPassword: the same login fields as CheckCodeResp.
 */
public class SetUPUserPasswordResp extends CheckCodeResp {
}

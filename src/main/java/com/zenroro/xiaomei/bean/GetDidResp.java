/*
 * Response bean that adds did and logo Strings to BaseBean's fields.
 */
package com.zenroro.xiaomei.bean;

public class GetDidResp extends BaseBean {
	public String did;
	public String logo;
}

/*
 * Response bean whose list field is a single FindJobData object.
 */
package com.zenroro.xiaomei.bean;

public class FindJobResp extends BaseBean {
	  public FindJobData list;
}

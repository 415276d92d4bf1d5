/*
 * Response bean whose list field is a single FindData object.
 */
package com.zenroro.xiaomei.bean;

public class FindResp extends BaseBean {
	public FindData list;
}

/*
 * Response bean whose list field is a single BrandIndexData object.
 */
package com.zenroro.xiaomei.bean;

public class BrandIndexResp extends BaseBean {
	public BrandIndexData list;
}

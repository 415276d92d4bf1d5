/*
 * Extends BaseBean with one school index holder in its list field.
 */
package com.zenroro.xiaomei.bean;

public class SchoolIndexResp extends BaseBean{

	public SchoolIndexData list;
	
}

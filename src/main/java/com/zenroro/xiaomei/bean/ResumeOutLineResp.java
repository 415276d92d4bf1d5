/*
 * Extends BaseBean with one resume outline holder in its list field.
 */
package com.zenroro.xiaomei.bean;

public class ResumeOutLineResp extends BaseBean{

	public ResumeOutLineData list;
	
}

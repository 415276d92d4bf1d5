/*
 * Extends BaseBean with one resume preview data object in its list field.
 */
package com.zenroro.xiaomei.bean;

public class MyResumePreviewInfoResp extends BaseBean{

	public MyResumePreviewInfoData list;
	
}

/*
 * Extends BaseBean with one recommendation holder in its list field.
 */
package com.zenroro.xiaomei.bean;

public class RecommendPositionResp extends BaseBean{
	
	public RecommendPosition list ;

}

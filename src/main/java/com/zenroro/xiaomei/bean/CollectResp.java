/*
 * Response bean whose list field is one CollectData holding both lists.
 */
package com.zenroro.xiaomei.bean;

public class CollectResp extends BaseBean {
	public CollectData list;
}

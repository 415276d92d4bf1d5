/*
 * Response bean whose list field holds a single BankCardItem, not a collection.
 */
package com.zenroro.xiaomei.bean;

public class BankCardResp extends BaseBean {
	public BankCardItem list;
}

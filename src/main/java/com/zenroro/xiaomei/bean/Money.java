package com.zenroro.xiaomei.bean;

public class Money {

	/**
	 * Amounts are ints, not decimals, and nothing here keeps money_all equal to money_not plus
	 * money_yes.
	 */
	public int money_all;//当前金额
	public int money_not;//未使用
	public int money_yes;//已使用
	public String description;//礼券说明
	public String title;//补助金额
	
	public Money() {
		super();
	}
	
}

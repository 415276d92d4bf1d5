/*
 * Holds two whole-number wallet amounts, all and free_money, as ints.
 */
package com.zenroro.xiaomei.bean;

public class MyWalletData {

	public int all;
	public int free_money;
	
	public MyWalletData() {
		super();
	}
	
}

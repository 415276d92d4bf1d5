/*
 * Extends BaseBean with one wallet amounts object in its list field.
 */
package com.zenroro.xiaomei.bean;

public class MyWalletResp extends BaseBean{

	public MyWalletData list;
	
}

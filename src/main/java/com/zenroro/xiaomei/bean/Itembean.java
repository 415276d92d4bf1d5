/*
 * Pairs two public string values, Item0 and Item1, with no behaviour.
 */
package com.zenroro.xiaomei.bean;

public class Itembean {
	
	public String Item0;
	public String Item1;
	
}

/*
 * Shared Min and Max arrays, each holding 0 through 9, for implementers such as AgeItem.
 */
package com.zenroro.xiaomei.bean;

public interface Item{
	 int[] Min = new int[]{0,1,2,3,4,5,6,7,8,9};
	 int[] Max = new int[]{0,1,2,3,4,5,6,7,8,9};
}

/*
 * Holds paging counters as ints: page id, page count, num and total.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class PageInfo implements Serializable{

	public int pageId;
	public int pageCount;
	public int num;
	public int total;
	
}

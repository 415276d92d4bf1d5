/*
 * Holds one outline entry as a title string and an info string.
 */
package com.zenroro.xiaomei.bean;

public class ResumeOutLineItem {

	public String info;
	public String title;
	
}

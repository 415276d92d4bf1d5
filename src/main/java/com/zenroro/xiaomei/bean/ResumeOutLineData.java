/*
 * Holds resume details and an index of rows, where each row is a list of outline items.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class ResumeOutLineData {

	public ResumeInfo info;
	public List<List<ResumeOutLineItem>> index;
	
}

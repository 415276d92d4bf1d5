/*
 * Groups position entries under one industry title, each entry holding ids.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class JobPositionListItem {

	public String title;//行业title
	public List<JobPositionListDetailItem> list;
	
}

/*
 * Holds two recommendation lists, one of positions and one of welfare options.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class RecommendPosition {

	public List<RecommendPositionItem> position;
	public List<RecommendWelfareItem> welfare;
	
	public RecommendPosition() {
		super();
	}
	
}

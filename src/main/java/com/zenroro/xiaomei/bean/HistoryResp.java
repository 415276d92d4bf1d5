/*
 * Response bean that adds a list of HistoryItem records.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class HistoryResp extends BaseBean {
	public List<HistoryItem> list;
}

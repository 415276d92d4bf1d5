package com.zenroro.xiaomei.bean;

import java.util.List;

/**
 * One help category: its header and its questions.
 */
public class HelpListItem {
	public HelpCategoryInfo info;
	public List<HelpSecondItem> list;
}

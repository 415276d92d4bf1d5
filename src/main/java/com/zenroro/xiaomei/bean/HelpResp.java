package com.zenroro.xiaomei.bean;

import java.util.List;

/**
 * The help page, one entry per category.
 */
public class HelpResp extends BaseBean {
	public List<HelpListItem> list;
}

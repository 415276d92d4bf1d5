/*
 * Response bean that adds a list of BonusDetailsData entries to BaseBean's fields.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class BonusDetails extends BaseBean{
	public List<BonusDetailsData> list;
}

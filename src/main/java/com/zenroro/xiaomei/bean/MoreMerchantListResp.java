/*
 * Extends BaseBean with a list of titled category groups.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class MoreMerchantListResp extends BaseBean{

	public List<MoreMechantItem> list;
	
}

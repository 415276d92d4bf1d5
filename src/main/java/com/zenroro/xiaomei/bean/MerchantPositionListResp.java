/*
 * Extends BaseBean with a list of industry groups of merchant positions.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class MerchantPositionListResp extends BaseBean{
	
	public List<MerchantPositionListItem> list;

}

/*
 * Extends BaseBean with a list of nearby merchants and their jobs.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class NearbyMerchantResp extends BaseBean{

	public List<NearbyMerchantItem> list;
	
}

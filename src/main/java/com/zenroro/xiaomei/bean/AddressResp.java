/*
 * The address list reply: province, city, district or area rows.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class AddressResp extends BaseBean {
	public List<AddressItemBean> list;
}

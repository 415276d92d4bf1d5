/*
 * Extends BaseBean with a list of keyword entries.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class KeyWordResp extends BaseBean{

	public List<KeyWordItem> list;
	
}

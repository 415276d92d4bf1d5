/*
 * Serializable holder that wraps a single SimpleRecuitDetail in its list field.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class SimpleRecuitDetailResp implements Serializable {
	public SimpleRecuitDetail list;
}

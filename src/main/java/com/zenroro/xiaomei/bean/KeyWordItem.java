/*
 * Holds a single keyword title and is marked Serializable.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class KeyWordItem implements Serializable{

	public String title;
	public KeyWordItem() {
		super();
	}
	
	
}

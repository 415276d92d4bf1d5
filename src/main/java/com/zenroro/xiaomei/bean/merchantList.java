/*
 * Serializable holder of a merchant's street, title and two IDs, all strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class merchantList implements Serializable {
	public String street;
	public String company_id;
	public String title;
	public String merchant_id;
}

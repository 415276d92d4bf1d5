/*
 * Holds one merchant photo as a URL string, marked Serializable.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class MerchantPhoto implements Serializable{

	public String url;
	
}

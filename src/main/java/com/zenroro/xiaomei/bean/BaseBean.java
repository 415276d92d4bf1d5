/*
 * Fields inherited by the response beans here: uid, an int success, error text and a raw data
 * string.
 */
package com.zenroro.xiaomei.bean;

import com.litesuits.http.request.param.HttpParam;

import java.io.Serializable;

public class BaseBean implements Serializable,HttpParam{
	
	public String uid;
	public int success;
	public String error;
	public String data;
}

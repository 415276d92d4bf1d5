package com.zenroro.xiaomei.bean;

/**
 * The three welcome lines sent back on registration.
 */
public class WelcomeMsg {
	public String one;
	public String two;
	public String three;
}

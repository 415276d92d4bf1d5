/*
 * Invite counts as ints (all, paid, unpay) that default to 0, plus title, description and url.
 */
package com.zenroro.xiaomei.bean;

public class Invites {
	public int unpay;
	public String description;
	public String title;
	public int all;
	public String url;
	public int paid;
}

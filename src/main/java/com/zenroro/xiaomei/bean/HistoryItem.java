/*
 * Serializable history record keyed by fastfind_id for a user, with title, num and status.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class HistoryItem implements Serializable{
	public String fastfind_id;
	public String user_id;
	public String title;
	public String num;
	public String status;
	public String add_time;
}

/*
 * One wallet entry for a user: money amount, type, status, balance and frozen totals. Every field
 * is a String, so sums and balances need parsing before any arithmetic.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class BonusDetailsData implements Serializable{
	public String wallet_id;
	public String user_id;
	public String action_id;
	public String money;
	public String type_names;
	public String status;
	public String money_type;
	public String add_time;
	public String description;
	public String is_show;
	public String sum_money;
	public String balance;
	public String at_name;
	public String freeze;
	public String sum_freeze;
	public String done_time;
	
}

/*
 * Serializable holder of one bank card record tied to a user id, with every field a String.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class BankCardItem implements Serializable{
	public String id ;
	public String user_id;
	public String add_time;
	public String bank_name;
	public String bank_card;
	public String bank_user_name;
}

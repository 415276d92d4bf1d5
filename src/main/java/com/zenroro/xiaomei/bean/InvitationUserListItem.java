/*
 * One invited user: code, name, logo, status and add time.
 */
package com.zenroro.xiaomei.bean;

public class InvitationUserListItem {
	  public String code;
	  public String add_time;
	  public String logo;
	  public String true_name;
	  public String status;
	  
}

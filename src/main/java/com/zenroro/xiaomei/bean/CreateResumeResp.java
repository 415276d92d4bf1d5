/*
 * Response bean that adds an int id to BaseBean's fields.
 */
package com.zenroro.xiaomei.bean;

public class CreateResumeResp extends BaseBean {
	
  public int id;
}

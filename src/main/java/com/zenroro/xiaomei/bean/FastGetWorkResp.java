/*
 * Response bean that adds a String resume_id and a String list.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class FastGetWorkResp extends BaseBean implements Serializable {
  public String resume_id;
  public String list;
}

/*
 * Response bean with int resume_id and fastfind_id, both defaulting to 0, and a list of
 * JobListItem.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FastGetWorkRespV2 extends BaseBean implements Serializable {
	 public int resume_id;
	 public int fastfind_id;
	 public ArrayList<JobListItem> list;
	
}

/*
 * Holds only an age option list, of the same AgeItem type as the full set.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class JobResourceRespData_General {

	public List<AgeItem> age;
	
	public JobResourceRespData_General() {
		super();
	}
}

/*
 * Brief job entry inside FindJobCompanyItem.jobInfo: title, id and pay range as Strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class CompanyJobInfoItem implements Serializable{
	public String base_treatment_max;
	public String title;
	public String base_treatment_min;
	public String job_id;
}

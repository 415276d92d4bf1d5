/*
 * Brand, company and job list shown together for one enterprise.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class EnterpriseInfoData {
	public BrandInfoDetail brandInfo;
	public CompanyJobInfoDetail companyInfo;
	public List<JobListItem> jobList;
}

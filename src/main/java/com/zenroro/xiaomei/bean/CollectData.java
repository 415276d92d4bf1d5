/*
 * Collected companies and collected jobs, kept as two separate lists.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class CollectData {
	public List<CollectCompanyListItem> companyList;
	public List<JobListItem> jobList;
}

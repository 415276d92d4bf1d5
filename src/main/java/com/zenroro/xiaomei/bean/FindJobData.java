package com.zenroro.xiaomei.bean;

import java.util.List;

/**
 * The find-job home page: FindData's icons and ads, plus the open-city state (item), the nearby
 * jobs, the industry, position and merchant-category icons and the brands.
 */
public class FindJobData extends FindData {
	public WaitWorkItem item;
	public List<JobListItem> NearJobList;
	public List<FindJobIconItem> topList;
	public List<FindJobIconItem> positionList;
	public List<FindJobIconItem> merchantCategoryList;
	public List<FindJobCompanyItem> brandList;
}

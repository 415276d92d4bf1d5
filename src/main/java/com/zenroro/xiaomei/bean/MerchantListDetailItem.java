/*
 * Holds one merchant summary in a list. Its jobs are JobListItemForMerchant entries, and it
 * carries counts both as an int and as a string.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantListDetailItem implements Serializable{
	
	public String merchant_id;
	public String logo;
	public String company_title;
	public String merchant_title;
	public String dist;
	public String dist_unit;
	public String merchant_type;
	public String xj;
	public int joblistCount;
	public List<JobListItemForMerchant> joblist;
	public boolean isExport;
	public String sumCount;
	
}

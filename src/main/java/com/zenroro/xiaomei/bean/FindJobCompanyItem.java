/*
 * Serializable company card with company and brand titles and ids, plus its jobs as
 * CompanyJobInfoItem entries in jobInfo.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

public class FindJobCompanyItem implements Serializable{
	public String company_title;
	public String brand_title;
	public String company_id;
	public String city_id;
	public String logo;
	public String title;
	public String type;
	public String description;
	public String brand_id;
	public  List<CompanyJobInfoItem> jobInfo;
}

/*
 * Holds one position's company id, logos, title and job id, with its total and not-looked counts
 * kept as strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class PositionItem implements Serializable{

	public String company_id;
	public String logo;
	public String title;
	public String job_id;
	public String countAll;
	public String countNotLook;
	public JobListItemIcons icons;
	public String logo1;

}

/*
 * Holds a link id and a title, plus three fields whose type is the platform's R.string class.
 */
package com.zenroro.xiaomei.bean;

import android.R;

import java.io.Serializable;

public class LinkListItem implements Serializable{

	public String link_id;
	public String title;
	public R.string getCollectList;
	public R.string addCompanyCollect;
	public R.string addJobCollect;
	
}

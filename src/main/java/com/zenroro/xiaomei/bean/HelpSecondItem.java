package com.zenroro.xiaomei.bean;

/**
 * One row of the help list: a question (atitle, content) or, when parentId is set, a category
 * header. isShow marks the question that is open.
 */
public class HelpSecondItem {
	public String atitle;
	public String content;
	public String parentId;
	public String parentName;
	public boolean isShow;
}

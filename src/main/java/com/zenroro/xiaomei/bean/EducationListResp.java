/*
 * Response bean that adds a list of EducationlistItem records to BaseBean's fields.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class EducationListResp  extends BaseBean {
	public List<EducationlistItem> list;

}

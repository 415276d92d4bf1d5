/*
 * Extends BaseBean with a list of industry-titled groups of positions.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

/*
 * 岗位搜索条件的数据结构
 */
public class JobPositionListResp extends BaseBean{
	
	public List<JobPositionListItem> list;

}

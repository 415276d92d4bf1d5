/*
 * BaseBean response carrying a page of JobListItem entries plus the PageInfo used for paging.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class SubscribeListResp extends BaseBean {

    public List<JobListItem> list;
    public PageInfo pageInfo;
}

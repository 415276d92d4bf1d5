/*
 * BaseBean response listing UserPopularityListItem entries, with no paging data.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class UserPopularityListResp extends BaseBean {
    public List<UserPopularityListItem> list;
}

/*
 * BaseBean response listing UserBackgroundListItem entries, with no paging data.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class UserBackgroundListResp extends BaseBean {
    public List<UserBackgroundListItem> list;
}

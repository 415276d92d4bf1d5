/*
 * BaseBean response with a page of TopicListItem entries, their PageInfo and one AdItem.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class TopicListResp extends BaseBean {
    public List<TopicListItem> list;
    public PageInfo pageInfo;
    public AdItem adItem;
}

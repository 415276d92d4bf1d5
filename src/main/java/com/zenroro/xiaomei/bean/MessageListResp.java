/*
 * One page of messages, with the paging info for the next load.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class MessageListResp extends BaseBean {
	public List<MessageListItem> list;
	public PageInfo pageInfo;
}

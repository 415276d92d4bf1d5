/*
 * Response bean that adds a list of InvitationUserListItem entries.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class InvitationUserListResp extends BaseBean {
	public List<InvitationUserListItem> list;
}

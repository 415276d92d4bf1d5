/*
 * BaseBean response listing UserInterviewNoteItem entries, with no paging data.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class UserInterviewNoteResp extends BaseBean {

    public List<UserInterviewNoteItem> list;
}

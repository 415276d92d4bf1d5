/*
 * BaseBean response listing WorkExperienceListItem entries, with no paging data.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class WorkExperienceListResp extends BaseBean {
    public List<WorkExperienceListItem> list;
}

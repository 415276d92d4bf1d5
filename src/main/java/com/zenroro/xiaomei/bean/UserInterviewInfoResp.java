/*
 * BaseBean response whose list field holds a single JobListItem, not a collection.
 */
package com.zenroro.xiaomei.bean;

public class UserInterviewInfoResp extends BaseBean {
    public JobListItem list;
}

/*
 * BaseBean response whose list field holds a single WorkIndexList, not a collection.
 */
package com.zenroro.xiaomei.bean;

public class WorkIndexResp extends BaseBean {
    public WorkIndexList list;
}

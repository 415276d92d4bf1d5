/*
 * BaseBean response whose list field holds a single ShareList rather than a collection.
 */
package com.zenroro.xiaomei.bean;

public class ShareResourseResp extends BaseBean {
    public ShareList list;
}

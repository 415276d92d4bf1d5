/*
 * BaseBean response whose list field holds one SubcribeDetailData, not a collection.
 */
package com.zenroro.xiaomei.bean;

public class SubscribeDetailResp extends BaseBean {
    public SubcribeDetailData list;
}

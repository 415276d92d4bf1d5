/*
 * BaseBean response whose list field holds a single UserIndexData, not a collection.
 */
package com.zenroro.xiaomei.bean;

public class UserIndexResp extends BaseBean {
    public UserIndexData list;
}

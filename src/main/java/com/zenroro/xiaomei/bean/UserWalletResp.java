/*
 * BaseBean response whose list field holds a single UserWalletData, not a collection.
 */
package com.zenroro.xiaomei.bean;

public class UserWalletResp extends BaseBean {
    public UserWalletData list;
}

package com.zenroro.xiaomei.bean;

/**
 * Description:我的钱包
 */
public class UserWalletItem {

    public String title;
    public String type;//1.明细2.邀请3.prize // 0.需申请
    /**
     * is_identification is an int that stays 0 until set, so an unset value reads as needing
     * verification.
     */
    public int is_identification;//0为需认证  1为认证通过
}

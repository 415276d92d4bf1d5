/*
 * Wallet payload. Balance and unit are strings, while money, total and free_money are ints.
 * UserWalletItem entries cover the invitation and the buttons.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

/**
 * Description:我的钱包
 */
public class UserWalletData {


    public String title;
    public String balance;
    public int money;
    public String unit;
    public int total;//总收益
    public int free_money;
    public UserWalletItem invitation;
    public List<UserWalletItem> button;
}

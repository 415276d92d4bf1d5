package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class UserHomeItem implements Serializable {

    public String icon;
    /**
     * is_light and number are ints and stay 0 until set.
     */
    public int is_light;
    public int number;
    public String title;
    public String url;
    public String type; //  1 list  2 zhineng 3 my_ads 4 ads 5 video  6 dsf 7 myvalue 8 bigTitle 9孕期  10.jpxx 11.yysz
}

package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class WaitWorkItem implements Serializable {
    /**
     * is_open is an int but is_waitting is a string with the same 1/0 meaning, so compare each in
     * its own type.
     */
    public int is_open;//是否开通待工,1是，0不可开通
    public String charm;          //获取魅值的规则说明
    public String is_waitting;//是否开通待工,1是，0不可开通
    public String button_title1;          //保存按钮
    public String button_title2;          //修改按钮
    /*还没有设置意向时显示*/
    public String img_url;
    public String hint_name;            //开通规则说明
    public String open_city;           //有开通项目的城市
    /*已经设置意向时显示*/
    public String popularity;          //人气
    public String chance;           //机会
    public String city_id;           //城市id
    public String charmRuleUrl;           //魅值规则链接
    public String expect_num;           //招聘人数

}

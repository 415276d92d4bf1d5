/*
 * BaseBean subclass adding basic profile strings: real name, gender, birthday, logo and age.
 */
package com.zenroro.xiaomei.bean;

/**
 * Description:用户信息
 */
public class UserInfo extends BaseBean {

    //用户登录返回参数
    public String true_name;
    public String gender;
    public String birthday;
    public String logo;
    public String age;
}

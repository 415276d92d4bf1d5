/*
 * Serializable profile summary for the user home page. Identity fields are strings, while money,
 * is_in and free_money are ints.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class UserIndexInfo implements Serializable {
    public String userid;
    public String user_name;
    public String gender;
    public String logo;
    public String birthday;
    public String true_name;

    public String age;
    public String title;
    public String nick_name;
    public String messageCount;
    public int money;
    public int is_in;
    public int free_money;

}

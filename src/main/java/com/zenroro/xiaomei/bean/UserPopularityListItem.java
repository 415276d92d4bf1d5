/*
 * Plain popularity entry whose four fields are all strings, including intCountCharm despite its
 * name.
 */
package com.zenroro.xiaomei.bean;

public class UserPopularityListItem {

    public String height;
    public String weight;
    public String logo;
    public String intCountCharm;//魅值
}

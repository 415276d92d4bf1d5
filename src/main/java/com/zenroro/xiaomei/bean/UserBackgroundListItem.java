/*
 * Plain record for one user background image with status, title, display flag, photo, link and
 * content, all as strings.
 */
package com.zenroro.xiaomei.bean;

/**
 * Description:用户背景图
 */
public class UserBackgroundListItem {

    public String status;
    public String title;
    public String image_id;//不为0时，表示已获得购买过，否则未购买
    public String is_show;//是否展示
    public String photo;
    public String url;
    public String content;
    public String add_time;
}

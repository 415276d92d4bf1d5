/*
 * Serializable set of appointment filter values, each held as a String, such as the date, meals or
 * insurance flag.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * Description:预约筛选
 */
public class SubscribeListItems implements Serializable {

    public String res_time;//日期
    public String is_accommodation;//包住
    public String is_bonus;
    public String work_experience_type;//工作经验
    public String insurance;//五险一金
    public String meals;//包餐
}

/*
 * Serializable charm summary: rule link, count, transcend value, and resume and city ids, all as
 * strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * Description:我的魅值
 */
public class WorkIndexMyCharmInfo implements Serializable {
    public String ruleUrl;
    public String num;//魅值数量
    public String transcend;
    public String resume_id;
    public String city_id;
}

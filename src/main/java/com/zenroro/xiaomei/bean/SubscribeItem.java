/*
 * Serializable entry in the appointment list, linking apply, user, company, job and resume ids.
 * apply_status is a numeric code kept as a String.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * Description:我的预约
 */
public class SubscribeItem implements Serializable {

    public String apply_id;
    public String user_id;
    public String company_id;
    public String job_id;
    public String company_title;//公司名称
    public String job_title;//职位名称
    public String apply_status;//状态 -1不推，1待推荐，2确认招聘，3入职中，4已入职，5未转正,6未入职 7辞退
    public String resume_id;
}

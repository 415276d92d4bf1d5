/*
 * Serializable record of one work experience entry, tied to a resume and a user. Its dates, pay
 * and duties are all kept as strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * Description:工作经历
 */
public class WorkExperienceListItem implements Serializable {

    public String company_name;
    public String title;
    public String start_time;
    public String end_time;
    public String in_company_date;
    public String add_time;
    public String work_id;
    public String status;
    public String resume_id;
    public String is_show;
    public String user_id;
    /**
     * Minimum and maximum pay share one hyphen-joined string, as in "100-9999". Splitting on '-'
     * gives the two bounds.
     */
    public String treatment;//待遇 "100-9999"
    public String content;//具体工作内容
    public String date;//以年月为单位



}

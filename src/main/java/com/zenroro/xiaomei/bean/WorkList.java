/*
 * Plain record of one job held, with title, company name and dates as strings.
 */
package com.zenroro.xiaomei.bean;

public class WorkList {

    public String title;
    public String company_name;
    public String in_company_date;
    public String start_time;
}

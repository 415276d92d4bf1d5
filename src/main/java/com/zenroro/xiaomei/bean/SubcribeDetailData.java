/*
 * Plain, non-Serializable record of one appointment: contact, phone, address, route, interview and
 * reply times, and status, all as strings. It is the payload of SubscribeDetailResp.
 */
package com.zenroro.xiaomei.bean;

/**
 * Description:预约详情数据
 */
public class SubcribeDetailData {

    public String add_time;//申请时间
    public String contact;
    public String phone_number;
    public String address;//地址
    public String route;
    public String interview_time;
    public String apply_id;
    public String interview_id;
    public String status;//0待反馈
    public String the_date;
    public String the_time;
    public String reponse_time;
}

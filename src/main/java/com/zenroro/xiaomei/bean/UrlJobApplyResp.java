/*
 * BaseBean response carrying only a web_url string for the job application.
 */
package com.zenroro.xiaomei.bean;

public class UrlJobApplyResp extends BaseBean {
    public String web_url;
}

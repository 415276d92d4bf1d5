/*
 * BaseBean response grouping the resume application link, the success page link and four share_*
 * fields used to build a share.
 */
package com.zenroro.xiaomei.bean;

/**
 * Description:推广，查询应聘结果
 */
public class UrlJobResp extends BaseBean {

    public String web_url;//申请简历链接
    public String share_content;
    public String share_image_url;
    public String share_url;
    public String share_title;
    public String success_url;//申请成功页面的链接

    public String is_apply;//是否应聘过 0未应聘/1已应聘
    public String resume_id;//已应聘，简历id
}

/*
 * Serializable holder for one share: title, body and plain-text body, two image links and a target
 * URL, all as strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class ShareList implements Serializable {

    public String title;
    public String content;
    public String content_text;
    public String imgUrl;
    public String imgUrl_max;
    public String url;
}

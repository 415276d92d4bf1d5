/*
 * Title and image URL pair, both Strings.
 */
package com.zenroro.xiaomei.bean;

public class FooterInfo {
     public String title;
     public String image_url;
}

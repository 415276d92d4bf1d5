/*
 * Industry with id, title and description, all Strings.
 */
package com.zenroro.xiaomei.bean;

public class IndustryItem {
    public String title;
    public String industry_id;
    public String description;
}

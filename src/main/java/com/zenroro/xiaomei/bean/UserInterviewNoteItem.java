/*
 * Plain note entry with an id, title and description, all strings.
 */
package com.zenroro.xiaomei.bean;

public class UserInterviewNoteItem {

    public String id;
    public String description;
    public String title;
}

/*
 * Serializable education record tied to user and resume ids. It keeps start_time, end_time,
 * in_school_date and date as separate Strings, with no parsing.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class EducationlistItem implements Serializable{
     public String title;
     public String content;
     public String date;
     public String resume_id;
     public String end_time;
     public String education_id;
     public String add_time;
     public String start_time;
     public String status;
     public String school_name;
     public String is_show;
     public String user_id;
     public String in_school_date;
}

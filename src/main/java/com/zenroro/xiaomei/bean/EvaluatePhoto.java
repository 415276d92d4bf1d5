/*
 * Photo attached to a review through comment_id, with separate logo and big_logo image fields.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class EvaluatePhoto implements Serializable{
    public String big_logo;  
    public String comment_id;
    public String logo;
    public String user_id;
    public String photo_id;
    public String add_time;
    public String is_show;
}

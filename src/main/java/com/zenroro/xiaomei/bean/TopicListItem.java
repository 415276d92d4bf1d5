/*
 * Serializable feed entry for one topic: author, text, photos, view, review, good and share
 * counters, and nested ReviewList and ShareList objects.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

public class TopicListItem implements Serializable {
    public String user_name;
    public String logo;
    public String topic_id;
    public String course_title;
    public String add_time;
    public String add_time_show;
    public String description;
    public List<TopicPhoto> photos;
    public String photo;
    /**
     * height and weight are ints here, while UserPopularityListItem holds the same values as
     * strings.
     */
    public int height;
    public int weight;
    public String address;
    public String group_id;
    public String category;
    public String count_img;
    public String count_view;
    public String count_review;
    /**
     * good_for_me is an int, unlike the string counters such as count_good.
     */
    public int good_for_me;
    public String type;
    public String item_id;
    public String web_url;
    public String count_good;
    public String count_share;
    public ReviewList reviewList;
    public ShareList shareList;
    public boolean isDel;
    public int currentPosition;
}

package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * A photo of a topic's detail: the url is photo in TopicDetailData.photo and photos in
 * TopicDetailData.photos. weight is its width, both in pixels.
 */
public class TopicDetailPhoto implements Serializable {
	public String photo;
	public String photos;
	public int height;
	public int weight;
}

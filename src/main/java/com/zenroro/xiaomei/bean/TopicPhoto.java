package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * A photo of a topic row; weight is its width, both in pixels.
 */
public class TopicPhoto implements Serializable {
	public String url;
	public String small_url;
	public int height;
	public int weight;
}

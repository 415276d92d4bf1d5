/*
 * Holds one resume photo entry as an id string and a content string.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class ResumePhotoListItem implements Serializable{

	public String id;
	public String content;
	
}

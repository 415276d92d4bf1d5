/*
 * Holds the school index: a list of ad images and an ArrayList of courses. It is marked
 * Serializable.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolIndexData implements Serializable{

	public List<AdimageListItem> adimageList;
	public ArrayList<CourseListItem> courseList;
	
	public SchoolIndexData() {
		super();
	}
	
}

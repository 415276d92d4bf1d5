/*
 * Group of city details under one Info title.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

public class CityListItem implements Serializable{
	public Info info;
	public  List<CityListItemDetail> list;
}

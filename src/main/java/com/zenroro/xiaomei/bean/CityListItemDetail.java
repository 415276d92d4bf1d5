/*
 * One city with its province, both by name and by id, plus a hot flag.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class CityListItemDetail implements Serializable{
	public String city;
	public String city_id;
	public String is_hot;
	public String province;
	public String province_id;
}

/*
 * Holds a job entry's bonus, meals, housing, insurance, work time and experience fields as
 * strings, and is marked Serializable.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class SendListItems implements Serializable{

	public String is_bonus;
	public String meals;//餐补
	public String is_accommodation;//住宿
	public String insurance;//保险
	public String res_time;//时间更多信息id
	public String work_experience_type;
	
}

/*
 * One posted review with its photos, the reviewer's names and four scores. Scores are Strings here
 * but ints in EvaluateInfo, so moving values between the two needs conversion.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateListItem implements Serializable{
    public List<EvaluatePhoto> photoList;
	public String add_time;
	public String general_score;
	public String comment_id;
    public String user_name;
	public String content;
	public String job_id;
	public String ip;
	public String user_id;
	public String working_environment_score;
	public String fringe_benefits_score;
	public String is_show;
	public String logo;
	public String is_anonymous;
	public String true_name;
	public String pay_on_time_score;
	public String job_title;
}

package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the id is computed from the class shape; adding or
 * removing a field breaks reading any instance serialized before the change.
 */
public class JobListItem implements Serializable{

	public String id;
	public String job_id;//岗位id
	public String job_title;
	public String company_id;
	public String company_title;
	public String logo;
	public String title;//岗位标题
	public String biglogo;
	public String dist;
	public String dist_unit;
	public String date;
	public String add_time;//添加时间
	public String address;
	public String base_treatment;//基本待遇
	public String base_treatment_min;//基本待遇最小
	public String base_treatment_max;//基本待遇最大
	public String base_treatment_unit;//基本待遇单位
	public String head_count;//招聘人数
	public String res_time;//工作时间
	public String rewards_type;//休息要求（休息时间）
	public String merchant_id;//商户id
	public String merchant_title;//商户title
	public String job_logo;//工作logo
	public String interview_time;//面试时间
	public String interview_id;//面试id
	public String sub_title;//工作副标题
	public String button_title;//按钮文字
	public String apply_status;//发布状态
	public String job_status;
	public String status;//状态
	public String keyword;//搜索关键字
	public String is_new;//是否新内容
	public String is_click;//是否可点击
	/**
	 * Coordinates are kept as strings; parse them before any numeric use.
	 */
	public String lat;//中心点纬度
	public String lng;//中心点经度
	public String resume_id;//简历id
	public String merchantcount;//商户数量
	public String merchantcount_title;//商户筛选结果title
	public String is_bonus;//奖金
	public String meals;//餐补
	public String is_accommodation;//是否接收居住
	public String insurance;//保险福利
	public String position_id;//岗位id
	public String apply_id;
	public String contact;
	public String first_salary;
	/**
	 * When icons is non-null, its class must itself be Serializable, or writing this item throws
	 * NotSerializableException.
	 */
	public JobListItemIcons icons;
	public String commentNiceCount;
	public String work_experience_type;//要求多少工作年限
	
	/**
	 * This is the only int flag here; other yes/no fields such as is_new and is_click are strings.
	 */
	public int is_apply;//是否已申请 0：未申请 1:已申请
	public String aword;
	public String phone_number;
	public String route;
	public String logo1;
	public String small_logo;
	public String brandLogo;
	public String position_count;
	public String position_count_title;
	
}

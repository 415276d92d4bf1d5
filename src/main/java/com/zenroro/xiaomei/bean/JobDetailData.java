package com.zenroro.xiaomei.bean;

/**
 * Almost every value here, numeric ones included, is a String that stays null when unset, so
 * callers must null-check and parse before any arithmetic.
 */
public class JobDetailData {

	public String job_id;//岗位id
	public String job_title;//岗位title(字符串)
	public String company_id;//公司id
	public String company_title;//公司title(字符串)
	public String industry_id;//行业id
	public String industry_title;//行业title(字符串)
	public String merchant_id;//商户id
	public String merchant_title;//商户title
	public String merchantcount;//商户数量
	public String merchantcount_title;//商户数量title
	/**
	 * position_id has the same 岗位id label as job_id; nothing in this class keeps the two equal.
	 */
	public String position_id;//岗位id
	public String title;//岗位title(字符串)
	public String description;//岗位描述
	public String logo1;//公司logo
	public String logo2;
	public String logo3;
	/**
	 * is_collect is an int, so an unset value reads as 0, not null; collect_id is a separate
	 * String.
	 */
	public int is_collect;//是否已收藏
	public String collect_id;//收藏id
	public ShareList shareList;//分享列表
	/**
	 * The salary range is held as two strings. Compared as text, "900" ranks above "1200", so
	 * parse them before comparing.
	 */
	public String base_treatment_min;//收入最小
	public String base_treatment_max;//收入最大
	public String base_treatment_type;//收入类型：月薪和日结
	public String base_treatment_unit;//收入单位：元或者千元
	public String address;//地址
	public String add_time;//发布时间
	public String update_time;//更新时间
	public String work_time;//上班日期或更多信息id
	public String res_time;//上班时间或更多信息id
	public String characterIndex;//性格
	public String character;//性格标签
	public String head_count;//招聘人数
	public String require; 
	public String work_experience_min;
	public String work_experience_max;
	public String work_experience_type;
	public String aword;//招聘背景
	public String country;
	public String province;//省
	public String city;//城市
	public String language;//语言
	public String skill;//技能
	public String certificate;//证件要求
	public String marital_status;//婚姻状况
	public String insurance;//福利
	public String gender;//性别
	public String height_type;//身高单位
	public String height_min;//最小身高
	public String height_max;//最大身高
	public String weight_type;//体重单位
	public String weight_min;//最小体重
	public String weight_max;//最大体重
	public String age_type;//年龄类型
	public String age_min;//开始年龄
	public String age_max;//结束年龄
	public String education;//教育程度
	public String start_time;//开始时间
	public String end_time;//结束时间
	public String company_mobile;//座机
	public String is_show;//是否显示
	public String body_status;//面试注意
	public String year_end_bonus;//年终奖
	public String is_sick_leave;//病假
	public String allowance;//补助
	public String full_attendence;//全勤
	public String closting_deposit;//工服押金
	public String is_accommodation;//住宿
	public String is_bonus;//奖金
	public String meals;//餐补
	public String body;//体形
	public String hair;//发型
	public String validity_time;//有效时间
	public String baidu_map;//百度地图
	public String house_hold;//户籍
	public String status;
	public int is_apply;//是否已申请
	public String face;//面试要点
	public String is_commission;//是否提成
	/**
	 * These codes are stored as strings, so compare against "0", "1" and "2" with equals rather
	 * than as ints.
	 */
	public String is_hair_free;//是否需要透染(透染0为不限，1为需要，2为不需要)
	public String is_hair_color;//是否违反发现风格来染色(0为不限，1为接受，2为不接受)
	public String welfareBenefit;
	public String commentNiceCount;
	public String commentAllCount;
	/**
	 * all_action and action are ints and read 0 when unset.
	 */
	public int all_action;
	public int action;

	public String responsibilityIndex;
	public String responsibility_text;
	public String responsibility;
	public String languageIndex;
	public String certificateIndex;

	public String count_responsibility;//工作经验
	public String merchantIndex;//代替str1,str2...当职位超过两个时，表示描述【{职位}5个相似职位】职位
	public String count_language;//语言
	public String count_character;//性格
	public String count_certificate;//证书
	public String count_skills;//职业技能
	public String count_merchant;//多职位

}

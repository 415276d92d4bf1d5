/*
 * Holds one merchant's profile: names, rating, comment count, distance, photos, latest comment and
 * message count. It also holds the merchant's jobs as JobListItem entries, with a separate int job
 * count.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantInfoDetailItem implements Serializable{

	public String merchant_id;//商户id
	public String xj;//星级
	public String job_comment_count;//商户评论量
	public String company_title;//公司title
	public String merchant_title;//商户title
	public String merchant_count;//商户数量
	public String dist;//距离
	public List<MerchantPhoto> photo;//商户照片
	
	public String logo;//商户logo
	public String title;//商户标题
	public String dist_unit;//距离单位
	public String merchant_type;//商户类型
	public EvaluateListItem new_job_comment;
	public String msgCount;//消息数量
	public List<JobListItem> JobList;
	public int joblistCount;
	public String brandLogo;//brandlogo
	
	/**
	 * Starts false on each new instance.
	 */
	public boolean isExport = false;
	
	public MerchantInfoDetailItem() {
		super();
	}
	
}

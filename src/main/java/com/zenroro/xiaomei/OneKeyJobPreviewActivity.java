/*
 * Shows the jobs matched by a one-key job search and lets the user tick or untick each one before
 * submitting. onCreate reads the serialized response from the intent and hands its list to
 * addData. addData either binds a DataAdapter to the list view or shows an empty-state message.
 * Each row tap flips that item's is_apply flag and moves the shared count up or down, refreshing
 * the header label. The done button joins the ticked items' ids and posts them with fastfind_id,
 * and updateHandler takes the parsed reply to move on or show the error.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.FastGetWorkRespSure;
import com.zenroro.xiaomei.bean.FastGetWorkRespV2;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class OneKeyJobPreviewActivity extends BaseActivity{

	/**
	 * Number of ticked jobs shown in the header. addData sets it to the list size, each row tap
	 * steps it by one, and the done button treats zero as nothing selected.
	 */
	private int count;
	private TextView tv_count;
	private RelativeLayout rlDefault;
	private RelativeLayout rl_content;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	private FastGetWorkRespV2 resp;
	private List<JobListItem> allMerchantItems;
	private ListView lvOnekeyPreview;
	private DisplayImageOptions options;
	private TextView tvTop;
	private ImageView ivBack;
	private DataAdapter dataAdapter;
	private TextView tv_onekeypreview_done;
	private int fastfind_id;
	private FastGetWorkRespSure respSure;
    /**
     * Receives the batch-apply reply; msg.obj is cast to FastGetWorkRespSure. When success is 1 it
     * toasts the list text, opens HistoryActivity and closes this screen. Any other value toasts
     * the error and keeps the user here to retry.
     */
    private Handler updateHandler=new Handler(){  
        public void handleMessage(Message msg) {  
            super.handleMessage(msg);
            respSure=(FastGetWorkRespSure) msg.obj;
            if(respSure.success==1){
            	Log.i("aab", "respSure.list ="+respSure.list);
            	MentionUtil.showToast(OneKeyJobPreviewActivity.this, respSure.list);
            	openActivity(HistoryActivity.class);
            	finish();
            }else{
                
    			MentionUtil.showToast(OneKeyJobPreviewActivity.this, respSure.error);
            }
        }

    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same default background is used while loading, for an empty URI and on failure, with
		// memory and disc caching on; rows pass these options to imageLoader.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.find_job_default_bg_640)
		.showImageForEmptyUri(R.drawable.find_job_default_bg_640)
		.showImageOnFail(R.drawable.find_job_default_bg_640)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		// getExtras() and the serializable are cast without checks, so the starting intent must
		// carry the response under this key.
		resp = (FastGetWorkRespV2) getIntent().getExtras().getSerializable("one_key_findjob_resp");
		addData(resp.list);
		fastfind_id = resp.fastfind_id;
	}

	  /**
	 * 动态增加item方法
	 * @param allItems
	 */
	protected void addData(ArrayList<JobListItem>  allItems) {
		// Relies on init having already looked up rl_content, rlDefault, tv_count and
		// lvOnekeyPreview, because the branches below use them.
		if(allMerchantItems==null){
			allMerchantItems = new ArrayList<JobListItem>();
		}
		if(allItems!=null&&allItems.size()>0){
			rl_content.setVisibility(View.VISIBLE);
			rlDefault.setVisibility(View.GONE);
			
			 // The incoming list replaces the field, so rows edit the same JobListItem objects
			 // that the done button later scans.
			 allMerchantItems = allItems;
			count = allMerchantItems.size();
			String pre = "已匹配";
			String next = count+"";
			String end = "个职位";
			// Builds the header as HTML, with the number in pink between grey text; for example, a
			// list of 3 items shows a highlighted 3.
			tv_count.setText(Html.fromHtml("<font color=\"#999999\">"+pre+"</font>"+"<font color=\"#ff598f\">"+next+"</font>"+"<font color=\"#999999\">"+end));
		  	  
				dataAdapter = new DataAdapter(this,R.layout.onekey_preview_item,allMerchantItems);
				lvOnekeyPreview.setAdapter(dataAdapter);
				lvOnekeyPreview.setVisibility(View.VISIBLE);
			
		}else{
			 // A null or empty list hides the content, shows the default panel with a no-jobs
			 // message and hides that panel's button.
			 rl_content.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
			tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
			tvDefaultMention.setText("暂无相关职位,请修改条件重试");
			btnDefaultMention= (BootstrapButton) findViewById(R.id.btnDefaultMention);
			btnDefaultMention.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void init() {
		
		// On a fresh instance count is still 0, so the label reads zero until addData or a row tap
		// rewrites it.
		tv_count = (TextView) findViewById(R.id.tv_count);
		String pre = "已匹配";
		String next = count+"";
		String end = "个职位";
		tv_count.setText(Html.fromHtml("<font color=\"#999999\">"+pre+"</font>"+"<font color=\"#ff598f\">"+next+"</font>"+"<font color=\"#999999\">"+end));
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("一键找工作");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		rl_content = (RelativeLayout) findViewById(R.id.rl_content);
		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		lvOnekeyPreview =(ListView) findViewById(R.id.lvOnekeyPreview);
		tv_onekeypreview_done = (TextView) findViewById(R.id.tv_onekeypreview_done);

		tv_onekeypreview_done.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With count at 0 nothing is posted, and a toast asks for at least one job.
				if(count!=0){
					String id="";
					// Joins the ticked items as job_merchant pairs, each ending in a semicolon.
					// For example, job 5 with merchant 9 and job 7 with merchant 3 give
					// "5_9;7_3;", and unticked items are skipped.
					for (JobListItem item : allMerchantItems) {
						if(item.is_apply==1){
							id +=item.job_id+"_"+item.merchant_id+";";
						}
					}
					// Parameters go into the map inherited from the base class, and the reply
					// reaches updateHandler as a FastGetWorkRespSure.
					map.put("fastfind_id", fastfind_id+"");
					map.put("job_ids", id);
					 CommonController.getInstance().post("https://api.jobs.example/User/batchApplyResume", map, OneKeyJobPreviewActivity.this, updateHandler, FastGetWorkRespSure.class);
					
				}else{
					MentionUtil.showToast(OneKeyJobPreviewActivity.this, "请至少选择1个职位");
				}

			}

		});
	}

	@Override
	public void loadViewLayout() {

		setContentView(R.layout.activity_onekey_job_preview);
	}
	
	
	
	/**
	 * Renders each JobListItem into onekey_preview_item and owns the tick toggle, writing to the
	 * activity's count and tv_count.
	 */
	class DataAdapter extends ArrayAdapter<JobListItem>{
		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resource,
				List<JobListItem> objects) {
			super(context, resource, objects);
			resourceId = resource;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final JobListItem bean = getItem(position);
			// Reuses a recycled row when one is passed in and inflates only when convertView is
			// null.
			if(convertView==null){
				convertView = inflater.inflate(resourceId, parent, false);
			}
			final TextView tvSalaryUnit = (TextView) ViewHolder.get(convertView, R.id.tvSalaryUnit);
			final RelativeLayout  flJoblistRoot = (RelativeLayout) ViewHolder.get(convertView, R.id.flJoblistRoot);
			final TextView tvSalary = (TextView) ViewHolder.get(convertView, R.id.tvSalary);
			TextView tvSubtitle = (TextView) ViewHolder.get(convertView, R.id.tvSubtitle);

			TextView tvtitle = (TextView) ViewHolder.get(convertView, R.id.tvtitle);
			TextView tvPositionName = (TextView) ViewHolder.get(convertView, R.id.tvPositionName);
			final TextView tvHeadCount = (TextView) ViewHolder.get(convertView, R.id.tvHeadCount);
			final TextView tvDist = (TextView) ViewHolder.get(convertView, R.id.tvDist);
			ImageView ivPositionPhoto = (ImageView) ViewHolder.get(convertView, R.id.ivPositionPhoto);
			final ImageView ivFlag = (ImageView) ViewHolder.get(convertView, R.id.ivFlag);
			imageLoader.displayImage(bean.logo,ivPositionPhoto,options);
			tvPositionName.setText(bean.job_title);
			tvtitle.setText(bean.title);
			tvSubtitle.setText(bean.sub_title);
			tvSalary.setText(bean.base_treatment);
			
			tvHeadCount.setText(bean.head_count+"名");
			tvDist.setText(bean.dist+bean.dist_unit);
			
	  		// Ticked rows get the selected icon and a faint black tint (alpha 0x08 out of 0xFF);
	  		// unticked rows get the other icon and a clear background. Both branches must set
	  		// these, since a recycled row keeps the previous item's look.
	  		if(bean.is_apply == 1){
	  			ivFlag.setImageResource(R.drawable.onekeypreview_selected);
	  			flJoblistRoot.setBackgroundColor(0x08000000);
	  		}else{
	  			ivFlag.setImageResource(R.drawable.onekeypreview_unselected);
	  			flJoblistRoot.setBackgroundColor(Color.TRANSPARENT);
	  		}
	  		
	  			
	  		
	  			
		
	  			// A new listener is attached on every bind, so the captured bean and views match
	  			// the current position and not a recycled row's earlier item.
	  			convertView.setOnClickListener(new  View.OnClickListener(){

					@Override
					public void onClick(View v) {
						// The flag is stored on the bean, so it survives scrolling and is what the
						// done button reads; count moves by one in step with it.
						if(bean.is_apply == 1){
							bean.is_apply =0;
							count = count-1;
				  			ivFlag.setImageResource(R.drawable.onekeypreview_unselected);
				  			flJoblistRoot.setBackgroundColor(Color.TRANSPARENT);
				  		}else{
				  			bean.is_apply = 1;
				  			count = count+1;
				  			ivFlag.setImageResource(R.drawable.onekeypreview_selected);
				  			flJoblistRoot.setBackgroundColor(0x08000000);
				  		}
						
						// Rebuilds the same header label as addData with the updated count.
						String pre = "已匹配";
						String next = count+"";
						String end = "个职位";
						tv_count.setText(Html.fromHtml("<font color=\"#999999\">"+pre+"</font>"+"<font color=\"#ff598f\">"+next+"</font>"+"<font color=\"#999999\">"+end));
					
					}
	  				
	  			});
			
			
			
			return convertView;
		}

	}

	
	
	
	
	
	
	

}

/*
 * Shows a list of part-time jobs fetched from the server. onCreate sets up image display options,
 * builds a request from the stored city and location plus fixed filters, and passes it to the
 * controller with the handler. When the handler gets a response whose success is 1, addData binds
 * its list to the ListView through DataAdapter, which fills each row. init sets up the header and
 * the taps: back closes the screen, and tapping a row opens the details screen. The static helpers
 * let other code read, replace or bind the stored response.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.JobListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class SeekAdditionalWorkActivity extends BaseActivity{
	private TextView Top_Title, tvRight;
	private ImageView ivBack;
	private ListView lvAdditionalWork;
	private DataAdapter adapter;
	private JobListResp result;
	private DisplayImageOptions options;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Rows show the default job photo while loading, for an empty URI and on failure; images
		// are cached in memory and on disk so scrolling back does not fetch them again.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_job_photo)
		.showImageForEmptyUri(R.drawable.default_job_photo)
		.showImageOnFail(R.drawable.default_job_photo)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		// The post adds the signed-in user's uid and token; the city and location are the stored ones.
		String url = "https://api.sample-jobs.example/User/getJobList";
		map.put("city_id", SharedPreferenceUtil.getInfoString(this, "city_id"));
		map.put("user_lat", SharedPreferenceUtil.getInfoString(this, "curLat"));
		map.put("user_lng", SharedPreferenceUtil.getInfoString(this, "curLng"));
		// Fixed filters: industry 8801, the first page only and order type 1, so only one page of
		// results is ever requested here.
		map.put("industry_id", "8801");
		map.put("pageId", "1");
		map.put("order_type", "1");
		CommonController controller = CommonController.getInstance();
		// The controller delivers the parsed JobListResp to handler as msg.obj.
		controller.post(url, map, this, handler, JobListResp.class);		
	}
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The response is stored before the success check, so getJobListInfo returns it even
			// when it failed.
			result = (JobListResp) msg.obj;
			// Only success == 1 fills the list; any other value leaves the current rows unchanged.
			if(result.success == 1) {
				addData(result);
				
			}
		};
	};
	private void addData(JobListResp r) {
		// A new adapter is built for each response, so a later response replaces the rows instead
		// of adding to them; lvAdditionalWork must already have been found by init.
		DataAdapter adapter = new DataAdapter(this, R.layout.seek_additional_work_activity_item, r.list);
    	lvAdditionalWork.setAdapter(adapter);	
	}
	@Override
	public void loadViewLayout(){
		setContentView(R.layout.seek_additional_work_activity);
	}
	@Override
	public void init() {
		tvRight= (TextView) findViewById(R.id.tvRight);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("搜索");
		Top_Title = (TextView) findViewById(R.id.tvTop);
		Top_Title.setText("找兼职");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		lvAdditionalWork = (ListView) findViewById(R.id.lvAdditionalWork);
		lvAdditionalWork.setAdapter(adapter);
		
		tvRight.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
			}
		});
		ivBack.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				finish();//销毁当前Activity，退回到上一个Activity
			}
		});
		
		lvAdditionalWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The clicked position is not put in the intent, so the details screen gets no job
				// data from it.
				Intent intent = new Intent(SeekAdditionalWorkActivity.this, SeekAdditionalWorkDetailsActivity.class);
				startActivity(intent);
			}
		});
	}		
	/**
	 * Adapts the response's job items to rows inflated from the layout id kept in resourceId.
	 */
	class DataAdapter extends ArrayAdapter<JobListItem>{
		int resourceId;
		LayoutInflater inflater;
		public DataAdapter(Context context, int textViewResourceId,
				List<JobListItem> objects) {
			super(context, textViewResourceId, objects);
			this.resourceId = textViewResourceId;
			inflater = getLayoutInflater();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			JobListItem j = getItem(position);
			View v = null;
			// A recycled row is reused as is; every text and the image are set again below, so no
			// stale values remain from its previous item.
			if(convertView == null){
				v = inflater.inflate(resourceId, parent,
						false);
			}else{
				v = convertView;
			}
			((TextView) v.findViewById(R.id.tvPositionName)).setText(j.job_title);
			((TextView) v.findViewById(R.id.tvCompanyName)).setText(j.company_title);
			((TextView) v.findViewById(R.id.tvSalary)).setText(j.base_treatment + j.base_treatment_unit);
			imageLoader.displayImage(j.logo, (ImageView) v.findViewById(R.id.ivPositionPhoto), options);
			return v;
		}
	}
	
	/**
	 * Static access to the stored response; it holds the last one the handler received unless
	 * setJobListInfo replaced it.
	 */
	public static JobListResp getJobListInfo(SeekAdditionalWorkActivity a) {
		return a.result;
	}
	public static void setJobListInfo(SeekAdditionalWorkActivity a, JobListResp result) {
		a.result = result;
	}
	public static void bindJobList(SeekAdditionalWorkActivity a, JobListResp r) {
		a.addData(r);
	}
}

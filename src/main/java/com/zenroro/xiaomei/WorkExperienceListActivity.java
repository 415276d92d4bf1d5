/*
 * Lists the work-experience entries of one resume, whose id comes from the "resumeid" extra.
 * onCreate posts the list request, handler stores the reply, and addData shows either the list or
 * the empty-state panel. The add button opens ExperienceDetailActivity with request code 50, and
 * any return with that code reloads the list. A long press on a row asks for confirmation and
 * posts a delete by work_id; a handler made for that request finds the row's current index, stores
 * it in currentPosition and passes the reply to handlerDel, which removes that index. Static
 * methods expose the same fields and steps to other code.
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.WorkExperienceListItem;
import com.zenroro.xiaomei.bean.WorkExperienceListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 工作经历的列表
 * */
public class WorkExperienceListActivity extends BaseActivity{
	
	private ListView lvWorkExperience;
	private ImageView ivBack;
	private TextView tvTop;
	
	private BootstrapButton btnadd;
	/**
	 * Holds the latest list reply; the adapter is built on its list, so removals from that list
	 * show up after notifyDataSetChanged.
	 */
	private WorkExperienceListResp workExperienceListResp;
	private DataAdapter dataAdapter;
	private String resumeId;
	/**
	 * The index for handlerDel to remove; it must be set just before handlerDel runs.
	 */
	private int currentPosition;
	
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumeId = getIntent().getStringExtra("resumeid");
		map.put("resume_id", resumeId);
		CommonController.getInstance().post(
				"http://api.jobapp.example/User/getWorkExperienceInfoList", map,
				WorkExperienceListActivity.this, handler,
				WorkExperienceListResp.class);
	}

	/**
	 * Replaces the stored reply as a whole, so each reload makes addData build a fresh adapter.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			workExperienceListResp= (WorkExperienceListResp) msg.obj;
			if (workExperienceListResp.success == 1){
				addData();
			}else{
				MentionUtil.showToast(WorkExperienceListActivity.this, workExperienceListResp.error);
			}
		}
	};
	
	/**
	 * On success it removes the row at currentPosition. When that empties the list, for example
	 * one row at index 0 leaving size 0, the list is hidden and the empty panel is shown.
	 */
	private Handler handlerDel = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean baseBean = (BaseBean) msg.obj;
			if (baseBean.success == 1) {
				MentionUtil.showToast(WorkExperienceListActivity.this, "删除成功");
				workExperienceListResp.list.remove(currentPosition);
				dataAdapter.notifyDataSetChanged();
				if(workExperienceListResp.list.size()<=0){
					lvWorkExperience.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				}
			} else {
				MentionUtil.showToast(WorkExperienceListActivity.this,
						"删除失败，请稍后重试");
			}
		}
	};
	
	private void addData() {
		// A null list and an empty one both lead to the empty panel.
		if(null!=workExperienceListResp.list&&workExperienceListResp.list.size()>0){
			lvWorkExperience.setVisibility(View.VISIBLE);
			rlDefault.setVisibility(View.GONE);
			dataAdapter = new DataAdapter(this,
					R.layout.work_experience_list_item,
					workExperienceListResp.list);
			lvWorkExperience.setAdapter(dataAdapter);
		}else{
			//默认显示
			lvWorkExperience.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only the add screen's code 50 triggers the reload, and resultCode isn't checked, so
		// returning by back also reloads.
		if (requestCode == 50) {
			map.put("resume_id", resumeId);
			CommonController.getInstance().post(
					"http://api.jobapp.example/User/getWorkExperienceInfoList", map,
					WorkExperienceListActivity.this, handler,
					WorkExperienceListResp.class);
		}
	}

	@Override
	public void init() {
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("工作经历");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		btnadd = (BootstrapButton) findViewById(R.id.btnadd);
		lvWorkExperience = (ListView) findViewById(R.id.lvWorkExperience);
		// btnadd here is the inner listener class of that name, not the field.
		btnadd.setOnClickListener(new btnadd());
		rlDefault=(RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention=(TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention=(BootstrapButton) findViewById(R.id.btnDefaultMention);
		tvDefaultMention.setText("还没有添加工作经历");
		btnDefaultMention.setText("添加");

	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.work_experience_activity);
	}

	/**
	 * Row views are inflated without being attached to parent, and are reused through convertView
	 * when the list recycles them.
	 */
	class DataAdapter extends ArrayAdapter<WorkExperienceListItem> {
		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int textViewResourceId,
				List<WorkExperienceListItem> objects) {
			super(context, textViewResourceId, objects);
			resourceId = textViewResourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final WorkExperienceListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
			RelativeLayout rlExperienceListRoot = ViewHolder.get(convertView,
					R.id.rlExperienceListRoot);
			// The variable tvSchoolName is the tvWorkplace view and shows company_name.
			TextView tvSchoolName = ViewHolder.get(convertView, R.id.tvWorkplace);

			tvTitle.setText(bean.title);
			tvSchoolName.setText(bean.company_name);

			// A new listener is set on every getView call, so a recycled row always captures the
			// bean at its present position.
			rlExperienceListRoot
					.setOnLongClickListener(new View.OnLongClickListener() {

						@Override
						public boolean onLongClick(View arg0) {
							String message = "确认删除？";
							TextView textView = new TextView(
									WorkExperienceListActivity.this);
							textView.setText(message);
							textView.setTextColor(getResources().getColor(
									R.color.black));
							myDialog = new MyDialog(
									WorkExperienceListActivity.this, "提示",
									message, new View.OnClickListener() {

										@Override
										public void onClick(View arg0) {
											// Each request gets its own handler, which looks up
											// this entry's row when the response arrives and hands
											// it to handlerDel to remove that row.
											Handler handlerRow = new Handler() {
												@Override
												public void handleMessage(Message msg) {
													// indexOf runs when the reply arrives, so earlier
													// deletions are taken into account. With rows A, B
													// and C and deletes of A and C pending, removing A
													// moves C from index 2 to 1. If the entry is no
													// longer found, index is -1 and the reply is
													// ignored, whether it reports success or failure;
													// indexOf matches by equals.
													int index = workExperienceListResp.list.indexOf(bean);
													if (index >= 0) {
														currentPosition = index;
														handlerDel.handleMessage(msg);
													}
												}
											};
											// This local map shadows the inherited one, so the
											// delete request carries work_id alone.
											LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
											map.put("work_id", bean.work_id);
											CommonController
													.getInstance()
													.post("http://api.jobapp.example/User/delWorkExperience",
															map,
															WorkExperienceListActivity.this,
															handlerRow,
															BaseBean.class);
											// The dialog closes right after posting; handlerDel's
											// toast reports the outcome later.
											myDialog.dismiss();

										}
									});
							myDialog.show();
							return false;
						}
					});

			return convertView;
		}
	}
	
	/**
	 * Opens the detail screen for the same resume; request code 50 is the value onActivityResult
	 * checks.
	 */
	public class btnadd implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(WorkExperienceListActivity.this,
					ExperienceDetailActivity.class);
			intent.putExtra("resumeid", resumeId);
			startActivityForResult(intent, 50);
		}

	}

	/**
	 * These static methods read or replace the activity's private state from outside. Calling
	 * setPosition and then getDeleteHandler().handleMessage repeats what the per-row handler does.
	 */
	public static WorkExperienceListResp getResp(WorkExperienceListActivity activity) {
		return activity.workExperienceListResp;
	}

	public static void setResp(WorkExperienceListActivity activity, WorkExperienceListResp resp) {
		activity.workExperienceListResp = resp;
	}

	public static int getPosition(WorkExperienceListActivity activity) {
		return activity.currentPosition;
	}

	public static void setPosition(WorkExperienceListActivity activity, int position) {
		activity.currentPosition = position;
	}

	public static ArrayAdapter<WorkExperienceListItem> getAdapter(WorkExperienceListActivity activity) {
		return activity.dataAdapter;
	}

	public static ListView getListView(WorkExperienceListActivity activity) {
		return activity.lvWorkExperience;
	}

	public static RelativeLayout getEmptyLayout(WorkExperienceListActivity activity) {
		return activity.rlDefault;
	}

	/**
	 * Re-runs addData, so the views from init must exist and the stored reply must be non-null.
	 */
	public static void refreshList(WorkExperienceListActivity activity) {
		activity.addData();
	}

	public static Handler getDeleteHandler(WorkExperienceListActivity activity) {
		return activity.handlerDel;
	}

}

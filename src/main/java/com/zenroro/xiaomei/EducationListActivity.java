/*
 * Shows one resume's education entries in a list and lets the user add, open or delete them.
 * onCreate posts the list request with the resume id, and the reply lands in handler. That handler
 * either calls addData to bind a DataAdapter over the reply's list or swaps in the empty-state
 * layout. The title-bar text and btnadd open the detail screen for a new entry, a row tap opens it
 * for that entry, and a result code of 51 reloads the whole list. A long press confirms and posts
 * a delete whose reply reaches handlerDel through a per-request handler, and static accessors
 * expose this state to outside callers.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.EducationListResp;
import com.zenroro.xiaomei.bean.EducationlistItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

import java.util.LinkedHashMap;
import java.util.List;

public class EducationListActivity extends BaseActivity {
	/**
	 * Read from the launching intent's "from" extra and only exposed through getFrom; it is null
	 * when the extra is absent.
	 */
	private String from = "";
	private String resumeId;
	private ImageView ivBack;
	private TextView tvTop, tvRight;
	private ListView lvEducation;
	/**
	 * Latest list reply; its list is also the adapter's backing list, so removing a row and the
	 * shown rows stay in step.
	 */
	private EducationListResp educationListResp;
	/**
	 * Row index of the entry being deleted, set just before handlerDel runs.
	 */
	private int currentPosition;

	private RelativeLayout rlEducationBottom;
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention, btnadd;
	private DataAdapter dataAdapter;

	/**
	 * Click handler for the add button: it opens the detail screen for a new entry under this
	 * resume with request code 50.
	 */
	public class btnadd implements OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(EducationListActivity.this,
					EducationDetailActivity.class);
			intent.putExtra("resumeid",resumeId);
			startActivityForResult(intent, 50);
		}
	}

	/**
	 * Receives the list reply and hides the bottom layout in both branches. On success addData
	 * still chooses between list and empty view, so a success reply with no entries also shows the
	 * empty layout.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			educationListResp = (EducationListResp) msg.obj;
			if (educationListResp.success == 1) {
				lvEducation.setVisibility(View.VISIBLE);
				rlEducationBottom.setVisibility(View.GONE);
				rlDefault.setVisibility(View.GONE);
				addData();
			} else {
				lvEducation.setVisibility(View.GONE);
				rlEducationBottom.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}
		}
	};
	private Handler handlerDel = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			BaseBean baseBean = (BaseBean) msg.obj;
			if (baseBean.success == 1) {
				MentionUtil.showToast(EducationListActivity.this, "删除成功");
				// currentPosition was set when this response arrived, so it points at the deleted row.
				// The adapter was built over this same list object, so removing from it also
				// changes what the adapter shows.
				educationListResp.list.remove(currentPosition);
				dataAdapter.notifyDataSetChanged();
				// Example: deleting the last remaining entry leaves size 0, so the list is swapped
				// for the empty-state layout.
				if(educationListResp.list.size() <= 0){
					lvEducation.setVisibility(View.GONE);
					rlEducationBottom.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				}
			} else {
				MentionUtil.showToast(EducationListActivity.this, "删除失败，请稍后重试");
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumeId = getIntent().getStringExtra("resumeid");
		// The shared request map keeps resume_id, so the reload in onActivityResult sends the same
		// query.
		map.put("resume_id", resumeId);
		from = getIntent().getStringExtra("from");
		CommonController
				.getInstance()
				.post("http://api.service.example/User/getEducationExperienceInfoList",
						map, this, handler, EducationListResp.class);

	}

	private void addData() {
		// A null or empty list falls through to the empty-state view.
		if (educationListResp.list != null && educationListResp.list.size() > 0) {
			lvEducation.setVisibility(View.VISIBLE);
			rlDefault.setVisibility(View.GONE);
			// A new adapter replaces the previous one after each reload, so rows from the old
			// reply are dropped with it.
			dataAdapter = new DataAdapter(this, R.layout.education_list_item,
					educationListResp.list);
			lvEducation.setAdapter(dataAdapter);
		} else {
			lvEducation.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 51 triggers a reload, whatever the request code. For example, returning
		// from an edit (request 20) or an add (request 50) with any other code leaves the list as
		// it is.
		if (resultCode == 51) {
			CommonController
					.getInstance()
					.post("http://api.service.example/User/getEducationExperienceInfoList",
							map, this, handler, EducationListResp.class);
		}
	}

	@Override
	public void init() {
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("教育经历");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvRight.setText("添加");
		tvRight.setTextSize(16);
		tvRight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(EducationListActivity.this,
						EducationDetailActivity.class);
				intent.putExtra("resumeid",resumeId);
				startActivityForResult(intent, 50);
			}
		});

		// ************************************教育经历部分********************************//
		lvEducation = (ListView) findViewById(R.id.lvEducation);
		btnadd = (BootstrapButton) findViewById(R.id.btnadd);
		btnadd.setOnClickListener(new btnadd());
		rlEducationBottom = (RelativeLayout) findViewById(R.id.rlEducationBottom);

		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		// The empty-state button is hidden, so adding from an empty list goes through the
		// title-bar text or btnadd.
		btnDefaultMention.setVisibility(View.GONE);
		tvDefaultMention.setText("还没有添加教育经历");
		btnDefaultMention.setText("添加");
		btnDefaultMention.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EducationListActivity.this,
						EducationDetailActivity.class);
				startActivityForResult(intent, 50);
			}
		});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.education_list_activity);
	}

	/**
	 * Binds each entry's title and school name into the item layout and wires a tap and a long
	 * press per row.
	 */
	class DataAdapter extends ArrayAdapter<EducationlistItem> {
		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resource,
				List<EducationlistItem> objects) {
			super(context, resource, objects);
			this.resourceId = resource;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final EducationlistItem bean = getItem(position);
			// Recycled row views are reused; only new ones are inflated, and they are not attached
			// to parent because the list does that.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvTitle = ViewHolder
					.get(convertView, R.id.tvTitle);
			RelativeLayout rlEducationListRoot = ViewHolder.get(convertView,
					R.id.rlEducationListRoot);
			TextView tvSchoolName = ViewHolder.get(convertView,
					R.id.tvSchoolName);

			tvTitle.setText(bean.title);
			tvSchoolName.setText(bean.school_name);

			// Listeners are reattached on every bind, so a recycled view acts on the entry now at
			// this position, captured as bean.
			rlEducationListRoot.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(EducationListActivity.this,
							EducationDetailActivity.class);
					Bundle bundle = new Bundle();
					// The entry travels serialized inside a bundle under request code 20, so the
					// detail screen works on this existing entry.
					bundle.putSerializable("educationlistItem",bean);
					intent.putExtra("bundle",bundle);
					startActivityForResult(intent, 20);
				}
			});

			rlEducationListRoot
					.setOnLongClickListener(new OnLongClickListener() {

						@Override
						public boolean onLongClick(View arg0) {
							String message = "确认删除？";
							TextView textView = new TextView(
									EducationListActivity.this);
							textView.setText(message);
							textView.setTextColor(getResources().getColor(
									R.color.black));
							myDialog = new MyDialog(
									EducationListActivity.this, "提示",
									message, new OnClickListener() {

										@Override
										public void onClick(View arg0) {
											// Each request gets its own handler, which looks up
											// this entry's row when the response arrives and hands
											// it to handlerDel to remove that row.
											Handler handlerRow = new Handler() {
												@Override
												public void handleMessage(Message msg) {
													int index = educationListResp.list.indexOf(bean);
													if (index >= 0) {
														currentPosition = index;
														handlerDel.handleMessage(msg);
													}
												}
											};
											// This local map is separate from the shared
											// list-query map, so the delete sends only
											// education_id and leaves the shared query map
											// untouched.
											LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
											map.put("education_id",
													bean.education_id);
											CommonController
													.getInstance()
													.post("http://api.service.example/User/delEducationExperience",
															map,
															EducationListActivity.this,
															handlerRow,
															BaseBean.class);
											// The dialog closes as soon as the request is posted;
											// the result only shows later as a toast.
											myDialog.dismiss();
										}
									});
							myDialog.show();
							// Returning true consumes the long press, so the row's tap listener
							// does not also fire.
							return true;
						}
					});

			return convertView;
		}
	}

	/**
	 * The static accessors below read or replace the activity's private state from outside.
	 * setResp alone does not rebind the list; refreshList does that through addData.
	 */
	public static EducationListResp getResp(EducationListActivity activity) {
		return activity.educationListResp;
	}

	public static void setResp(EducationListActivity activity, EducationListResp resp) {
		activity.educationListResp = resp;
	}

	public static int getPendingPosition(EducationListActivity activity) {
		return activity.currentPosition;
	}

	public static void setPendingPosition(EducationListActivity activity, int position) {
		activity.currentPosition = position;
	}

	public static ArrayAdapter<EducationlistItem> getEducationAdapter(EducationListActivity activity) {
		return activity.dataAdapter;
	}

	public static ListView getListView(EducationListActivity activity) {
		return activity.lvEducation;
	}

	public static RelativeLayout getListLayout(EducationListActivity activity) {
		return activity.rlEducationBottom;
	}

	public static RelativeLayout getEmptyLayout(EducationListActivity activity) {
		return activity.rlDefault;
	}

	public static void refreshList(EducationListActivity activity) {
		activity.addData();
	}

	public static String getFrom(EducationListActivity activity) {
		return activity.from;
	}

	/**
	 * Passing a BaseBean reply to this handler deletes the row at the pending position, so
	 * setPendingPosition must be called first.
	 */
	public static Handler getListHandler(EducationListActivity activity) {
		return activity.handlerDel;
	}
}

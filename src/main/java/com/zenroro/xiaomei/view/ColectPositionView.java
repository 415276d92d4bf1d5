/*
 * Builds the collected-jobs screen: getview inflates collect_postion and finds its list and
 * empty-state views, and refreshView then binds a job list or shows the empty-state layout when
 * the list is null or empty. Each row shows job fields and benefit icons, opens the job detail
 * screen on tap, and on long press asks to confirm a delete that posts the item's id. The reply
 * goes through handlerLink, which removes the row from the list the adapter also holds and shows
 * the empty-state layout once no rows remain. getview must run first, with an Activity context.
 */
package com.zenroro.xiaomei.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedHashMap;
import java.util.List;

public class ColectPositionView {

	/**
	 * Activity context from getview, used for inflating, starting screens, dialogs, toasts and the
	 * delete request.
	 */
	private Context _context;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	/**
	 * Dialog of the latest long press; each long press replaces it, and the confirm button
	 * dismisses whichever dialog this field holds then.
	 */
	public MyDialog myDialog;

	private ListView lvPulbishPosition;

	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	private DataAdapter dataAdapter;
	/**
	 * Row of the delete whose reply is being handled, read by handlerLink when the reply arrives.
	 */
	private int currentPosition;

	/**
	 * The list last passed to refreshView; the adapter is built on this same list object, so
	 * removals here show after notifyDataSetChanged.
	 */
	private List<JobListItem> collectJobListItems;

	/**
	 * Keeps the context and loader and builds image options that show default_job_photo while
	 * loading, for an empty URI and on failure, cached in memory and on disk. It then inflates and
	 * wires the layout, which must happen before refreshView uses those views.
	 */
	public View getview(Context context, ImageLoader imageLoader) {

		_context = context;
		this.imageLoader = imageLoader;

		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_job_photo)
				// resource or drawable
				.showImageForEmptyUri(R.drawable.default_job_photo)
				// resource or drawable
				.showImageOnFail(R.drawable.default_job_photo)
				// resource or drawable
				.cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true)
				.build();

		View view = ((Activity) _context)
				.getLayoutInflater().inflate(R.layout.collect_postion, null);

		initView(view);
		return view;
	}

	private void initView(View view) {

		lvPulbishPosition = (ListView) view
				.findViewById(R.id.lvPulbishPosition);

		rlDefault = (RelativeLayout) view.findViewById(R.id.rlDefault);

		tvDefaultMention = (TextView) view.findViewById(R.id.tvDefaultMention);
		tvDefaultMention.setText("暂无收藏职位");
		btnDefaultMention = (BootstrapButton) view
				.findViewById(R.id.btnDefaultMention);
		// The empty-state button is hidden, so only the message shows.
		btnDefaultMention.setVisibility(View.GONE);

	}

	/**
	 * Null and empty lists both show the empty-state layout; any other list gets a new adapter on
	 * each call, replacing the old one.
	 */
	public void refreshView(List<JobListItem> collectJobListItems) {
		this.collectJobListItems = collectJobListItems;

		if (collectJobListItems != null && collectJobListItems.size() > 0) {
			lvPulbishPosition.setVisibility(View.VISIBLE);
			rlDefault.setVisibility(View.GONE);
			dataAdapter = new DataAdapter(_context, R.layout.job_list_item,
					collectJobListItems);
			lvPulbishPosition.setAdapter(dataAdapter);
		} else {
			lvPulbishPosition.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		}
	}

	
	class DataAdapter extends ArrayAdapter<JobListItem> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resource, List<JobListItem> objects) {
			super(context, resource, objects);

			resourceId = resource;
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final JobListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvPositionName = ViewHolder.get(convertView, R.id.tvPositionName);
			TextView tvHeadCount = ViewHolder.get(convertView, R.id.tvHeadCount);
			TextView tvDetailTime = ViewHolder.get(convertView, R.id.tvDetailTime);
			TextView tvCompanyName = ViewHolder.get(convertView, R.id.tvCompanyName);
			TextView tvSalary = ViewHolder.get(convertView, R.id.tvSalary);
			TextView tvSalaryUnit = ViewHolder.get(convertView, R.id.tvSalaryUnit);
			TextView tvDist = ViewHolder.get(convertView, R.id.tvDist);
			ImageView ivBonus = ViewHolder.get(convertView, R.id.ivBonus);
			ImageView ivDoubleRest = ViewHolder.get(convertView, R.id.ivDoubleRest);
			ImageView ivEat = ViewHolder.get(convertView, R.id.ivEat);
			ImageView ivLive = ViewHolder.get(convertView, R.id.ivLive);
			ImageView ivFresh = ViewHolder.get(convertView, R.id.ivFresh);
			ImageView ivInsure = ViewHolder.get(convertView, R.id.ivInsure);
			
			ImageView ivPositionPhoto = ViewHolder.get(convertView, R.id.ivPositionPhoto);
			
			TextView tvFlag = ViewHolder.get(convertView, R.id.tvFlag);

			// Each icon uses its grey drawable when its flag is null or empty and the coloured one
			// otherwise. Both branches set all six icons because rows are recycled and would
			// otherwise keep the previous row's icons.
			if (bean.icons != null) {
				if (TextUtils.isEmpty(bean.icons.is_bonus)) {
					ivBonus.setImageResource(R.drawable.s_bonus_grey);
				} else {
					ivBonus.setImageResource(R.drawable.s_bonus);
				}
				
				if (TextUtils.isEmpty(bean.icons.res_time)) {
					ivDoubleRest.setImageResource(R.drawable.s_double_rest_grey);
				} else {
					ivDoubleRest.setImageResource(R.drawable.s_double_rest);
				}
				
				if (TextUtils.isEmpty(bean.icons.meals)) {
					ivEat.setImageResource(R.drawable.s_eat_grey);
				} else {
					ivEat.setImageResource(R.drawable.s_eat);
				}
				
				if (TextUtils.isEmpty(bean.icons.is_accommodation)) {
					ivLive.setImageResource(R.drawable.s_live_grey);
				} else {
					ivLive.setImageResource(R.drawable.s_live);
				}
				
				if (TextUtils.isEmpty(bean.icons.work_experience_type)) {
					ivFresh.setImageResource(R.drawable.s_fresh_grey);
				} else {
					ivFresh.setImageResource(R.drawable.s_fresh);
				}
				
				if (TextUtils.isEmpty(bean.icons.insurance)) {
					ivInsure.setImageResource(R.drawable.s_insure_grey);
				} else {
					ivInsure.setImageResource(R.drawable.s_insure);
				}


			} else {
				ivBonus.setImageResource(R.drawable.s_bonus_grey);
				ivDoubleRest.setImageResource(R.drawable.s_double_rest_grey);
				ivEat.setImageResource(R.drawable.s_eat_grey);
				ivLive.setImageResource(R.drawable.s_live_grey);
				ivFresh.setImageResource(R.drawable.s_fresh_grey);
				ivInsure.setImageResource(R.drawable.s_insure_grey);
			}
			tvPositionName.setText(bean.job_title);
			tvCompanyName.setText(bean.title);
			tvSalary.setText(bean.sub_title);
			tvSalaryUnit.setText(bean.base_treatment_unit);
			tvDetailTime.setText(bean.base_treatment);
			// For example, a head_count of 5 shows as "5名".
			tvHeadCount.setText(bean.head_count + "名");
			tvDist.setText(bean.dist + bean.dist_unit);
			
			tvFlag.setVisibility(View.VISIBLE);

			// Uses the shared options, so the default photo shows while the logo loads or if it is
			// missing or fails.
			imageLoader.displayImage(bean.logo, ivPositionPhoto, options);
			
			
			RelativeLayout relativeLayout = ViewHolder.get(convertView, R.id.llShowContent);
			// Listeners are set again on each bind because a recycled row would otherwise still
			// capture the bean of the row it showed before.
			relativeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(_context, JobDetailActivityNewFrist.class);
					intent.putExtra("jobId", bean.job_id);
					intent.putExtra("merchant_id", bean.merchant_id);
					_context.startActivity(intent);
				}
			});
			
			relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
				
				
				@SuppressLint("ResourceAsColor")
				@Override
				public boolean onLongClick(View arg0) {
					
					String info = "确认删除?";							
					TextView msg = new TextView(_context);
					msg.setText(info);
					msg.setTextColor(R.color.black);
					myDialog = new MyDialog(_context, "提示", info, new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// The reply looks up the row whose delete was sent when it arrives.
							
							LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
							params.put("id", bean.id);
												
							// Sends the item's id along with this Handler and BaseBean.class; the
							// handler's handleMessage reads a BaseBean from msg.obj.
							CommonController.getInstance().post("http://api.jobapp.example/User/delCollect", params, _context,
									new Handler() {
										@Override
										public void handleMessage(Message msg) {
											// The row is found from the bean when the reply comes,
											// not from its position at click time, because earlier
											// deletes may have shifted it. For example, with rows
											// A, B and C, once A's reply has removed A, B's reply
											// finds B at index 0. An index of -1 with success is
											// skipped because the bean is no longer in the list.
											// With failure it is passed on, and handlerLink then
											// only shows the failure toast.
											int index = collectJobListItems.indexOf(bean);
											if (index >= 0 || ((BaseBean) msg.obj).success != 1) {
												currentPosition = index;
												// Called directly rather than posted, so handlerLink
												// reads the currentPosition set just before.
												handlerLink.handleMessage(msg);
											}
										}
									}, BaseBean.class);
							// Dismissed as soon as the request is sent, without waiting for the
							// reply.
							myDialog.dismiss();
						}
					});
					myDialog.show();
					// Returning true consumes the long press so no click follows it.
					return true;
				}
			});
			
			
			
			return convertView;
		}
		
	}

	
	/**
	 * Applies a delete reply. On success 1 it removes the row at currentPosition from the shared
	 * list, refreshes the adapter and shows the success toast, and it switches to the empty-state
	 * layout when the last row goes. Any other value only shows the failure toast.
	 */
	private Handler handlerLink = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean baseBean = (BaseBean) msg.obj;

			if (baseBean.success == 1) {

				collectJobListItems.remove(currentPosition);
				dataAdapter.notifyDataSetChanged();
				MentionUtil.showToast(_context, "删除成功");

				if (collectJobListItems.size() <= 0) {
					lvPulbishPosition.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				}

			} else {
				MentionUtil.showToast(_context, "删除失败，请稍后重试");
			}

		}
	};
	

	/**
	 * These static accessors let other code read or write this instance's private state;
	 * getActivityContext and getContext return the same context.
	 */
	public static ImageLoader getImageLoader(ColectPositionView v) {
		return v.imageLoader;
	}

	public static DisplayImageOptions getImageOptions(ColectPositionView v) {
		return v.options;
	}

	public static Context getActivityContext(ColectPositionView v) {
		return v._context;
	}

	public static Context getContext(ColectPositionView v) {
		return v._context;
	}

	/**
	 * Sets the row that handlerLink removes on its next success reply.
	 */
	public static void setDeletePosition(ColectPositionView v, int currentPosition) {
		v.currentPosition = currentPosition;
	}

	public static int getItemToDelete(ColectPositionView v) {
		return v.currentPosition;
	}

	public static Handler getDeleteHandler(ColectPositionView v) {
		return v.handlerLink;
	}

	public static List<JobListItem> getJobList(ColectPositionView v) {
		return v.collectJobListItems;
	}

	public static ArrayAdapter<JobListItem> getAdapter(ColectPositionView v) {
		return v.dataAdapter;
	}

	public static ListView getListView(ColectPositionView v) {
		return v.lvPulbishPosition;
	}

	public static RelativeLayout getEmptyView(ColectPositionView v) {
		return v.rlDefault;
	}

}

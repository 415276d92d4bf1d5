/*
 * Builds the collected-companies screen: getview inflates collect_enterprise and finds the list
 * and empty-state views, and refreshView binds a company list or shows the empty-state message.
 * Each row shows the company title and job count and opens the merchant screen on tap. On long
 * press it confirms a delete that posts the item's id, and handlerLink applies the reply to the
 * shared list and adapter. getview must be called first, with an Activity context.
 */
package com.zenroro.xiaomei.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CollectCompanyListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.LinkedHashMap;
import java.util.List;

public class CollectionEnterpriseView {

	private Context _context;
	private ListView lvHistoryPosition;

	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	/**
	 * The list last passed to refreshView; the adapter wraps this same object, so removals here
	 * appear after notifyDataSetChanged.
	 */
	private List<CollectCompanyListItem> collectCompanyListItems;
	private DataAdapter dataAdapter;
	/**
	 * Row of the delete whose reply is being handled, read by handlerLink when the reply arrives.
	 */
	private int currentPosition;

	public MyDialog myDialog;

	/**
	 * Must run before refreshView, which uses the views found by initView; the context is cast to
	 * Activity for its inflater.
	 */
	public View getview(Context context) {

		_context = context;

		View view = ((Activity) _context)
				.getLayoutInflater().inflate(R.layout.collect_enterprise, null);

		initView(view);
		return view;
	}

	private void initView(View view) {

		lvHistoryPosition = (ListView) view
				.findViewById(R.id.lvHistoryPosition);

		rlDefault = (RelativeLayout) view.findViewById(R.id.rlDefault);

		tvDefaultMention = (TextView) view.findViewById(R.id.tvDefaultMention);
		tvDefaultMention.setText("暂无收藏企业");
		btnDefaultMention = (BootstrapButton) view
				.findViewById(R.id.btnDefaultMention);
		btnDefaultMention.setVisibility(View.GONE);

	}

	/**
	 * A null or empty list shows the empty-state layout; any other list gets a fresh adapter that
	 * replaces any earlier one.
	 */
	public void refreshView(List<CollectCompanyListItem> collectCompanyListItems) {
		this.collectCompanyListItems = collectCompanyListItems;

		if (collectCompanyListItems != null && collectCompanyListItems.size() > 0) {
			lvHistoryPosition.setVisibility(View.VISIBLE);
			rlDefault.setVisibility(View.GONE);
			dataAdapter = new DataAdapter(_context, R.layout.collect_enterprise_item,
					collectCompanyListItems);
			lvHistoryPosition.setAdapter(dataAdapter);
		} else {
			lvHistoryPosition.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		}
	}
	
	class DataAdapter extends ArrayAdapter<CollectCompanyListItem> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resource, List<CollectCompanyListItem> objects) {
			super(context, resource, objects);

			resourceId = resource;
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final CollectCompanyListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvEnterpriseName = ViewHolder.get(convertView, R.id.tvEnterpriseName);
			TextView tvEnterpriseJobCount = ViewHolder.get(convertView, R.id.tvEnterpriseJobCount);
			RelativeLayout rlEnterprise = ViewHolder.get(convertView, R.id.rlEnterprise);
			
			tvEnterpriseName.setText(bean.company_title);
			// countJob is compared as a string: "0" shows 暂无职位, and any other value such as "3"
			// shows "3个职位".
			if (bean.countJob.equals("0")) {
				tvEnterpriseJobCount.setText("暂无职位");
			} else {				
				tvEnterpriseJobCount.setText(bean.countJob+"个职位");
			}
			
			// Set on every bind so that a recycled row's listeners use this row's bean.
			rlEnterprise.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(_context, MerchantActivityNew.class);
					// MerchantActivityNew reads the brand under "brandId".
					intent.putExtra("brandId", bean.company_id);
					_context.startActivity(intent);
				}
			});
			
			rlEnterprise.setOnLongClickListener(new View.OnLongClickListener() {
				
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
							System.out.println("====================="+params);
												
							// Posts the item's id; the Handler passed in receives the reply with a
							// BaseBean in msg.obj.
							CommonController.getInstance().post("http://api.jobapp.example/User/delCollect", params, _context,
									new Handler() {
										@Override
										public void handleMessage(Message msg) {
											// Looks the bean up when the reply comes, since
											// earlier deletes may have shifted its row. A -1 index
											// with success is dropped because the bean is already
											// gone. With failure it still reaches handlerLink,
											// which then only shows the failure toast.
											int index = collectCompanyListItems.indexOf(bean);
											if (index >= 0 || ((BaseBean) msg.obj).success != 1) {
												currentPosition = index;
												// A direct call, so handlerLink reads the
												// currentPosition set just before.
												handlerLink.handleMessage(msg);
											}
										}
									}, BaseBean.class);
							myDialog.dismiss();
						}
					});
					myDialog.show();
					// True consumes the long press, so no click follows.
					return true;
				}
			});
			
			return convertView;
		}
		
	}

	
	/**
	 * On success 1 it removes the row at currentPosition, refreshes the adapter, shows a toast and
	 * switches to the empty-state layout once no rows remain. Any other value shows only the
	 * failure toast.
	 */
	private Handler handlerLink = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean baseBean = (BaseBean) msg.obj;

			if (baseBean.success == 1) {

				collectCompanyListItems.remove(currentPosition);
				dataAdapter.notifyDataSetChanged();
				MentionUtil.showToast(_context, "删除成功");

				if (collectCompanyListItems.size() <= 0) {
					lvHistoryPosition.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				}

			} else {
				MentionUtil.showToast(_context, "删除失败，请稍后重试");
			}

		}
	};
	

	/**
	 * These static accessors read or write the private fields of the given instance for other
	 * code.
	 */
	public static Context getContext(CollectionEnterpriseView v) {
		return v._context;
	}

	public static void setDeletePosition(CollectionEnterpriseView v, int currentPosition) {
		v.currentPosition = currentPosition;
	}

	public static int getDeletePosition(CollectionEnterpriseView v) {
		return v.currentPosition;
	}

	public static Handler getDeleteHandler(CollectionEnterpriseView v) {
		return v.handlerLink;
	}

	public static List<CollectCompanyListItem> getList(CollectionEnterpriseView v) {
		return v.collectCompanyListItems;
	}

	public static ArrayAdapter<CollectCompanyListItem> getAdapter(CollectionEnterpriseView v) {
		return v.dataAdapter;
	}

	public static ListView getListView(CollectionEnterpriseView v) {
		return v.lvHistoryPosition;
	}

	public static RelativeLayout getEmptyLayout(CollectionEnterpriseView v) {
		return v.rlDefault;
	}

}

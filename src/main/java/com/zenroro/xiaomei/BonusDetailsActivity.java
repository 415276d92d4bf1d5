/*
 * Shows the user's bill history. onCreate posts a request to the bill-details endpoint, and the
 * handler receives the parsed BonusDetails reply. A successful reply with rows is bound through
 * TaskAdapter and the placeholder is hidden. A successful reply with no rows shows the
 * placeholder, and a failed reply shows its error text as a toast. Static accessors read or
 * replace the reply bean, the list view and the adapter from outside the instance.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.BonusDetails;
import com.zenroro.xiaomei.bean.BonusDetailsData;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.FooterListView;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public class BonusDetailsActivity extends BaseActivity {
	private FooterListView lvDetail;
	private RelativeLayout rlDefault;
	private ImageView ivBack;
	private TextView tvTop;
	private BonusDetails bean;
	private ArrayAdapter<BonusDetailsData> adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The reply reaches handler as msg.obj, which is cast there to BonusDetails.
		CommonController.getInstance().post("http://api.jobs.example/User/BillDetails", map, this,
				handler, BonusDetails.class);

	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// The latest reply is kept in bean, so getBonusDetails returns whatever arrived last.
			bean = (BonusDetails) msg.obj;
			// Only success equal to 1 counts as a good reply; any other value goes to the toast
			// built from bean.error.
			if (bean.success == 1) {
				if (bean.list != null && bean.list.size() > 0) {
					lvDetail.setVisibility(View.VISIBLE);
					rlDefault.setVisibility(View.GONE);
					// A new adapter is built for each reply, so the rows of a new reply replace
					// the old ones instead of being appended.
					adapter = new TaskAdapter(BonusDetailsActivity.this,
							R.layout.bonusdetails_activity_item, bean.list);
					lvDetail.setAdapter(adapter);
				} else {
					lvDetail.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				}
			} else {
				MentionUtil
						.showToast(BonusDetailsActivity.this, bean.error);
			}
		};
	};
	public void Add(String text){
		
	}

	@Override
	public void init() {
		// These lookups only succeed after loadViewLayout has set the content view.
		lvDetail = (FooterListView) findViewById(R.id.lvDetail);
		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("账单明细");
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BonusDetailsActivity.this.finish();
			}
		});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.bonusdetails_activity);

	}

	/**
	 * Each BonusDetailsData row shows type_names as title, add_time as time, at_name in the amount
	 * field, and balance after a fixed label.
	 */
	class TaskAdapter extends ArrayAdapter<BonusDetailsData> {
		int resourceId;
		LayoutInflater inflater;

		public TaskAdapter(Context context, int textViewResourceId,
				List<BonusDetailsData> objects) {
			super(context, textViewResourceId, objects);
			resourceId = textViewResourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BonusDetailsData bean = getItem(position);
			// A recycled row is rebound without inflating. A new row is inflated with attachToRoot
			// false, so the list attaches it itself.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvTitle = (TextView) ViewHolder.get(convertView,
					R.id.tvTitle);
			TextView tvTime = (TextView) ViewHolder.get(convertView,
					R.id.tvTime);
			TextView tvMoney = (TextView) ViewHolder.get(convertView,
					R.id.tvMoney);
			TextView tvResidue = (TextView) ViewHolder.get(convertView,
					R.id.tvResidue);

			tvTitle.setText(bean.type_names);
			tvTime.setText(bean.add_time);
			tvMoney.setText(bean.at_name);
			tvResidue.setText("余额: "+bean.balance);

			return convertView;

		}
	}

	/**
	 * These setters change only the fields; setListAdapter does not hand the adapter to the list
	 * view.
	 */
	public static BonusDetails getBonusDetails(BonusDetailsActivity activity) {
		return activity.bean;
	}

	public static FooterListView getListView(BonusDetailsActivity activity) {
		return activity.lvDetail;
	}

	public static ArrayAdapter<BonusDetailsData> getListAdapter(BonusDetailsActivity activity) {
		return activity.adapter;
	}

	public static void setBonusDetails(BonusDetailsActivity activity, BonusDetails bean) {
		activity.bean = bean;
	}

	public static void setListAdapter(BonusDetailsActivity activity,
			ArrayAdapter<BonusDetailsData> adapter) {
		activity.adapter = adapter;
	}
}

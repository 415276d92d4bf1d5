/*
 * Shows a city-selection screen: loadViewLayout sets the layout, init sets the header and back
 * arrow, and onCreate posts a city-list request whose reply reaches handler as a BaseBean. Only a
 * failed reply (success other than 1) has a visible effect: a toast with the server's error text.
 * DataAdapter renders EducationlistItem rows with a title and a school name.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.EducationlistItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public class ChooseCityListActivity extends BaseActivity {

	private TextView tvTop;
	private ImageView ivBack;

	private ListView lvEducation;
	private DataAdapter dataAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The request goes out with the shared map field, and the reply comes back to handler as
		// msg.obj. handleMessage runs on the looper this Handler was built on, which is the main
		// one here because the field is set during construction.
		CommonController.getInstance().post(
				"http://api.xiaomei.net.cn/User/getCityList", map, this,
				handler, BaseBean.class);
	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// msg.obj is cast without a null check, so every message sent to this handler must
			// carry a response object.
			BaseBean baseBean = (BaseBean) msg.obj;
			if (baseBean.success != 1) {
				MentionUtil.showToast(ChooseCityListActivity.this,
						baseBean.error);
			}
		}
	};

	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	};

	@Override
	public void init() {
		tvTop = ((TextView) findViewById(R.id.tvTop));
		tvTop.setText("\u9009\u62e9\u57ce\u5e02");

		ivBack = ((ImageView) findViewById(R.id.ivBack));
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

		lvEducation = ((ListView) findViewById(R.id.lvEducation));
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.choose_city_list_activity);
	}

	class DataAdapter extends ArrayAdapter<EducationlistItem> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resource,
				List<EducationlistItem> objects) {
			super(context, resource, objects);
			// The row layout id is kept so getView can inflate it for rows that have no recycled
			// view.
			resourceId = resource;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			EducationlistItem bean = getItem(position);

			if (convertView == null) {
				// Passing parent with attachToRoot false gives the row its layout params from the
				// list without adding it to the list twice.
				convertView = inflater.inflate(resourceId, parent, false);
			}

			TextView tvTitle = ViewHolder.get(convertView, R.id.tvTitle);
			RelativeLayout rlEducationListRoot = ViewHolder.get(convertView,
					R.id.rlEducationListRoot);
			TextView tvSchoolName = ViewHolder
					.get(convertView, R.id.tvSchoolName);

			tvTitle.setText(bean.title);
			tvSchoolName.setText(bean.school_name);
			return convertView;
		}

	}
}

/*
 * Lists history entries fetched once in onCreate, each showing a title and a count of received
 * interview notices. Tapping an entry opens ChanceListActivity for that entry's fastfind_id. On a
 * successful reply with a list, the handler installs the adapter. Otherwise it hides the list and
 * shows a placeholder with the no-history message, adding a toast with the server's error when
 * success is not 1.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.HistoryItem;
import com.zenroro.xiaomei.bean.HistoryResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.FooterListView;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 历史记录列表
 */
public class HistoryActivity extends BaseActivity {
	private ImageView ivBack;
	private TextView tvTop;
	private FooterListView lvMerchant;
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DataAdapter dataAdapter;
	/**
	 * Latest reply, set by the handler.
	 */
	private HistoryResp resp;
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			resp = (HistoryResp) msg.obj;
			// Only a null list counts as empty; a zero-length list still installs an adapter and
			// hides the placeholder.
			if (resp.success == 1) {
				if (resp.list != null) {
					dataAdapter = new DataAdapter(HistoryActivity.this,
							R.layout.history_list_item, resp.list);
					lvMerchant.setAdapter(dataAdapter);
					rlDefault.setVisibility(View.GONE);
				} else {
					rlDefault.setVisibility(View.VISIBLE);
					lvMerchant.setVisibility(View.GONE);
				}
			} else {
				rlDefault.setVisibility(View.VISIBLE);
				lvMerchant.setVisibility(View.GONE);
				MentionUtil.showToast(HistoryActivity.this, resp.error);
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hands this activity to ScreenManager before the one-time fetch. Because the fetch is in
		// onCreate, returning to this screen does not reload it.
		ScreenManager.getScreenManager().pushActivity(this);
		CommonController.getInstance().post("http://api.jobs.example/User/GetHistoryWorkList",
				map, this, handler, HistoryResp.class);
	}

	@Override
	public void init() {
		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		// The add button is hidden, so its empty listener is never reached from this screen.
		btnDefaultMention.setVisibility(View.GONE);
		tvDefaultMention.setText("暂无历史记录");
		btnDefaultMention.setText("添加");
		btnDefaultMention.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		lvMerchant = (FooterListView) findViewById(R.id.lvMerchant);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("历史记录");
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.history_list_activity);
	}

	class DataAdapter extends ArrayAdapter<HistoryItem> {

		int resourceId;

		LayoutInflater inflater;

		public DataAdapter(Context context, int textViewResourceId,
				List<HistoryItem> objects) {
			super(context, textViewResourceId, objects);
			this.resourceId = textViewResourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// item is final so the click listener below can capture it.
			final HistoryItem item = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvParticulars = ViewHolder.get(convertView,
					R.id.tvParticulars);
			TextView tvInform = ViewHolder.get(convertView, R.id.tvInform);
			String tag = "个面试通知";
			String num = "已收到";
			// Builds HTML from the fixed prefix, item.num in pink and the notice label in grey. A
			// count of 3 renders as 已收到 3 个面试通知.
			String text = num + "  " + "<font color=\"#ff598f\">" + item.num
					+ "  " + "</font><font color=\"#aaaaaa\">" + tag;
			tvParticulars.setText(item.title);
			tvInform.setText(Html.fromHtml(text));

			RelativeLayout llShowContent = ViewHolder.get(convertView,
					R.id.llShowContent);
			// A new listener is set on every getView call, replacing any listener left on a
			// recycled row from its earlier item.
			llShowContent.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(HistoryActivity.this,
							ChanceListActivity.class);
					intent.putExtra("fastfind_id", item.fastfind_id);
					startActivity(intent);
				}
			});
			return convertView;
		}
	}
}

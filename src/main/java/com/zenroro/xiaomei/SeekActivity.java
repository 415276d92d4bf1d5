/*
 * Runs a search screen: it shows server-supplied keyword chips in a custom list and a local search
 * history. Searching is done by tapping a chip or the search button, and either way
 * JobListActivity opens with the chosen text and this screen finishes. The keyWord field is
 * shared: the text watcher updates it as the user types, and both the history save and the search
 * button read it. Before opening results, the search button stores the keyword in
 * SharedPreferences as a comma-joined list with the most recent entry first.
 */
package com.zenroro.xiaomei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.vg.list.CustomListView;
import com.custom.vg.list.OnItemClickListener;
import com.zenroro.xiaomei.adapter.SeekActivityAdapter;
import com.zenroro.xiaomei.adapter.SeekAdapter;
import com.zenroro.xiaomei.bean.KeyWordItem;
import com.zenroro.xiaomei.bean.KeyWordResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeekActivity extends BaseActivity implements View.OnClickListener {
	// 存放搜索记录的文件名称
	public static final String SEARCH_HISTORY = "search_history";
	private KeyWordResp resp;
	private TextView btnSeek;
	private EditText etSearch;
	private ImageView ivDeleteText;
	private CustomListView lv;
	private String keyWord;
	// 顶部左边返回按钮
	private ImageView ivBack;
	// listview
	private ListView lvRecord;
	private SeekAdapter seekAdapter;
	private SeekActivityAdapter adapter;
	private List<KeyWordItem> list;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyword request goes out twice right away and once more after 200 ms. Each response
		// runs the same handler, which rebuilds the chip list, so the last response to arrive
		// wins.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// 获取搜索关键字
				CommonController.getInstance().postNoProgressDialog("https://api.service.example/User/getSerchKeyword", map, SeekActivity.this, handler, KeyWordResp.class);
			}
		}, 200);

		CommonController.getInstance().postNoProgressDialog("https://api.service.example/User/getSerchKeyword", map, this, handler, KeyWordResp.class);
		CommonController.getInstance().postNoProgressDialog("https://api.service.example/User/getSerchKeyword", map, this, handler, KeyWordResp.class);
		
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			resp = (KeyWordResp) msg.obj;
			// The chip list is made visible only when a successful response carries a list; a
			// failure just shows a toast.
			if (resp.success == 1) {
				if (resp.list != null) {
					lv.setVisibility(View.VISIBLE);
					ShowSexangleListView(resp.list);
				}
			} else {
				MentionUtil.showToast(SeekActivity.this, "不显示");
			}
		}
	};
	
	/**
	 * Each call creates a new adapter, replacing any earlier chips.
	 */
	private void ShowSexangleListView(List<KeyWordItem> lsit) {
		adapter = new SeekActivityAdapter(this, lsit);
		lv.setDividerHeight(25);
		lv.setDividerWidth(25);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				KeyWordItem item = (KeyWordItem) adapter.getItem(position);
				// A tapped chip's title goes straight to the results screen. It is not stored in
				// the search history, because only the search button calls saveSearchHistory.
				keyWord = item.title;
				Intent intent = new Intent(SeekActivity.this, JobListActivity.class);
				intent.putExtra("text", keyWord);
				startActivity(intent);
				finish();
			}
		});
		
		// The long press is consumed so it has no other effect.
		lv.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// 消费长按事件
				return true;
			}
		});
	}

	public void init() {
		lv = (CustomListView) findViewById(R.id.sexangleView);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		btnSeek = (TextView) findViewById(R.id.tvSeek);
		ivDeleteText = (ImageView) findViewById(R.id.ivDeleteText);
		etSearch = (EditText) findViewById(R.id.etSearch);
		lvRecord = (ListView) findViewById(R.id.lvRecord);
		seekAdapter = new SeekAdapter(this);
		lvRecord.setAdapter(seekAdapter);
				
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// 搜索按钮，点击按钮搜索
		btnSeek.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An input that is blank after trimming gives a prompt and nothing else.
				if (etSearch.getText().toString().trim().equals("")) {
					MentionUtil.showToast(SeekActivity.this, "请输入内容");
				} else {
					// Sends the same view to the activity's onClick, whose tvSeek case saves the
					// keyword and refreshes the history list before the results screen opens.
					SeekActivity.this.onClick(v);
					Intent intent = new Intent(SeekActivity.this, JobListActivity.class);
					intent.putExtra("text", keyWord);
					startActivity(intent);
					finish();
				}
			}
		});

		ivDeleteText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires afterTextChanged, which shows this icon again, so the
				// hide call must come after setText.
				etSearch.setText("");
				ivDeleteText.setVisibility(View.GONE);
			}
		});

		// EditText添加监听器
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				ivDeleteText.setVisibility(View.VISIBLE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// keyWord always holds the trimmed current input, and this is what the search
				// button sends to the results screen.
				keyWord = etSearch.getText().toString().trim();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvSeek:
			// 存储搜索关键词到本地并刷新历史记录
			saveSearchHistory();
			seekAdapter.initSearchHistory();
			break;
		default:
			break;
		}

	}

	// 本地存放keyword
	private void saveSearchHistory() {
		// keyWord is null until a change is typed into the field or it is set through setKeyword.
		String text = keyWord;
		// 判断是否有输入内容
		if (text.length() >= 1) {
			SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, MODE_PRIVATE);
			// 读取之前保存的数据
			String history = sp.getString(SEARCH_HISTORY, "");
			// split drops trailing empty strings, so a stored "a,b," becomes ["a","b"].
			String[] tmpHistory = history.split(",");
			ArrayList<String> historyList = new ArrayList<String>(Arrays.asList(tmpHistory));
			// 避免重复保存
			if (historyList.size() > 0) {
				for (int i = 0; i < historyList.size(); i++) {
					if (text.equals(historyList.get(i))) {
						historyList.remove(i);
						break;
					}
				}
				// 把最新搜索的关键字放到第一个位置
				historyList.add(0, text);
			}

			if (historyList.size() > 0) {
				// 写入新的数据
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < historyList.size(); i++)
					sb.append(historyList.get(i) + ",");
				// Every entry, including the last, is followed by a comma, and the whole list is
				// written back with a synchronous commit.
				sp.edit().putString(SEARCH_HISTORY, sb.toString()).commit();
			} else
				sp.edit().putString(SEARCH_HISTORY, text + ",").commit();
		}
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.seek_activity);
	}

	/**
	 * Static accessors that read or replace private fields.
	 */
	public static ImageView getClearButton(SeekActivity a) {
		return a.ivDeleteText;
	}
	public static EditText getKeywordInput(SeekActivity a) {
		return a.etSearch;
	}
	public static String getKeyword(SeekActivity a) {
		return a.keyWord;
	}
	public static void setKeyword(SeekActivity a, String keyWord) {
		a.keyWord = keyWord;
	}
	public static KeyWordResp getKeyWordInfo(SeekActivity a) {
		return a.resp;
	}
	public static void setKeyWordInfo(SeekActivity a, KeyWordResp resp) {
		a.resp = resp;
	}
	public static Handler getKeywordHandler(SeekActivity a) {
		return a.handler;
	}
	public static CustomListView getResultList(SeekActivity a) {
		return a.lv;
	}
	public static SeekActivityAdapter getResultAdapter(SeekActivity a) {
		return a.adapter;
	}
	/**
	 * Builds the chip list directly from the given items.
	 */
	public static void setupResultList(SeekActivity a, List<KeyWordItem> list) {
		a.ShowSexangleListView(list);
	}
}

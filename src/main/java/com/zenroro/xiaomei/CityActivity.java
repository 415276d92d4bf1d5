/*
 * Lets the user pick a city and returns it to the caller with result code 22 and a selectCityName
 * extra; list and grid picks also add selectCityId. onCreate posts a request, and its CityListResp
 * reply reaches handler. Group 0 of the reply fills the hot-city grid inside the rlHot header. The
 * other groups are flattened, turned into SortModel entries by filledData and sorted for the
 * indexed list below the location and hot headers. Typing in the filter box runs filterData, which
 * narrows the list and, through hindHandler, hides the headers while a filter is active and
 * restores them when it is cleared. The side bar jumps to the first city under a touched letter,
 * and static helpers read or replace instance state.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.adapter.SortAdapter;
import com.zenroro.xiaomei.bean.CityListItemDetail;
import com.zenroro.xiaomei.bean.CityListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.CharacterParser;
import com.zenroro.xiaomei.util.ClearEditText;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.PinyinComparator;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SortModel;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyGridView;
import com.zenroro.xiaomei.view.SideBarView;
import com.zenroro.xiaomei.view.SideBarView.OnTouchingLetterChangedListener;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityActivity extends BaseActivity {

	private TextView tvTop;
	private ImageView ivBack;
	private UILApplication uilApplication;
	private ListView sortListView;
	private View rlLocation;
	private View rlHot;
	private SideBarView sideBar;
	private TextView dialog;
	private SortAdapter adapter;
	private ArrayAdapter<CityListItemDetail> cityAdapter;
	private ClearEditText mClearEditText;
	/**
	 * Filled by the handler with cities from every response group except the first; it is appended
	 * to and never cleared.
	 */
	private List<CityListItemDetail> cityListItemDetails = new ArrayList<CityListItemDetail>();
	private List<CityListItemDetail> gvHotcityListItemDetail = new ArrayList<CityListItemDetail>();

	private TextView tvLocation;
	private BootstrapButton btnLocationCityName;
	private MyGridView gvHot;

	private CharacterParser characterParser;
	/**
	 * Stays null until a successful list reply arrives; filterData reads it as the unfiltered
	 * source.
	 */
	private List<SortModel> SourceDateList;

	private PinyinComparator pinyinComparator;

	private CityListResp resp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		// Adds a fixed literal under the uid key next to whatever the shared map already holds.
		map.put("uid", "uid");
		CommonController.getInstance().post(
				"http://api.xiaomei.net.cn/User/getCityListV2", map, this,
				handler, CityListResp.class);
	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Kept in a field so the static accessors can still read the response after the
			// handler has run.
			resp = (CityListResp) msg.obj;
			if (resp.success == 1) {

				// groups after the first one hold the full city list
				for (int i = 1; i < resp.list.size(); i++) {
					for (int j = 0; j < resp.list.get(i).list.size(); j++) {
						cityListItemDetails.add(resp.list.get(i).list.get(j));
					}
				}

				SourceDateList = filledData(cityListItemDetails);
				adapter = new SortAdapter(CityActivity.this, SourceDateList);
				// The headers are added before setAdapter because older Android ListViews reject
				// addHeaderView once an adapter is set. The same reason makes hindHandler clear
				// the adapter before re-adding them.
				sortListView.addHeaderView(rlLocation);
				sortListView.addHeaderView(rlHot);
				sortListView.setAdapter(adapter);
				// The sort runs in place on the same list object that was just passed to
				// SortAdapter.
				Collections.sort(SourceDateList, pinyinComparator);

				/**
				 * gridview
				 */
				for (int i = 0; i < resp.list.get(0).list.size(); i++) {
					gvHotcityListItemDetail.add(resp.list.get(0).list.get(i));
				}
				cityAdapter = new CityAdapter(CityActivity.this, R.layout.city_item_1, gvHotcityListItemDetail);
				gvHot.setAdapter(cityAdapter);
				gvHot.setEnabled(true);
				gvHot.setFocusable(true);
			} else {
				MentionUtil.showToast(CityActivity.this, resp.error);
			}
		};
	};

	/**
	 * Removes the list headers while filtering (what == 1) and adds them back otherwise.
	 */
	private Handler hindHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Messages are queued, so the header change runs only after the current filterData
			// call has already sent its rows to the adapter.
			if (msg.what == 1) {
				sortListView.removeHeaderView(rlLocation);
				sortListView.removeHeaderView(rlHot);
				Log.e("aab", "need to remove headview");
			} else {
				// Detaching the adapter first lets addHeaderView succeed on platform versions that
				// accept headers only while no adapter is set. The same adapter is then reattached
				// with both headers in front.
				sortListView.setAdapter(null);
				sortListView.addHeaderView(rlLocation);
				sortListView.addHeaderView(rlHot);
				sortListView.setAdapter(adapter);
			}
		}
	};

	/**
	 * Builds one SortModel per city in input order, copying the name and id and taking a section
	 * letter from the first character of the CharacterParser spelling. For example, a spelling
	 * starting with 'x' gives 'X', and one starting with a digit or symbol gives '#'. The spelling
	 * must be at least one character long, because substring(0, 1) throws on an empty string.
	 */
	private List<SortModel> filledData(List<CityListItemDetail> deta) {
		List<SortModel> mSortList = new ArrayList<SortModel>();

		for (int i = 0; i < deta.size(); i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(deta.get(i).city);
			sortModel.setCityId(deta.get(i).city_id);
			String pinyin = characterParser.getSelling(deta.get(i).city);
			String sortString = pinyin.substring(0, 1).toUpperCase();

			// pinyin...
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}

			mSortList.add(sortModel);
		}
		return mSortList;

	}

	/**
	 * Chooses the rows for the current filter text and pushes them to the adapter. Text is kept as
	 * a match if the city name contains it or the full spelling starts with it. Both checks are
	 * case-sensitive, so the typed case must match the case of the stored name or spelling.
	 */
	private void filterData(String filterStr) {
		List<SortModel> filterDateList = new ArrayList<SortModel>();

		Message msg = Message.obtain();

		// Null or zero-length text counts as no filter.
		if (TextUtils.isEmpty(filterStr)) {
			msg.what = 2;
			hindHandler.sendMessage(msg);
			// This shows the master list itself, so the sort below reorders SourceDateList in
			// place.
			filterDateList = SourceDateList;
		} else {
			msg.what = 1;
			hindHandler.sendMessage(msg);
			filterDateList.clear();
			for (SortModel sortModel : SourceDateList) {
				String name = sortModel.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// The sort is skipped for an empty result and while the comparator is not yet created.
		if (filterDateList != null && filterDateList.size() > 0
				&& pinyinComparator != null) {
			Collections.sort(filterDateList, pinyinComparator);
		}

		// Needs adapter and SourceDateList from a successful reply; until then this throws, and
		// onTextChanged logs and drops the exception.
		adapter.updateListView(filterDateList);
	}

	@Override
	public void init() {
		// The application object supplies the last known city name for the location header.
		uilApplication = (UILApplication) getApplication();
		tvTop = ((TextView) findViewById(R.id.tvTop));
		tvTop.setText("\u57ce\u5e02");

		ivBack = ((ImageView) findViewById(R.id.ivBack));
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

		// Both headers are inflated without a parent so the handlers can add them to the list and
		// remove them repeatedly.
		rlLocation = LayoutInflater.from(this).inflate(
				R.layout.city_activity_location, null);
		rlHot = LayoutInflater.from(this).inflate(
				R.layout.city_activity_hot, null);

		/**
		 * Location
		 */
		tvLocation = (TextView) rlLocation.findViewById(R.id.tvLocation);
		tvLocation.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
			}
		});

		btnLocationCityName = (BootstrapButton) rlLocation
				.findViewById(R.id.btnLocationCityName);
		String cityName = uilApplication.cityName;
		if (!TextUtils.isEmpty(cityName)) {
			btnLocationCityName.setText(cityName);
		} else {
			// Falls back to a fixed default label when the application holds no city name.
			btnLocationCityName.setText("\u5317\u4eac");
		}
		btnLocationCityName.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				String cityString = btnLocationCityName.getText().toString();
				if (!TextUtils.isEmpty(cityString)) {

				}
				// This path returns only the button's label; no selectCityId extra is set.
				Intent i = new Intent();
				i.putExtra("selectCityName", btnLocationCityName.getText()
						.toString());
				setResult(22, i);
				finish();
			}
		});

		gvHot = (MyGridView) rlHot.findViewById(R.id.gvHot);
		gvHot.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent();
				// The grid's adapter is CityAdapter, so each item is a CityListItemDetail from
				// group 0.
				CityListItemDetail contact = (CityListItemDetail) parent
						.getAdapter().getItem(position);
				i.putExtra("selectCityName", contact.city);
				i.putExtra("selectCityId", contact.city_id);
				setResult(22, i);
				finish();
			}
		});
		gvHot.setHaveScrollbar(false);

		/**
		 * list
		 */
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBarView) findViewById(R.id.Sidebar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);

		sideBar.setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {

			public void onTouchingLetterChanged(String s) {
				if (!TextUtils.isEmpty(s)) {
					// getPositionForSection gives an adapter index, or -1 when no entry has that
					// letter. The header count is added because ListView positions count the
					// headers first. For example, with both headers shown, the first 'C' city at
					// adapter index 5 is selected at list position 7; while a filter has removed
					// them, the count is 0.
					int position = adapter.getPositionForSection(s.charAt(0));
					if (position != -1) {
						sortListView.setSelection(position + sortListView.getHeaderViewsCount());
					}
				}

			}
		});

		sortListView = (ListView) findViewById(R.id.lvCityList);
		sortListView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent();
				// While headers are present, getAdapter returns the header-wrapping adapter, so
				// positions match the click. A header row yields a null item, and the guard below
				// ignores it.
				SortModel contact = (SortModel) parent.getAdapter().getItem(
						position);
				if (contact == null) {
					return;
				}
				i.putExtra("selectCityName", contact.getName());
				i.putExtra("selectCityId", contact.getCityId());
				setResult(22, i);
				finish();
			}
		});

		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);

		mClearEditText.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				try {
					// Any exception from filtering, for example before the list has loaded, is
					// logged instead of reaching the text watcher's caller.
					filterData(s.toString());
				} catch (Exception e) {
					Log.e("CityActivity", e.toString());
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}

		});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.city_activity);
	}

	/**
	 * Adapter for the hot city grid.
	 */
	class CityAdapter extends ArrayAdapter<CityListItemDetail> {

		int resourceId;
		LayoutInflater inflater;

		public CityAdapter(Context context, int resource,
				List<CityListItemDetail> objects) {
			super(context, resource, objects);
			resourceId = resource;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			CityListItemDetail bean = getItem(position);

			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvTitleHot;
			// Each grid cell shows only the city name of its hot-city entry.
			tvTitleHot = (TextView) ViewHolder.get(convertView,
					R.id.tvTitleHot);
			tvTitleHot.setText(bean.city);
			return convertView;
		}

	}
	
	/**
	 * These static helpers read or replace private fields of the given instance. The setters swap
	 * only the reference and refresh no view or adapter.
	 */
	public static CityListResp getCityListResp(CityActivity activity) {
		return activity.resp;
	}

	public static void setCityListResp(CityActivity activity, CityListResp resp) {
		activity.resp = resp;
	}

	public static List<CityListItemDetail> getCities(CityActivity activity) {
		return activity.cityListItemDetails;
	}

	public static List<CityListItemDetail> getHotCities(CityActivity activity) {
		return activity.gvHotcityListItemDetail;
	}

	public static List<SortModel> getSortModels(CityActivity activity) {
		return activity.SourceDateList;
	}

	public static void setSortModels(CityActivity activity, List<SortModel> sortModels) {
		activity.SourceDateList = sortModels;
	}

	public static List<SortModel> toSortModels(CityActivity activity, List<CityListItemDetail> cities) {
		// Runs filledData on any list without storing the result.
		return activity.filledData(cities);
	}

	public static SortAdapter getAdapter(CityActivity activity) {
		return activity.adapter;
	}

	public static void setAdapter(CityActivity activity, SortAdapter adapter) {
		activity.adapter = adapter;
	}

	public static ArrayAdapter<CityListItemDetail> getGridAdapter(CityActivity activity) {
		return activity.cityAdapter;
	}

	public static void setGridAdapter(CityActivity activity, ArrayAdapter<CityListItemDetail> cityAdapter) {
		activity.cityAdapter = cityAdapter;
	}

	public static ListView getCityListView(CityActivity activity) {
		return activity.sortListView;
	}

	public static View getHeaderView(CityActivity activity) {
		return activity.rlLocation;
	}

	public static View getHotCityView(CityActivity activity) {
		return activity.rlHot;
	}

	public static MyGridView getHotCityGrid(CityActivity activity) {
		return activity.gvHot;
	}

	public static PinyinComparator getPinyinComparator(CityActivity activity) {
		return activity.pinyinComparator;
	}

	public static void filterCities(CityActivity activity, String filterStr) {
		// Has the same effect as typing filterStr in the search box, including the queued header
		// change.
		activity.filterData(filterStr);
	}
}

/*
 * Shows a city's store categories as a grid grouped under section titles, and opens
 * MerchantListActivity for the tapped category. onCreate builds a per-city cache key and draws a
 * cached response at once; otherwise it posts the city id, and the handler caches and draws the
 * reply. showView rebuilds llRoot from the response, giving each group a title and then rows of
 * three equal-width cells. Groups with more than nine categories start collapsed behind a more
 * button in the ninth cell, and smaller groups are laid out by showExplayView.
 */
package com.zenroro.xiaomei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.MoreMerchantListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.x.R;

public class MoreMerchantActivity extends BaseActivity{
	private TextView tvTop;
	private ImageView ivBack;
	private ScrollView sv;
	private MoreMerchantListResp merchantListResp;
	private LinearLayout llRoot;
	/**
	 * Replaced in onCreate by a key ending in the city id, so each city keeps its own cached list.
	 */
	private String cacheKey = "more_merchant_listresp";
	/**
	 * A successful response is cached under a per-city key, with 3600 as the expiry argument.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			merchantListResp = (MoreMerchantListResp) msg.obj;
			if(merchantListResp != null && merchantListResp.success == 1){
				mCache.put(cacheKey, merchantListResp,3600);
				showView(merchantListResp);
			}else{
				// A null or unsuccessful reply only shows a toast; nothing is cached and the grid
				// is not built.
				MentionUtil.showToast(MoreMerchantActivity.this, "网络异常，请稍后重试");
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String city_id = getIntent().getStringExtra("city_id");
		// A missing or empty city_id falls back to 10000, which is then used for both the cache
		// key and the request.
		if(TextUtils.isEmpty(city_id)){
			city_id = "10000";
		}
		cacheKey = "more_merchant_listresp_" + city_id;
		// A cached response skips the network request until its cache entry expires.
		merchantListResp = (MoreMerchantListResp) mCache.getAsObject(cacheKey);
		if (merchantListResp != null) {
			showView(merchantListResp);
		} else {
			map.put("city_id", city_id);
			CommonController.getInstance().post("http://api.jobs.example/User/getMerchantTypeList", map, this, handler,
					MoreMerchantListResp.class);
		}
	}
	@Override
	public void init() {
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("门店类型");
		ivBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		llRoot = (LinearLayout) findViewById(R.id.llRoot);
		sv = (ScrollView) findViewById(R.id.sv);
	}
	private void showView(final MoreMerchantListResp result){
		// Cleared first so that calling showView again does not stack a second copy of the grid.
		llRoot.removeAllViews();
		for (int i = 0; i < result.list.size(); i++) {
			// temp and tempI fix the group and category indices for the listeners created inside
			// the loops.
			final int temp = i;
			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			TextView textView = new TextView(this);

			// Each group's title sits in its own vertical wrapper, added before its rows so the
			// rows that follow appear under it.
			textView.setText(result.list.get(i).title);
			textView.setPadding(Utility.dip2px(this, 5), Utility.dip2px(this, 22), Utility.dip2px(this, 5),
					10);// in pixels (left, top, right, bottom)
			textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_resume_section_line),
					null, null, null);
			textView.setCompoundDrawablePadding(Utility.dip2px(this, 8));
			textView.setTextColor(getResources().getColor(com.litesuits.http.R.color.top_bg));
			textView.setTextSize(20);
			linearLayout.addView(textView);
			llRoot.addView(linearLayout);

			// 超过9个分类时先只显示前9个，第9个作为“更多”按钮
			if (result.list.get(i).cate_list.size() > 9) {
				// Cells are tagged with the group index, a dash and the category index, such as
				// 2-10, so the more button can find every cell of its group; the group prefix
				// keeps tags from clashing between groups.
				for (int k = 0; k < result.list.get(i).cate_list.size(); k++) {
					final int tempI = k;
					// Every third category starts a new horizontal row; cells are then added to
					// whichever child is last in llRoot, which works because rows are appended in
					// order.
					if (k % 3 == 0) {
						LinearLayout childLinearLayout1 = new LinearLayout(this);
						childLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
						childLinearLayout1.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						llRoot.addView(childLinearLayout1);
					}
					final TextView textView2 = new TextView(this);
					textView2.setPadding(10, Utility.dip2px(this, 14), 10, Utility.dip2px(this, 14));

					textView2.setText(result.list.get(i).cate_list.get(k).title);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
							(LinearLayout.LayoutParams.MATCH_PARENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.rightMargin = Utility.dip2px(this, 1);
					layoutParams.leftMargin = Utility.dip2px(this, 1);
					layoutParams.topMargin = Utility.dip2px(this, 2);
					// Weight 1 with MATCH_PARENT width gives the three cells of a row equal
					// shares.
					layoutParams.weight = 1;
					textView2.setLayoutParams(layoutParams);
					textView2.setGravity(Gravity.CENTER);
					textView2.setTextSize(16);
					textView2.setTag(i + "-" + k);
					textView2.setBackgroundResource(R.color.white);
					textView2.setTextColor(getResources().getColor(R.color.dialog_title));
					textView2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(MoreMerchantActivity.this,MerchantListActivity.class);
							 intent.putExtra("id",
									 result.list.get(temp).cate_list.get(tempI).group_id);
							 intent.putExtra("title",
									 result.list.get(temp).cate_list.get(tempI).title);
							 intent.putExtra("industryId",
									 result.list.get(temp).cate_list.get(tempI).industry_id);
							 startActivity(intent);
						}
					});
					// The ninth cell (k 8) starts blank with the more background, and its blank
					// text is how its click tells that the group is collapsed. The first tap shows
					// every cell of the group and writes the cell's own title; after that, taps
					// open its category like any other cell.
					if (k == 8) {
						textView2.setText("");
						textView2.setBackgroundResource(R.drawable.moremerchant_more);
						textView2.setLayoutParams(layoutParams);
						textView2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (TextUtils.isEmpty(textView2.getText())) {
									for (int j = 0; j < result.list.get(temp).cate_list.size(); j++) {
										llRoot.findViewWithTag(temp + "-" + j).setVisibility(View.VISIBLE);
									}
									textView2.setText(result.list.get(temp).cate_list.get(8).title);
									textView2.setBackgroundResource(R.color.white);
								} else {
									Intent intent = new Intent(MoreMerchantActivity.this,MerchantListActivity.class);
									 intent.putExtra("id",
											 result.list.get(temp).cate_list.get(tempI).group_id);
									 intent.putExtra("title",
											 result.list.get(temp).cate_list.get(tempI).title);
									 intent.putExtra("industryId",
											 result.list.get(temp).cate_list.get(tempI).industry_id);
									 startActivity(intent);
								}
							}
						});
					}

					((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView2);
					// Cells from the tenth on stay hidden until the more button is tapped, but
					// they are still added to rows so the grid's shape is fixed.
					if (k >= 9) {
						textView2.setVisibility(View.GONE);
					}
					// After the last category, the final row is padded with invisible cells that
					// reuse the same layout params. For example, 11 categories give 11 % 3 = 2, so
					// one filler completes the row 9, 10, filler; 10 categories give a remainder
					// of 1 and two fillers; a remainder of 0 needs none.
					if (result.list.get(i).cate_list.size() == k + 1) {
						int moreItem = result.list.get(i).cate_list.size() % 3;
						if (moreItem == 1) {
							TextView textViewMore = new TextView(this);
							textViewMore.setLayoutParams(layoutParams);
							textViewMore.setTag("more");
							textViewMore.setVisibility(View.INVISIBLE);

							TextView textViewMore1 = new TextView(this);
							textViewMore1.setLayoutParams(layoutParams);
							textViewMore1.setTag("more");
							textViewMore1.setVisibility(View.INVISIBLE);

							((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textViewMore);
							((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textViewMore1);
						}

						if (moreItem == 2) {
							TextView textViewMore = new TextView(this);
							textViewMore.setLayoutParams(layoutParams);
							textViewMore.setTag("more");
							textViewMore.setVisibility(View.INVISIBLE);
							((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textViewMore);
						}
					}
				}
			} else {
				showExplayView(result, i);
			}
		}
	}
	

	/**
	 * Lays out a group of at most nine categories, with no tags and no hidden cells; each cell
	 * opens MerchantListActivity with its group id, title and industry id.
	 */
	private void showExplayView(final MoreMerchantListResp result,final int i){
		for (int k = 0; k < result.list.get(i).cate_list.size(); k++) {
			if (k % 3 == 0) {
				LinearLayout childLinearLayout1 = new LinearLayout(this);
				childLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
				childLinearLayout1.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				llRoot.addView(childLinearLayout1);
			}
			final TextView textView2 = new TextView(this);
			textView2.setPadding(10, Utility.dip2px(this, 14), 10, Utility.dip2px(this, 14));

			textView2.setText(result.list.get(i).cate_list.get(k).title);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
					(LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.rightMargin = Utility.dip2px(this, 1);
			layoutParams.leftMargin = Utility.dip2px(this, 1);
			layoutParams.topMargin = Utility.dip2px(this, 2);
			layoutParams.weight = 1;
			textView2.setLayoutParams(layoutParams);
			textView2.setGravity(Gravity.CENTER);
			textView2.setTextSize(16);
			// Copied into a final local so that the listener captures this cell's own index.
			final int tempI = k;
			textView2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MoreMerchantActivity.this,MerchantListActivity.class);
					intent.putExtra("id", result.list.get(i).cate_list.get(tempI).group_id);
					intent.putExtra("title", result.list.get(i).cate_list.get(tempI).title);
					intent.putExtra("industryId", result.list.get(i).cate_list.get(tempI).industry_id);
					startActivity(intent);
				}
			});

			((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView2);
			// Same padding rule as in showView, so a short last row keeps its cells as wide as
			// those in full rows.
			if (result.list.get(i).cate_list.size() == k + 1) {
				int moreItem = result.list.get(i).cate_list.size() % 3;
				if (moreItem == 1) {
					TextView textViewMore = new TextView(this);
					textViewMore.setLayoutParams(layoutParams);
					textViewMore.setTag("more");
					textViewMore.setVisibility(View.INVISIBLE);

					TextView textViewMore1 = new TextView(this);
					textViewMore1.setLayoutParams(layoutParams);
					textViewMore1.setTag("more");
					textViewMore1.setVisibility(View.INVISIBLE);

					((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textViewMore);
					((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textViewMore1);
				}

				if (moreItem == 2) {
					TextView textViewMore = new TextView(this);
					textViewMore.setLayoutParams(layoutParams);
					textViewMore.setTag("more");
					textViewMore.setVisibility(View.INVISIBLE);
					((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textViewMore);
				}
			}
		}
		
	}
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.more_merchant_activity);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}

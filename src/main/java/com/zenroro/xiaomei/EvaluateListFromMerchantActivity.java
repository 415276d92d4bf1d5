/*
 * Shows one merchant's evaluations as a paged list, with the average score and stars at the top.
 * onCreate builds the image display options and calls getData, which posts the merchant id and the
 * current page number through CommonController together with handler. handler takes the
 * EvaluateListResp from the message and shows either the list or the empty-state layout, passing
 * non-empty pages to addData. addData appends each page to allEvaluateListItems, the list behind
 * DataAdapter. While pages remain, it also appends a placeholder item with no user_id. When
 * DataAdapter binds that placeholder, it calls getData again, so reaching the end of the list
 * loads the next page.
 */
package com.zenroro.xiaomei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.EvaluateListItem;
import com.zenroro.xiaomei.bean.EvaluateListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class EvaluateListFromMerchantActivity extends BaseActivity {

	/**
	 * merchant_id comes from the intent and is sent with every request. companyTitle and
	 * merchantTitle are only shown in the header.
	 */
	private String merchant_id, companyTitle, merchantTitle,courseId;
	
	private TextView tv_general_point, tv_job_title, tv_company_title;
	
	private ImageView iv_general_1, iv_general_2, iv_general_3, iv_general_4, iv_general_5;

	private DisplayImageOptions options,optionsPhoto,optionsLogoOne;

	private RelativeLayout rl_evaluate,rlDefault;

	private ListView lvMyTopic;

	private DataAdapter dataAdapter;

	/**
	 * The defaults of 100 are replaced in init from the screen width.
	 */
	private int width = 100, smallWidth = 100;
	/**
	 * pageIndex is the page number getData sends; it starts at 1 and is only advanced in addData.
	 * pageSumNew is the total page count; 0 means it is not yet known. loadingPage is the last
	 * page requested from the loading row, so that binding the row again does not repeat the
	 * request.
	 */
	private int pageIndex = 1, pageSumNew = 0, loadingPage = 0;

	/**
	 * evaluateListItems holds only the latest page. allEvaluateListItems is the same list object
	 * DataAdapter was built on, so adding to it or clearing it changes what the ListView shows
	 * after the adapter is notified.
	 */
	private List<EvaluateListItem> evaluateListItems,allEvaluateListItems;

	private ImageView ivBack;
	private TextView tvTop,tvDefaultMention,currentTextView;
	private int currentPosition;
	
	private BootstrapButton btnDefaultMention;
	
	/**
	 * Built with no Looper argument, the Handler binds to the thread that creates the activity,
	 * the main thread, so handleMessage may change views directly. It expects msg.obj to be an
	 * EvaluateListResp; any other object fails the cast.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			EvaluateListResp evaluateListResp = (EvaluateListResp) msg.obj;
			Log.i("aab", "evaluateListResp.success = "
					+ evaluateListResp.success);
			if (evaluateListResp.success == 1) {
				rl_evaluate.setVisibility(View.VISIBLE);
				rlDefault.setVisibility(View.GONE);
				if (evaluateListResp.list != null
						&& evaluateListResp.list.size() > 0) {
					Log.i("aab", "" + evaluateListResp.list.size());
					// Clearing only on page 1 makes a first page replace the old rows; later pages
					// append to them.
					if (pageIndex == 1 && allEvaluateListItems != null) {
						allEvaluateListItems.clear();
					}
					addData(evaluateListResp);
				}
				else{
					// A successful response with no items shows a short toast and keeps any rows
					// already listed.
					Toast.makeText(EvaluateListFromMerchantActivity.this, "加载不成功", Toast.LENGTH_SHORT).show();
				}
			}
			else{
				// Any success value other than 1 hides the list and shows rlDefault with the text
				// set in init.
				rl_evaluate.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Merges one non-empty page into the list and updates the header score from result.average. It
	 * also decides, from pageSumNew and pageIndex, whether a loading row goes at the end.
	 */
	private void addData(EvaluateListResp result) {
		Log.i("aab", "addData");
		if (evaluateListItems == null)
			evaluateListItems = new ArrayList<EvaluateListItem>();
		if(allEvaluateListItems == null)
			allEvaluateListItems = new ArrayList<EvaluateListItem>();
		// pageSumNew is taken only once; later pageCount values are ignored. If pageInfo.num is 0
		// while pageSumNew is still 0, the append block below is skipped and the page's rows are
		// never added.
		if (pageSumNew == 0 && result.pageInfo.num != 0)
			pageSumNew = result.pageInfo.pageCount;
		// The cast truncates, so the stars and the text can differ. For example, an average of
		// 4.96 gives 4 full stars, while "##0.0" formats it as "5.0分".
		int point = (int) result.average;
		switchGeneralSet(point);
		float scale = result.average;   
	    DecimalFormat fnum = new DecimalFormat("##0.0");     
	    String dd = fnum.format(scale); 
		tv_general_point.setText(new StringBuilder(String.valueOf(dd)).append("分").toString());
		// Clearing the previous page's list does not touch the rows shown, because addAll already
		// copied them into allEvaluateListItems. The reference then moves to the new response
		// list.
		evaluateListItems.clear();
		evaluateListItems = result.list;
		// The adapter is built once, on the first page that reaches here. Later pages only change
		// its backing list and notify it.
		if (dataAdapter == null) {
			Log.i("aab", "加载adapter");
			dataAdapter = new DataAdapter(this,R.layout.evaluate_list_item_from_merchant,allEvaluateListItems);
			lvMyTopic.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0)
		{
			// drop the loading row added for the previous page
			if(pageIndex != 1)
				dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount()-1));
			// The new rows are appended after the old placeholder is removed, so they follow the
			// earlier rows and at most one placeholder sits at the end.
			allEvaluateListItems.addAll(evaluateListItems);
			// pageIndex is advanced here, before the request is made. getData sends whatever value
			// it holds when the loading row is bound. For example, pageCount 2 after page 1 adds
			// the loading row and sets pageIndex to 2.
			if (pageSumNew > pageIndex) {
				pageIndex++;
				
				// an item without user_id is shown as the loading row and triggers the next page
				EvaluateListItem p = new EvaluateListItem();
				p.user_id = null;
				allEvaluateListItems.add(p);
			}
			// Needed because addAll and add change the backing list directly, and the adapter is
			// not told of those changes otherwise.
			dataAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_logo_default_big)
		.showImageForEmptyUri(R.drawable.user_logo_default_big)
		.showImageOnFail(R.drawable.user_logo_default_big).cacheInMemory(true)
		.cacheOnDisc(true).considerExifParams(true).build();
		// 图片操作
		optionsPhoto = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_logo_default_big)
		.showImageForEmptyUri(R.drawable.user_logo_default_big)
		.showImageOnFail(R.drawable.user_logo_default_big).cacheInMemory(true)
		.cacheOnDisc(true).considerExifParams(true).build();
		optionsLogoOne = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.circle_default_icon)
		.showImageForEmptyUri(R.drawable.circle_default_icon)
		.showImageOnFail(R.drawable.circle_default_icon).cacheInMemory(true)
		.cacheOnDisc(true).considerExifParams(true).build();
		// getData sends merchant_id, which init reads from the intent, so this call relies on init
		// having run first. pageIndex is still 1 here.
		getData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void init() {
		// getStringExtra returns null for a missing extra. A null merchant_id would then go into
		// the request map as it is.
		merchant_id = getIntent().getStringExtra("merchant_id");
		companyTitle = getIntent().getStringExtra("company_title");
		merchantTitle = getIntent().getStringExtra("merchantTitle");
		tv_job_title = (TextView) findViewById(R.id.tv_job_title);
		tv_job_title.setText(companyTitle);
		tv_company_title = (TextView) findViewById(R.id.tv_company_title);
		tv_company_title.setText(merchantTitle);
				
		tv_general_point = (TextView) findViewById(R.id.tv_general_point);
		
		rl_evaluate = (RelativeLayout) findViewById(R.id.rl_evaluate);
		
		// width is the screen width less Common.dip2px(this, 20). smallWidth is a third of the
		// screen width less Common.dip2px(this, 90). For example, with a width of 1080 and a
		// result of 270, that gives 810 / 3 = 270.
		width = ScreenInfo.getScreenInfo(this).widthPixels -  Common.dip2px(this,20);
		smallWidth = (int) ((ScreenInfo.getScreenInfo(this).widthPixels -  Common.dip2px(this, 90))*1.0/3);

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("门店评价");
		lvMyTopic = (ListView) findViewById(R.id.lvMyTopic);
		
		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		
		// This is the empty-state text shown when a response reports failure; its button is
		// hidden.
		tvDefaultMention.setText("暂无职位评价");
		btnDefaultMention.setVisibility(View.GONE);
		
		iv_general_1 = (ImageView) findViewById(R.id.iv_general_1);
		iv_general_2 = (ImageView) findViewById(R.id.iv_general_2);
		iv_general_3 = (ImageView) findViewById(R.id.iv_general_3);
		iv_general_4 = (ImageView) findViewById(R.id.iv_general_4);
		iv_general_5 = (ImageView) findViewById(R.id.iv_general_5);
		
	}

	/**
	 * Lights the first i of the five header stars and dims the rest. Values outside 1 to 5 leave
	 * the images as they were. For example, an average below 1 truncates to 0 and changes nothing.
	 */
	private void switchGeneralSet(int i)
	{
		switch (i) {
		case 1:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_3.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;
		case 2:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;
		case 3:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;
		case 4:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_general_4.setImageResource(R.drawable.evaluate_star_did);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;
		case 5:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_general_4.setImageResource(R.drawable.evaluate_star_did);
			iv_general_5.setImageResource(R.drawable.evaluate_star_did);
			break;

		default:
			break;
		}
	}
	
	/**
	 * The LinkedHashMap keeps the parameters in the order merchant_id, then pageId, and pageIndex
	 * is sent as a decimal string. handler is passed along so the reply reaches handleMessage as
	 * an EvaluateListResp.
	 */
	private void getData() {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("merchant_id", merchant_id);
		map.put("pageId", pageIndex + "");
		CommonController.getInstance().post(
				"http://api.example/User/getJobCommentList", map,
				EvaluateListFromMerchantActivity.this, handler,
				EvaluateListResp.class);
		
	}


	@Override
	public void loadViewLayout() {
		// init looks up its views in this layout, so the content view must be set before init
		// runs.
		setContentView(R.layout.evaluate_list_activity);
	}

	/**
	 * Renders allEvaluateListItems. Each row is either the loading placeholder, which triggers the
	 * next request, or one evaluation with its score, text, head icon and up to four photos.
	 */
	class DataAdapter extends ArrayAdapter<EvaluateListItem> {

		LayoutInflater inflater;
		int resourceId;

		public DataAdapter(Context context, int resourceId,
				List<EvaluateListItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			// The context must be an Activity, or this cast throws.
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final EvaluateListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			// These adapter fields are reassigned on every getView, so the inner switchGeneralSet
			// changes this row's stars. It must be called after these lookups.
			iv_person_general_1 = ViewHolder.get(convertView, R.id.iv_person_general_1);
			iv_person_general_2 = ViewHolder.get(convertView, R.id.iv_person_general_2);
			iv_person_general_3 = ViewHolder.get(convertView, R.id.iv_person_general_3);
			iv_person_general_4 = ViewHolder.get(convertView, R.id.iv_person_general_4);
			iv_person_general_5 = ViewHolder.get(convertView, R.id.iv_person_general_5);
			TextView tvUserName = ViewHolder.get(convertView, R.id.tvUserName);
			TextView tv_job_title_item = ViewHolder.get(convertView, R.id.tv_job_title_item);
			TextView tvTopicContent = ViewHolder.get(convertView,
					R.id.tvTopicContent);
			TextView tvPostTime = ViewHolder.get(convertView, R.id.tvPostTime);

			final ImageView ivUserHeadIcon = ViewHolder.get(convertView,
					R.id.ivUserHeadIcon);
			ImageView iv_photo1 = ViewHolder.get(convertView, R.id.iv_photo1);
			ImageView iv_photo2 = ViewHolder.get(convertView, R.id.iv_photo2);
			ImageView iv_photo3 = ViewHolder.get(convertView, R.id.iv_photo3);
			ImageView iv_photo4 = ViewHolder.get(convertView, R.id.iv_photo4);

			LinearLayout ll_photos = ViewHolder.get(convertView, R.id.ll_photos);

			// A null user_id marks the placeholder that addData appends. Any item with a null
			// user_id is drawn as the loading row.
			if (bean.user_id == null) {
				// loading row reached: request the next page
				if (loadingPage != pageIndex) {
					loadingPage = pageIndex;
					getData();
				}
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(
						View.VISIBLE);
			} else {
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(
						View.GONE);

				// Setting an empty string clears text left by a recycled row when job_title is
				// empty.
				if(!TextUtils.isEmpty(bean.job_title)){
					tv_job_title_item.setText(bean.job_title);
				} else {
					tv_job_title_item.setText("");
				}
				tvTopicContent.setText(bean.content);
				
				tvUserName.setText(bean.user_name);
				
				tvPostTime.setText(bean.add_time);

				// This call resolves to DataAdapter's own switchGeneralSet, because a method
				// declared in the inner class hides the outer one of the same name. It therefore
				// sets the row's small stars, not the header.
				switchGeneralSet(Integer.valueOf(bean.general_score));
				
				// options supplies the placeholder images while loading and for an empty URI. A
				// failed load replaces the icon with default_bg_400.
				imageLoader.displayImage(bean.logo, ivUserHeadIcon, options,
						new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String arg0, View arg1) {

							}

							@Override
							public void onLoadingFailed(String arg0, View arg1,
									FailReason arg2) {
								ivUserHeadIcon
										.setImageResource(R.drawable.default_bg_400);
							}

							@Override
							public void onLoadingComplete(String arg0,
									View arg1, Bitmap arg2) {

							}

							@Override
							public void onLoadingCancelled(String arg0,
									View arg1) {

							}
						});
				if (bean.photoList != null && bean.photoList.size() > 0) {
					ll_photos.setVisibility(View.VISIBLE);
					
					// Each of the four listeners opens EvaluateDetailBig with every big_logo URL
					// of the row and its own index, 0 to 3. The final bean makes a click use the
					// data of the row it was bound to.
					iv_photo1.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(EvaluateListFromMerchantActivity.this, EvaluateDetailBig.class);
							ArrayList<String> photos = new ArrayList<String>();
							for(int i=0;i<bean.photoList.size();i++)
							{
								photos.add(bean.photoList.get(i).big_logo);
							}
							intent.putStringArrayListExtra("topiclist_photos", photos);
							intent.putExtra("topiclist_photo_position", 0);
							startActivity(intent);
							overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
						}
					});
					iv_photo2.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(EvaluateListFromMerchantActivity.this, EvaluateDetailBig.class);
							ArrayList<String> photos = new ArrayList<String>();
							for(int i=0;i<bean.photoList.size();i++)
							{
								photos.add(bean.photoList.get(i).big_logo);
							}
							intent.putStringArrayListExtra("topiclist_photos", photos);
							intent.putExtra("topiclist_photo_position", 1);
							startActivity(intent);
							overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
						}
					});
					iv_photo3.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(EvaluateListFromMerchantActivity.this, EvaluateDetailBig.class);
							ArrayList<String> photos = new ArrayList<String>();
							for(int i=0;i<bean.photoList.size();i++)
							{
								photos.add(bean.photoList.get(i).big_logo);
							}
							intent.putStringArrayListExtra("topiclist_photos", photos);
							intent.putExtra("topiclist_photo_position", 2);
							startActivity(intent);
							overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
						}
					});
					iv_photo4.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(EvaluateListFromMerchantActivity.this, EvaluateDetailBig.class);
							ArrayList<String> photos = new ArrayList<String>();
							for(int i=0;i<bean.photoList.size();i++)
							{
								photos.add(bean.photoList.get(i).big_logo);
							}
							intent.putStringArrayListExtra("topiclist_photos", photos);
							intent.putExtra("topiclist_photo_position", 3);
							startActivity(intent);
							overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
						}
					});

					// All four images are hidden first because a recycled view may still show
					// another row's photos. The switch then shows exactly the first n.
					iv_photo1.setVisibility(View.GONE);
					iv_photo2.setVisibility(View.GONE);
					iv_photo3.setVisibility(View.GONE);
					iv_photo4.setVisibility(View.GONE);
					switch (bean.photoList.size()) {
					case 1:
						
						imageLoader.displayImage(bean.photoList.get(0).logo,
								iv_photo1);
						iv_photo1.setVisibility(View.VISIBLE);
						break;
					case 2:
						imageLoader.displayImage(bean.photoList.get(0).logo,
								iv_photo1);
						iv_photo1.setVisibility(View.VISIBLE);
						imageLoader.displayImage(bean.photoList.get(1).logo,
								iv_photo2);
						iv_photo2.setVisibility(View.VISIBLE);
						break;
					case 3:
						imageLoader.displayImage(bean.photoList.get(0).logo,
								iv_photo1);
						iv_photo1.setVisibility(View.VISIBLE);
						imageLoader.displayImage(bean.photoList.get(1).logo,
								iv_photo2);
						iv_photo2.setVisibility(View.VISIBLE);
						imageLoader.displayImage(bean.photoList.get(2).logo,
								iv_photo3);
						iv_photo3.setVisibility(View.VISIBLE);
						break;
					case 4:
						imageLoader.displayImage(bean.photoList.get(0).logo,
								iv_photo1);
						iv_photo1.setVisibility(View.VISIBLE);
						imageLoader.displayImage(bean.photoList.get(1).logo,
								iv_photo2);
						iv_photo2.setVisibility(View.VISIBLE);
						imageLoader.displayImage(bean.photoList.get(2).logo,
								iv_photo3);
						iv_photo3.setVisibility(View.VISIBLE);
						imageLoader.displayImage(bean.photoList.get(3).logo,
								iv_photo4);
						iv_photo4.setVisibility(View.VISIBLE);
						break;
					// More than four photos hides the whole strip. For example, 5 photos show
					// none.
					default:
						ll_photos.setVisibility(View.GONE);
						break;
					}
				} else {
					ll_photos.setVisibility(View.GONE);
				}

				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						
					}
				});
			}
			return convertView;
		}
		ImageView iv_person_general_1, iv_person_general_2, iv_person_general_3, iv_person_general_4, iv_person_general_5;
		/**
		 * Works like the activity's header version but on this row's five small stars, which
		 * getView has just looked up. A score outside 1 to 5 leaves them as the recycled view had
		 * them.
		 */
		private void switchGeneralSet(int i)
		{
			switch (i) {
			case 1:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 2:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 3:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 4:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 5:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_did);
				break;

			default:
				break;
			}
		}
	}

}

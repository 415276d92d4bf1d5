/*
 * Shows one topic with its photos, its like, share and review counts and a paged list of reviews,
 * and lets a logged-in user like, comment, reply, report, delete or share it. onCreate posts a
 * detail request, whose reply fills the header view in handler, and calls getData, whose replies
 * go through handlerReview and addData into allTopicDetailReviewItems, the list behind
 * DataAdapter. Each user action posts through CommonController with the inherited map and gets its
 * reply in its own Handler. Several handlers read topicDetailResp, so they expect the detail reply
 * to have arrived first. On leaving, finishTopicDetailActivity or handlerDel hands the changed
 * like count, review count or deletion back through setResult and mCache.
 */
package com.zenroro.xiaomei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hck.http.AsyncHttpClient;
import com.hck.http.AsyncHttpResponseHandler;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.ShareList;
import com.zenroro.xiaomei.bean.TopicDetailResp;
import com.zenroro.xiaomei.bean.TopicDetailReviewItem;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.bean.TopicPhoto;
import com.zenroro.xiaomei.bean.TopicReviewResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.Header;

import pl.droidsonroids.gif.GifDrawable;

public class TopicNewDetailActivity extends BaseActivity implements PlatformActionListener {
	/**
	 * True while the comment input row is shown in place of the bottom action bar; a touch on the
	 * review list uses it to hide the keyboard and swap the rows back.
	 */
	private boolean isCommentShow = false;
	/**
	 * Pixel height for the photo being laid out, recomputed per photo from width and that photo's
	 * stored aspect ratio.
	 */
	private int ivHeight = 100;
	private boolean isFirstLoad = true;
	private TextView tvUserName, tvPostTime, tvTopicContent, tvZan, tvShare, tvReview, tvAddress;
	private EditText betComment;
	private RelativeLayout rlZan, rlShare, rlReview, rlComment;
	private ImageView ivZan, ivBack, ivRight, ivUserHeadIcon;
	private TextView tvTop;
	private LinearLayout llBottom, llPic, llReview;
	private ListView lvReview;
	private TopicDetailResp topicDetailResp;
	private View head;
	/**
	 * Next review page to request; addData advances it only when the server reports a page count.
	 */
	private int pageIndex = 1;
	/**
	 * Total review pages. It is taken once from the first reply whose pageInfo.num is non-zero; 0
	 * means unknown, and addData then skips the list update.
	 */
	private int pageSumNew = 0;
	/**
	 * Set while a review page request is in flight, so a load-more row that is drawn again does
	 * not start a second request.
	 */
	private boolean isLoading = false;
	/**
	 * topicDetailReviewItems holds only the latest page; allTopicDetailReviewItems is the list
	 * DataAdapter shows, including marker rows whose item_id is null, "-1" or "-2".
	 */
	private List<TopicDetailReviewItem> topicDetailReviewItems, allTopicDetailReviewItems;
	private String topicId;
	private DataAdapter dataAdapter;
	/**
	 * True when the first review request failed and a "-1" marker row stands in for the empty
	 * list; handlerAddReview removes that marker when the first comment is added.
	 */
	private boolean isNoReview = true;
	private TopicReviewResp result;
	/**
	 * Empty for a top-level comment; set to the author of a tapped review to send the next comment
	 * as a reply.
	 */
	private String toUserId = "";
	/**
	 * ListView position to scroll to once the keyboard opens; 0 makes listenerSoftInput pick the
	 * second-to-last row.
	 */
	private int movePosition = 0;
	/**
	 * Guards the keyboard scroll so it runs once per opening; the comment-entry click handlers
	 * reset it to false.
	 */
	private boolean isOpen = false;
	private RelativeLayout rl_topic_root;
	private Dialog dialog;
	private int currentPosition;
	private String item_id;
	private List<TopicPhoto> photos;
	/**
	 * Usable photo width in pixels, the screen width less 20dp.
	 */
	private int width = 100;
	private DisplayImageOptions options;
	private String add_time;
	private String from;
	private int good_for_me;
	private int reviewCount;
	private int zanCount;
	/**
	 * Text size used for the like and review counts once they are non-empty; an unlike that drops
	 * to zero switches back to 16.
	 */
	private float size = 18.0F;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shared image options for avatars and photos: the same default drawable while loading,
		// for an empty URI and on failure, cached in memory and on disk.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.circle_default_icon)
				.showImageForEmptyUri(R.drawable.circle_default_icon)
				.showImageOnFail(R.drawable.circle_default_icon)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
		// For example, a 1080-pixel-wide screen where 20dp converts to 60 pixels gives width 1020.
		width = ScreenInfo.getScreenInfo(this).widthPixels
				- Common.dip2px(TopicNewDetailActivity.this, 20);
		// 从推送进入时初始化SDK
		String fromString = getIntent().getStringExtra("from");
		// An intent from the push receiver may arrive without the SDK set up, so it is initialised
		// here before any request.
		if (!TextUtils.isEmpty(fromString)
				&& fromString.equals("myPushReceive")) {
			Common.initSDK(TopicNewDetailActivity.this);
		}
		// item_id comes from init, which reads the "topicId" extra; the detail reply is handled by
		// handler below.
		map.put("item_id", item_id);
		CommonController.getInstance().post("http://api.topic-app.example/User/getCircleItem", map,
				this, handler, TopicDetailResp.class);
		// The review list is requested at the same time as the detail, so the two replies can
		// arrive in either order.
		getData();
	}

	/**
	 * Receives the topic detail reply, keeps it in topicDetailResp for the other handlers, and
	 * fills the header view or shows the server error.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			topicDetailResp = (TopicDetailResp) msg.obj;
			if (topicDetailResp.success == 1) {
				imageLoader.displayImage(topicDetailResp.list.logo,
						ivUserHeadIcon, options);
				tvUserName.setText(topicDetailResp.list.user_name);
				// add_time_show is shown followed by a fixed suffix.
				tvPostTime.setText(topicDetailResp.list.add_time_show + "前");
				if (!TextUtils.isEmpty(topicDetailResp.list.address)) {
					tvAddress.setText(topicDetailResp.list.address);
				} else {
					// The address line is hidden instead of left blank when the topic has no
					// address.
					tvAddress.setVisibility(View.GONE);
				}
				tvTopicContent.setText(topicDetailResp.list.content);
				// count_good is a string; an empty count shows no number and keeps the layout's
				// text size.
				tvZan.setText("" + topicDetailResp.list.count_good);
				if (!TextUtils.isEmpty(topicDetailResp.list.count_good)) {
					tvZan.setTextSize(size);
				}
				if (topicDetailResp.list.good_for_me == 1) {
					ivZan.setImageResource(R.drawable.icon_zan_yes);
				} else {
					ivZan.setImageResource(R.drawable.icon_zan_no);
				}

				tvShare.setText("" + topicDetailResp.list.count_share);
				tvReview.setText("" + topicDetailResp.list.count_review);
				if (!TextUtils.isEmpty(topicDetailResp.list.count_review)) {
					tvReview.setTextSize(size);
				}
				// Each photo gets its own inflated item added to llPic in list order, before its
				// image has loaded.
				if (topicDetailResp.list.photos != null) {// 有图片
					for (int i = 0; i < topicDetailResp.list.photos.size(); i++) {
						final View view = getLayoutInflater().inflate(
								R.layout.topic_detail_photo_item, null);
						final ImageView iv = (ImageView) view
								.findViewById(R.id.ivTopicDetailPic);
						// Integer arithmetic keeps the photo's height-to-weight ratio, e.g. width
						// 1020, height 600, weight 800 gives 765; a weight of 0 throws
						// ArithmeticException.
						ivHeight = width
								* topicDetailResp.list.photos.get(i).height
								/ topicDetailResp.list.photos.get(i).weight;
						// 判断是不是gif
						if (!topicDetailResp.list.photos.get(i).photos
								.endsWith(".gif")) {
							imageLoader.displayImage(
									topicDetailResp.list.photos.get(i).photos,
									iv, options, new ImageLoadingListener() {

										@Override
										public void onLoadingStarted(
												String imageUri, View view) {
											Log.e("aab", "width = " + width
													+ ";ivHeight = " + ivHeight);

											// The item is resized only when loading starts, using
											// whatever ivHeight holds at that moment.
											LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
													width, ivHeight);
											params.setMargins(Utility.dip2px(
													TopicNewDetailActivity.this,
													2), 0, 0, 0);
											view.setLayoutParams(params);
										}

										@Override
										public void onLoadingFailed(
												String imageUri, View view,
												FailReason failReason) {

										}

										@Override
										public void onLoadingComplete(
												String imageUri, View view,
												Bitmap loadedImage) {

										}

										@Override
										public void onLoadingCancelled(
												String imageUri, View view) {

										}
									});
						} else {
							// The GIF bytes are decoded into a GifDrawable and set as the
							// ImageView background; a decode IOException only prints a stack trace
							// and leaves the view empty.
							AsyncHttpClient ahc = new AsyncHttpClient();
							final String path = topicDetailResp.list.photos
									.get(i).photos;
							ahc.get(path, new AsyncHttpResponseHandler() {
								@Override
								public void onSuccess(int statusCode,
										Header[] headers, byte[] responseBody) {
									try {
										GifDrawable an = new GifDrawable(
												responseBody);
										iv.setBackgroundDrawable(an);
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							});
						}
						llPic.addView(view);
					}
				}
			} else {
				MentionUtil.showToast(TopicNewDetailActivity.this,
						topicDetailResp.error);
			}
		}
	};

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.topic_detail_activity);
	}

	@Override
	public void onBackPressed() {// 返回键
		finishTopicDetailActivity();
	}

	/**
	 * Used by the back key and the back button. Coming from a push, it registers this activity
	 * with ScreenManager and starts MainActivity instead of returning a result.
	 */
	private void finishTopicDetailActivity() {
		// 点击推送横幅回到首页
		String fromString = getIntent().getStringExtra("from");
		if (!TextUtils.isEmpty(fromString)
				&& fromString.equals("myPushReceive")) {
			ScreenManager.getScreenManager().pushActivity(
					TopicNewDetailActivity.this);
			Intent intent = new Intent(TopicNewDetailActivity.this,
					MainActivity.class);
			startActivity(intent);
		} else {
			// Otherwise it returns result code 21 with the updated topic and its list position,
			// and caches the like and review state under "TopicDetailData" for the list screen.
			try {
				Intent intent = new Intent();
				topicDetailResp.list.currentPosition = currentPosition;
				intent.putExtra("TopicDetailData", topicDetailResp.list);// 直接返回数据给上个Activity直接执行回调函数
				intent.putExtra("from", from);
				setResult(21, intent);
				// 缓存TopicDetail到本地
				TopicListItem topicListItem = new TopicListItem();
				topicListItem.good_for_me = topicDetailResp.list.good_for_me;
				topicListItem.count_good = topicDetailResp.list.count_good;
				// The review count is read from the visible text, since handlerAddReview updates
				// only tvReview and not topicDetailResp.
				topicListItem.count_review = tvReview.getText().toString();
				topicListItem.currentPosition = topicDetailResp.list.currentPosition;
				mCache.put("TopicDetailData", topicListItem);
				finish();
			} catch (Exception e) {
				finish();
				e.printStackTrace();
			}
		}

	}

	@Override
	public void init() {
		// The intent supplies the topic id, the caller tag echoed back in results, and the list
		// position to report changes against.
		item_id = getIntent().getStringExtra("topicId");
		from = getIntent().getStringExtra("from");
		currentPosition = getIntent().getIntExtra(
				"currentPosition", 0);
		rl_topic_root = (RelativeLayout) findViewById(R.id.rl_topic_root);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("话题");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivRight = (ImageView) findViewById(R.id.ivRight);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishTopicDetailActivity();
				// This also closes the activity in the push case, where finishTopicDetailActivity
				// only starts MainActivity.
				finish();
			}
		});
		ivRight.setVisibility(View.VISIBLE);
		ivRight.setImageResource(R.drawable.icon_s_more_white_v);
		ivRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The more menu offers report and delete, so a guest is sent to log in first.
				if (SharedPreferenceUtil.isLogin(TopicNewDetailActivity.this)) {
					showDialog();
				} else {
					openActivity(CheckCodeLoginActivity.class);
				}
			}
		});
		betComment = (EditText) findViewById(R.id.betComment);
		// The comment box starts with no input type so a stray focus does not raise the keyboard;
		// tapping it switches to text input and allows one keyboard scroll.
		betComment.setInputType(InputType.TYPE_NULL);
		betComment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				betComment.setInputType(InputType.TYPE_CLASS_TEXT);
				isOpen = false;
			}
		});
		listenerSoftInput();
		findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {

			@Override
			@SuppressLint("SimpleDateFormat")
			public void onClick(View arg0) {
				// A non-empty comment is sent as is_reply 0 to the topic's owner when toUserId is
				// empty, or as is_reply 1 to the tapped reviewer.
				if (SharedPreferenceUtil.isLogin(TopicNewDetailActivity.this)) {
					String commentString = betComment.getText().toString();
					if (TextUtils.isEmpty(commentString)) {
						MentionUtil.showToast(TopicNewDetailActivity.this,
								"请输入评论内容");
					} else {
						map.put("content", commentString);
						if (TextUtils.isEmpty(toUserId)) {
							map.put("is_reply", "0");
							map.put("to_user_id", topicDetailResp.list.user_id);
						} else {
							map.put("is_reply", "1");
							map.put("to_user_id", toUserId);
						}
						// The send time is recorded here, e.g. "2023-05-01 14:30:00" in this
						// pattern, because handlerAddReview shows it on the locally inserted row.
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						long time = System.currentTimeMillis();
						add_time = sdf.format(time);
						CommonController.getInstance().post(
								"http://api.topic-app.example/User/addCircleReviewV2", map,
								TopicNewDetailActivity.this,
								handlerAddReview, BaseBean.class);
					}
				} else {
					openActivity(CheckCodeLoginActivity.class);
				}

			}
		});
		// The header view holds the author, content, address and photos and scrolls with the
		// reviews as the ListView's header; the action bar and counts are looked up on the
		// activity layout instead.
		head = getLayoutInflater().inflate(
				R.layout.head_topic_new_detail_activity, null);
		tvUserName = (TextView) head.findViewById(R.id.tvUserName);
		tvPostTime = (TextView) head.findViewById(R.id.tvPostTime);
		tvTopicContent = (TextView) head.findViewById(R.id.tvTopicContent);
		tvZan = (TextView) findViewById(R.id.tvZan);
		rlZan = (RelativeLayout) findViewById(R.id.rlZan);
		rlShare = (RelativeLayout) findViewById(R.id.rlShare);
		rlReview = (RelativeLayout) findViewById(R.id.rlReview);
		ivZan = (ImageView) findViewById(R.id.ivZan);
		tvShare = (TextView) findViewById(R.id.tvShare);
		tvReview = (TextView) findViewById(R.id.tvReview);
		rlComment = (RelativeLayout) findViewById(R.id.rlComment);
		llBottom = (LinearLayout) findViewById(R.id.llBottom);
		tvAddress = (TextView) head.findViewById(R.id.tvAddress);
		llPic = (LinearLayout) head.findViewById(R.id.llPic);
		llReview = (LinearLayout) head.findViewById(R.id.llReview);
		lvReview = (ListView) findViewById(R.id.lvReview);
		lvReview.addHeaderView(head);
		ivUserHeadIcon = (ImageView) head.findViewById(R.id.ivUserHeadIcon);
		// Sends status 2 when the user already likes the topic and 1 otherwise. The button stays
		// disabled until handlerZan re-enables it, and handlerZan reads "status" back from map to
		// decide which way to update.
		rlZan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SharedPreferenceUtil.isLogin(TopicNewDetailActivity.this)) {
					if (topicDetailResp.list.good_for_me == 1) {
						map.put("status", "2");
					} else {
						map.put("status", "1");
					}
					rlZan.setEnabled(false);
					CommonController.getInstance().post(
							"http://api.topic-app.example/User/setCircleGoodStatus", map,
							TopicNewDetailActivity.this, handlerZan, BaseBean.class);
				} else {
					openActivity(CheckCodeLoginActivity.class);
				}
			}
		});
		// Opens the input row for a top-level comment: clearing toUserId makes the confirm handler
		// address the topic owner.
		rlReview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isFirstLoad = false;
				isOpen = false;
				llBottom.setVisibility(View.GONE);
				rlComment.setVisibility(View.VISIBLE);
				isCommentShow = true;
				betComment.setInputType(InputType.TYPE_CLASS_TEXT);
				betComment.requestFocus();
				betComment.setHint("添加评论");
				KeyBoardUtil.showKeyBoard(TopicNewDetailActivity.this);
				toUserId = "";
			}
		});
		// The share text is "title url " built from the topic's share data, while the image is a
		// fixed logo address.
		rlShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShareList shareList = new ShareList();
				shareList.title = topicDetailResp.list.shareList.title;
				shareList.url = topicDetailResp.list.shareList.url;
				shareList.content_text = topicDetailResp.list.shareList.content;
				shareList.imgUrl = "http://img.topic-app.example/img/main/index/fxlogo.png";
				shareList.content = topicDetailResp.list.shareList.title + " "
						+ topicDetailResp.list.shareList.url + " ";
				showDialog(shareList);
			}

		});
		// Any touch on the list while the input row is up hides the keyboard and restores the
		// action bar; returning false lets the list still scroll and handle clicks.
		lvReview.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isCommentShow) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null) {
						imm.hideSoftInputFromWindow(getWindow().getDecorView()
								.getWindowToken(), 0);
					}
					llBottom.setVisibility(View.VISIBLE);
					rlComment.setVisibility(View.GONE);
					isCommentShow = false;
				}
				return false;
			}
		});
	}

	/**
	 * Requests review page pageIndex for the current topic with its own local map, so it does not
	 * disturb the inherited map; the reply goes to handlerReview.
	 */
	private void getData() {
		isLoading = true;
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("item_id", item_id);
		map.put("page_id", "" + pageIndex);
		CommonController.getInstance().post("http://api.topic-app.example/User/getCircleReviewList",
				map, this, pageIndex, handlerReview, TopicReviewResp.class);
	}

	/**
	 * Receives a review page. On success the page goes to addData; on failure a hidden "-1" marker
	 * row is installed under a new adapter with a different row layout, so the list has an adapter
	 * even with no reviews.
	 */
	private Handler handlerReview = new Handler() {
		public void handleMessage(Message msg) {
			result = (TopicReviewResp) msg.obj;
			isLoading = false;
			// Any reply, success or not, sets the "is_refresh_topic_list" preference.
			SharedPreferenceUtil.putInfoBoolean(TopicNewDetailActivity.this,
					"is_refresh_topic_list", true);
			if (result.success == 1) {
				isNoReview = false;
				addData(result);
			} else {
				isNoReview = true;
				TopicDetailReviewItem p = new TopicDetailReviewItem();
				p.from_user_name = "";
				p.item_id = "-1";
				if (allTopicDetailReviewItems == null) {
					allTopicDetailReviewItems = new ArrayList<TopicDetailReviewItem>();
				}
				allTopicDetailReviewItems.add(p);
				dataAdapter = new DataAdapter(TopicNewDetailActivity.this,
						R.layout.topic_new_detail_review_list_item,
						allTopicDetailReviewItems);
				lvReview.setAdapter(dataAdapter);
				Utility.setListViewHeightBasedOnChildren(lvReview);
				lvReview.setDividerHeight(0);
			}
			// An "is_pan_open" launch opens the input row once; removing the extra keeps later
			// pages from opening it again.
			if (getIntent().getBooleanExtra("is_pan_open", false)) {
				getIntent().removeExtra("is_pan_open");
				llBottom.setVisibility(View.GONE);
				rlComment.setVisibility(View.VISIBLE);
				isCommentShow = true;
				betComment.setFocusable(true);
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}

		};
	};

	/**
	 * Appends one page to allTopicDetailReviewItems and keeps a trailing load-more row (null
	 * item_id) while pages remain. With pageCount 3, page 1 adds a load-more row and moves
	 * pageIndex to 2, page 2 swaps it for new items and adds another, and page 3 adds none and
	 * leaves pageIndex at 4.
	 */
	private void addData(TopicReviewResp result) {
		if (topicDetailReviewItems == null) {
			topicDetailReviewItems = new ArrayList<TopicDetailReviewItem>();
		}
		if (allTopicDetailReviewItems == null) {
			allTopicDetailReviewItems = new ArrayList<TopicDetailReviewItem>();
		}
		if (pageSumNew == 0 && result.pageInfo.num != 0) {
			pageSumNew = result.pageInfo.pageCount;
		}
		// The latest page is kept separately in topicDetailReviewItems; only
		// allTopicDetailReviewItems backs the adapter.
		topicDetailReviewItems.clear();
		topicDetailReviewItems = result.list;
		if (dataAdapter == null) {
			dataAdapter = new DataAdapter(TopicNewDetailActivity.this,
					R.layout.topic_detail_review_list_item,
					allTopicDetailReviewItems);
			lvReview.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0) {
			// From the second page on, the last row is the load-more row added by the previous
			// page, so it is removed before the new items go in.
			if (pageIndex != 1) {
				// 移除末尾的加载更多项
				dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
			}
			allTopicDetailReviewItems.addAll(topicDetailReviewItems);
			// The comparison uses pageIndex before it is incremented: a new load-more row is added
			// only when pages remain after this one.
			if (pageSumNew > pageIndex++) {
				TopicDetailReviewItem p = new TopicDetailReviewItem();
				p.item_id = null;
				allTopicDetailReviewItems.add(p);
			}
			lvReview.setFocusable(false);
			dataAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Draws reviews and marker rows: a null item_id shows the loading row and requests the next
	 * page, "-1" hides the row, and any other id is drawn as a review.
	 */
	class DataAdapter extends ArrayAdapter<TopicDetailReviewItem> {
		LayoutInflater inflater;
		int resourceId;

		public DataAdapter(Context context, int resourceId,
				List<TopicDetailReviewItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final TopicDetailReviewItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			final TextView tvUserName = (TextView) ViewHolder.get(convertView,
					R.id.tvUserName);
			TextView tvTime = (TextView) ViewHolder.get(convertView,
					R.id.tvTime);
			ImageView ivUserHeadIcon = (ImageView) ViewHolder.get(convertView,
					R.id.ivUserHeadIcon);
			// Drawing the load-more row is what triggers the next page, giving load-on-scroll;
			// isLoading stops repeat requests while one is pending.
			if (bean.item_id == null) {
				if (!isLoading) {
					getData();
				}
				convertView.findViewById(R.id.llShowContent)
						.setVisibility(View.GONE);
				convertView.findViewById(R.id.llBottomloading)
						.setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
				// Any id ending in "-1", including the no-review marker, hides the whole row.
				if (bean.item_id.endsWith("-1")) {
					convertView.setVisibility(View.GONE);
				} else {
					convertView.setVisibility(View.VISIBLE);
					String html;
					// Names and content are HTML-escaped before being wrapped in font tags, so
					// review text cannot add markup; a reply also shows "@" and the target name.
					if (bean.is_reply != null && bean.is_reply.equals("1")) {
						html = "<font color=\"#454545\">" + TextUtils.htmlEncode(String.valueOf(bean.from_user_name))
								+ ": " + "</font>"
								+ "<font color=\"#717171\">" + "@"
								+ TextUtils.htmlEncode(String.valueOf(bean.to_user_name)) + ":" + TextUtils.htmlEncode(String.valueOf(bean.content));
					}else {
						html = "<font color=\"#454545\">" + TextUtils.htmlEncode(String.valueOf(bean.from_user_name))
								+ ": " + "</font>"
								+ "<font color=\"#717171\">" + TextUtils.htmlEncode(String.valueOf(bean.content));
					}
					tvUserName.setText(Html.fromHtml(html));
				}
				tvTime.setText(bean.add_time);
				imageLoader.displayImage(bean.from_user_logo,
						ivUserHeadIcon, options);
				// Tapping a review opens a reply to its author and sets the keyboard scroll
				// target.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						llBottom.setVisibility(View.GONE);
						rlComment.setVisibility(View.VISIBLE);
						isCommentShow = true;
						betComment.setInputType(InputType.TYPE_CLASS_TEXT);
						betComment.requestFocus();
						betComment.setHint("回复" + bean.from_user_name);
						KeyBoardUtil.showKeyBoard(TopicNewDetailActivity.this);
						toUserId = bean.from_user_id;
						// The adapter position does not count the header view, so position+1 is
						// the row's position in the ListView for setSelection.
						if (position == lvReview.getBottom()) {
							movePosition = position;
						} else {
							movePosition = position+1;
						}
						 isOpen = false;
					}
				});
			}
			return convertView;
		}
	}

	/**
	 * Receives the like reply. On success it flips the like state and adjusts the shown count by
	 * one, e.g. "5" becomes "6" on like or "4" on unlike; dropping to 0 clears the text and sets
	 * size 16. It then copies the text back into count_good.
	 */
	private Handler handlerZan = new Handler() {
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			rlZan.setEnabled(true);
			if (result.success == 1) {
				SharedPreferenceUtil.putInfoBoolean(TopicNewDetailActivity.this,
						"is_refresh_topic_list", true);
				if (map.get("status").equals("1")) {
					topicDetailResp.list.good_for_me = 1;
					good_for_me = 1;
					ivZan.setImageResource(R.drawable.icon_zan_yes);
					String zanCountString = tvZan.getText().toString();
					// Empty count text means zero likes, so a like then shows "1".
					if (TextUtils.isEmpty(zanCountString)) {
						tvZan.setText("1");
						tvZan.setTextSize(size);
					} else {
						zanCount = Integer.parseInt(zanCountString) + 1;
						tvZan.setText(zanCount + "");
						tvZan.setTextSize(size);
					}
				} else {
					topicDetailResp.list.good_for_me = 2;
					good_for_me = 2;
					ivZan.setImageResource(R.drawable.icon_zan_no);
					String zanCountString = tvZan.getText().toString();
					zanCount = Integer.parseInt(zanCountString) - 1;
					if (zanCount == 0) {
						tvZan.setText("");
						tvZan.setTextSize(16);
					} else {
						tvZan.setText(zanCount + "");
					}

				}
				topicDetailResp.list.count_good = tvZan.getText().toString();
			} else {
				MentionUtil.showToast(TopicNewDetailActivity.this, result.error);
			}
		};
	};

	// 对话框弹出
	private void showDialog() {
		// Builds a bottom-sheet menu with report, delete and cancel buttons.
		View viewD = getLayoutInflater().inflate(
				R.layout.topic_detail_choose_dialog, null);
		// The delete button is shown only when the topic's user_id equals the stored userId.
		if (topicDetailResp.list.user_id
				.equals(SharedPreferenceUtil.getInfoString(
						TopicNewDetailActivity.this,
						"userId"))) {
			viewD.findViewById(R.id.btnDel).setVisibility(View.VISIBLE);
		}
		dialog = new Dialog(TopicNewDetailActivity.this,
				R.style.transparentFrameWindowStyleTopic);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the display height moves the dialog to the bottom of the screen.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		viewD.findViewById(R.id.btnCancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
		viewD.findViewById(R.id.btnReport).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						map.put("item_id", item_id);
						CommonController.getInstance().post("http://api.topic-app.example/User/circleItemReport", map, TopicNewDetailActivity.this, handlerReport, BaseBean.class);
					}
				});
		viewD.findViewById(R.id.btnDel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						map.put("item_id", item_id);
						CommonController.getInstance().post("http://api.topic-app.example/User/delCircleItem", map, TopicNewDetailActivity.this, handlerDel, BaseBean.class);
					}
				});
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Receives the report reply; on success it shows the server's data text and closes the menu,
	 * otherwise it shows the error and keeps the menu open.
	 */
	private Handler handlerReport = new Handler(){
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean)msg.obj;
			if (result.success == 1) {
				MentionUtil.showToast(TopicNewDetailActivity.this, result.data);
				dialog.dismiss();
			} else {
				MentionUtil.showToast(TopicNewDetailActivity.this, result.error);
			}
		};
	};
	
	/**
	 * Receives the delete reply. On success it returns result code 22 with the list position,
	 * caches a deletion marker for the list screen and finishes; on failure only a toast is shown.
	 */
	private Handler handlerDel = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean baseBean = (BaseBean) msg.obj;
			if(baseBean.success == 1){
				SharedPreferenceUtil.putInfoBoolean(TopicNewDetailActivity.this, "is_refresh_topic_list", true);
				Intent intent = new Intent();
				intent.putExtra("currentPosition", currentPosition);
				intent.putExtra("from", from);
				setResult(22, intent);// 刷新列表
				TopicListItem topicListItem = new TopicListItem();
				topicListItem.currentPosition = currentPosition;
				topicListItem.isDel = true;
				mCache.put("TopicDetailData", topicListItem);
				dialog.dismiss();
				finish();
			}else {
				MentionUtil.showToast(TopicNewDetailActivity.this, "删除失败，请稍后重试");
			}
		}
	};
	
	// 评论
	private Handler handlerAddReview = new Handler() {
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			SharedPreferenceUtil.putInfoBoolean(TopicNewDetailActivity.this,
					"is_refresh_topic_list", true);
			if (result.success == 1) {
				TopicDetailReviewItem p = new TopicDetailReviewItem();
				Log.i("aab", "SharedPreferenceUtil.getInfoString(CheckCodeLoginActivity.this, ArgsKeyList.USER_NAME) = " + SharedPreferenceUtil.getInfoString(TopicNewDetailActivity.this, "user_name"));
				p.from_user_name = SharedPreferenceUtil.getInfoString(TopicNewDetailActivity.this, "user_name");
				p.from_user_logo = SharedPreferenceUtil.getInfoString(TopicNewDetailActivity.this, "user_logo");
				// The content is read before betComment is cleared below, so the new row shows
				// what was sent.
				p.content = betComment.getText().toString();
				p.add_time = add_time;
				p.item_id = "-2";
				if (allTopicDetailReviewItems == null) {
					allTopicDetailReviewItems = new ArrayList<TopicDetailReviewItem>();
				}
				allTopicDetailReviewItems.add(0, p);
				lvReview.setFocusable(false);
				betComment.setText("");
				// The first comment on a topic with no reviews removes the "-1" marker row so the
				// list holds only real rows.
				if (isNoReview) {
					for (int i = 0; i < allTopicDetailReviewItems.size(); i++) {
						if ("-1".equals(allTopicDetailReviewItems.get(i).item_id)) {
							allTopicDetailReviewItems.remove(i);
							break;
						}
					}
				}
				if (dataAdapter != null) {
					dataAdapter.notifyDataSetChanged();
				}
				// The review count shown is the previous count plus one, with empty text meaning zero.
				String reviewCountString = tvReview.getText().toString();
				// For example "7" becomes 8.
				reviewCount = TextUtils.isEmpty(reviewCountString) ? 1 : Integer.parseInt(reviewCountString) + 1;
				tvReview.setText(reviewCount + "");
				if (allTopicDetailReviewItems.size() != 0) {
					tvReview.setTextSize(size);
				}
				lvReview.setDividerHeight(1);
				KeyBoardUtil.hideKeyBoard(TopicNewDetailActivity.this);
				MentionUtil.showToast(TopicNewDetailActivity.this, "评论成功");
			} else {
				MentionUtil.showToast(TopicNewDetailActivity.this, result.error);
			}
		};
	};

	@Override
	public void onCancel(Platform arg0, int arg1) {

	}

	/**
	 * Called by the share SDK after a successful share; the follow-up post goes to a new Handler
	 * whose default handleMessage does nothing with the reply.
	 */
	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
		map.put("uid", "uid");
		CommonController.getInstance().post("http://api.topic-app.example/User/ShareApp", map,
				TopicNewDetailActivity.this, new Handler(), BaseBean.class);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {

	}

	// 监听软键盘弹出
	private void listenerSoftInput() {
		rl_topic_root.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						if (rl_topic_root.getRootView().getHeight()
								- rl_topic_root.getHeight() > 100) {
							// With no target set, the second-to-last entry is used; the -2 also
							// covers a trailing marker row.
							if (movePosition == 0 && allTopicDetailReviewItems != null) {
								movePosition = allTopicDetailReviewItems.size() - 2;
							}
							if (!isOpen) {
								listViewMoveTo(movePosition);
								isOpen = true;
							}
						}
					}
				});
	}

	/**
	 * The scroll is delayed 500 ms so the list has relaid out for the keyboard; the position
	 * travels in the message's what field.
	 */
	public void listViewMoveTo(int positon) {
		this.moveHandler.sendEmptyMessageDelayed(positon, 500);
	}

	private Handler moveHandler = new Handler() {
		public void handleMessage(Message msg) {
			int position = msg.what;
			lvReview.setSelection(position);
		};
	};

	// 对话框弹出——分享
	private void showDialog(final ShareList shareList) {
		View viewD = getLayoutInflater()
				.inflate(R.layout.share_choose_dialog, null);
		dialog = new Dialog(TopicNewDetailActivity.this,
				R.style.transparentFrameWindowStyleSharePhoto);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The first two buttons share as a web page with title, text, link and logo image.
		viewD.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(Platform.SHARE_WEBPAGE);

				Platform shortMesssage = ShareSDK
						.getPlatform(TopicNewDetailActivity.this,
								WechatMoments.NAME);
				shortMesssage.setPlatformActionListener(TopicNewDetailActivity.this);
				shortMesssage.share(sp);
			}
		});
		viewD.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(Platform.SHARE_WEBPAGE);

				Platform shortMesssage = ShareSDK
						.getPlatform(TopicNewDetailActivity.this, Wechat.NAME);
				shortMesssage.setPlatformActionListener(TopicNewDetailActivity.this);
				shortMesssage.share(sp);
			}
		});
		// QZone also gets a title link and a fixed comment, but no share type.
		viewD.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setTitleUrl(shareList.url); // 标题的超链接
				sp.setComment("推荐");
				sp.setImageUrl(shareList.imgUrl);
				Platform shortMesssage = ShareSDK
						.getPlatform(TopicNewDetailActivity.this, QZone.NAME);
				shortMesssage.setPlatformActionListener(TopicNewDetailActivity.this);
				shortMesssage.share(sp);
			}
		});
		viewD.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The QQ button sends a fixed title with the "title url " text and is the
						// only share button that closes the dialog.
						Platform.ShareParams sp = new Platform.ShareParams();
						sp.setTitle("邀请");
						sp.setText(shareList.content);
						Platform shortMesssage = ShareSDK.getPlatform(
								TopicNewDetailActivity.this, QQ.NAME);
						shortMesssage.setPlatformActionListener(TopicNewDetailActivity.this);
						shortMesssage.share(sp);
						dialog.cancel();
					}
				});
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

}

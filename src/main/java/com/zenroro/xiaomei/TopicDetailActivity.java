/*
 * Shows one topic with its author, text, pictures and a paged review list, and lets the user like,
 * share, report, delete, comment on or reply to it. onCreate builds the image options, then posts
 * the detail request and the first review-page request. Separate Handler fields receive each
 * server response and update the views and the shared review list. Most requests are sent with the
 * same inherited map object, to which this class only adds keys. Leaving the screen hands the
 * possibly changed topic and its list position back to the caller under a result code. Static
 * accessors at the end expose private state to outside code that holds an instance.
 */
package com.zenroro.xiaomei;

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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.TopicDetailResp;
import com.zenroro.xiaomei.bean.TopicDetailReviewItem;
import com.zenroro.xiaomei.bean.TopicReviewResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.share.ShareContentCustomizeDemo;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Also acts as the share callback: onComplete reports a finished share to the server.
 */
public class TopicDetailActivity extends BaseActivity implements
		PlatformActionListener {

	private TextView tvUserName;
	private TextView tvPostTime;
	private TextView tvTopicContent;
	private TextView tvTopicContentTitle;
	private RelativeLayout rlZan;
	private RelativeLayout rlShare;
	private RelativeLayout rlReview;
	private RelativeLayout rlComment;
	private ImageView ivZan;
	private TextView tvZan;
	private TextView tvShare;
	private TextView tvReview;
	private TextView tvTop;
	private LinearLayout llBottom;
	private LinearLayout llReview;
	private LinearLayout llPic;
	private ImageView ivBack;
	private ImageView ivRight;
	private String topicId;
	private String from;
	private TopicDetailResp topicDetailResp;
	/**
	 * True until a review page loads successfully; while it is true, posting a comment removes the
	 * "-1" placeholder row from the list.
	 */
	private boolean isNoReview = true;
	private TopicReviewResp result;
	private ImageView ivUserHeadIcon;
	private ListView lvReview;
	private View head;
	private EditText betComment;
	private List<TopicDetailReviewItem> topicDetailReviewItems;
	private List<TopicDetailReviewItem> allTopicDetailReviewItems;
	/**
	 * 1-based number of the next review page to request; addData advances it after each page once
	 * the page count is known.
	 */
	private int pageIndex = 1;
	/**
	 * Total review pages. It stays 0 until a response with a nonzero num supplies pageCount, and
	 * addData sets it only once.
	 */
	private int pageSumNew = 0;
	private DisplayImageOptions options;
	/**
	 * List position of this topic in the calling screen, passed back unchanged in both result
	 * intents.
	 */
	private int currentPosition;
	private Dialog dialog;
	/**
	 * True while the comment bar replaces the bottom action bar; touching the list then hides the
	 * keyboard and swaps the bars back.
	 */
	private boolean isCommentShow = false;
	/**
	 * Lets the comment field open the keyboard itself only on its first click; opening the comment
	 * bar from the review button clears it.
	 */
	private boolean isFirstLoad = true;

	/**
	 * Empty means a new comment on the topic itself, addressed to its author; a user id means a
	 * reply to that review's author.
	 */
	private String toUserId = "";
	private ArrayAdapter<TopicDetailReviewItem> dataAdapter;
	/**
	 * Text size applied to the like and review counters once they hold a value; an emptied like
	 * counter falls back to 16.
	 */
	private float size = 18;
	/**
	 * Usable width in pixels for pictures, replaced in onCreate before any request is sent.
	 */
	private int width = 100;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Images are cached in memory and on disc and show the same default background while
		// loading, for an empty URI and on failure; the header avatar, topic pictures and review
		// avatars all use these options.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_bg_400)
				.showImageForEmptyUri(R.drawable.default_bg_400)
				.showImageOnFail(R.drawable.default_bg_400).cacheInMemory(true)
				.cacheOnDisc(true).build();
		// Screen width minus the pixel value Common.dip2px returns for 20; every picture box below
		// is derived from this number.
		width = ScreenInfo.getScreenInfo(this).widthPixels
				- Common.dip2px(this, 20);
		// Same push check as finishTopicDetailActivity, which relies on it to choose its exit
		// path.
		String fromString = getIntent().getStringExtra("from");
		if (!TextUtils.isEmpty(fromString)
				&& fromString.equals("myPushReceive")) {
			// opened from a push notification: initialize the SDK first
			Common.initSDK(this);
		}

		// Posts the topic detail request; its response goes to handler, which fills the header
		// views.
		map.put("topic_id", topicId);
		CommonController.getInstance().post(
				"http://api.service.example/User/getTopicDetails", map,
				TopicDetailActivity.this, handler, TopicDetailResp.class);
		// The first review page is requested right after the detail request, not from the detail
		// handler.
		getData();
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.topic_detail_activity);
	}

	@Override
	public void onBackPressed() {
		finishTopicDetailActivity();
	}

	/**
	 * Leaves the screen in one of two ways. When opened from a push, it records this activity with
	 * ScreenManager and starts MainActivity, without calling finish here. Otherwise it hands back
	 * the current topic under result code 21.
	 */
	private void finishTopicDetailActivity() {
		String fromString = getIntent().getStringExtra("from");
		if (!TextUtils.isEmpty(fromString)
				&& fromString.equals("myPushReceive")) {
			ScreenManager.getScreenManager().pushActivity(this);
			Intent intent = new Intent(TopicDetailActivity.this,
					MainActivity.class);
			startActivity(intent);
		} else {
			// If the detail has not arrived, topicDetailResp is null and the field write throws;
			// the catch still finishes, but without setting a result.
			try {
				Intent intent = new Intent();
				// The position is written into the returned topic object itself, next to the
				// "from" extra.
				topicDetailResp.list.currentPosition = currentPosition;
				intent.putExtra("TopicDetailData", topicDetailResp.list);
				intent.putExtra("from", from);
				setResult(21, intent);
				finish();
			} catch (Exception e) {
				finish();
				e.printStackTrace();
			}
		}
	}

	@Override
	public void init() {
		// topicId keys every request about this topic; from and currentPosition are only echoed
		// back in the result intents.
		topicId = getIntent().getStringExtra("topicId");
		from = getIntent().getStringExtra("from");
		currentPosition = getIntent().getIntExtra("currentPosition", 0);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("话题");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivRight = (ImageView) findViewById(R.id.ivRight);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finishTopicDetailActivity();
			}
		});

		ivRight.setVisibility(View.VISIBLE);
		ivRight.setImageResource(R.drawable.icon_s_more_white_v);
		ivRight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SharedPreferenceUtil
						.isLogin(TopicDetailActivity.this)) {
					showDialog();
				} else {
					openActivity(CheckCodeLoginActivity.class);
				}

			}
		});
		betComment = (EditText) findViewById(R.id.betComment);
		// Starts with no input type. The click below switches it to plain text and, on the first
		// click only, opens the keyboard through KeyBoardUtil.
		betComment.setInputType(InputType.TYPE_NULL);
		betComment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isFirstLoad) {
					KeyBoardUtil.showKeyBoard(TopicDetailActivity.this);
					isFirstLoad = false;
				}
				betComment.setInputType(InputType.TYPE_CLASS_TEXT);
			}
		});
		findViewById(R.id.tvConfirm).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Posting needs a login; without one, the code-login screen opens instead.
				if (SharedPreferenceUtil
						.isLogin(TopicDetailActivity.this)) {
					String commentString = betComment.getText().toString();
					if (TextUtils.isEmpty(commentString)) {
						MentionUtil.showToast(TopicDetailActivity.this, "请输入评论内容");
					} else {

						map.put("content", commentString);
						// is_reply "0" addresses the topic author from the loaded detail, and "1"
						// addresses the review author picked by a row click or set through
						// setReplyUserId.
						if (TextUtils.isEmpty(toUserId)) {
							map.put("is_reply", "0");
							map.put("to_user_id", topicDetailResp.list.user_id);

						} else {
							map.put("is_reply", "1");
							map.put("to_user_id", toUserId);
						}
						CommonController.getInstance().post(
								"http://api.service.example/User/addTopicReview", map,
								TopicDetailActivity.this, handlerAddReview,
								BaseBean.class);

					}
				} else {
					openActivity(CheckCodeLoginActivity.class);
				}

			}
		});
		head = getLayoutInflater().inflate(R.layout.head_topic_detail_activity,
				null);
		tvUserName = (TextView) head.findViewById(R.id.tvUserName);
		tvPostTime = (TextView) head.findViewById(R.id.tvPostTime);
		tvTopicContent = (TextView) head.findViewById(R.id.tvTopicContent);
		tvTopicContentTitle = (TextView) head
				.findViewById(R.id.tvTopicContentTitle);
		rlZan = (RelativeLayout) findViewById(R.id.rlZan);
		rlShare = (RelativeLayout) findViewById(R.id.rlShare);
		rlReview = (RelativeLayout) findViewById(R.id.rlReview);
		ivZan = (ImageView) findViewById(R.id.ivZan);
		tvZan = (TextView) findViewById(R.id.tvZan);
		tvShare = (TextView) findViewById(R.id.tvShare);
		tvReview = (TextView) findViewById(R.id.tvReview);
		rlComment = (RelativeLayout) findViewById(R.id.rlComment);
		llBottom = (LinearLayout) findViewById(R.id.llBottom);
		llPic = (LinearLayout) head.findViewById(R.id.llPic);
		llReview = (LinearLayout) head.findViewById(R.id.llReview);
		lvReview = (ListView) findViewById(R.id.lvReview);
		lvReview.addHeaderView(head);
		ivUserHeadIcon = (ImageView) head.findViewById(R.id.ivUserHeadIcon);
		rlZan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (SharedPreferenceUtil
						.isLogin(TopicDetailActivity.this)) {
					// good_for_me 1 means the topic is already liked, so status "2" asks to remove
					// the like and "1" asks to add one; handlerZan reads status back from the map
					// to know which request succeeded.
					if (topicDetailResp.list.good_for_me == 1) {
						map.put("status", "2");
					} else {
						map.put("status", "1");
					}
					// Stays disabled until handlerZan runs, so repeated taps cannot send another
					// request while one is pending.
					rlZan.setEnabled(false);
					CommonController.getInstance().post(
							"http://api.service.example/User/setGoodStatus", map,
							TopicDetailActivity.this, handlerZan,
							BaseBean.class);
				} else {
					openActivity(CheckCodeLoginActivity.class);
				}

			}
		});
		// Opens the comment bar for a new top-level comment; clearing toUserId makes the confirm
		// button send is_reply "0".
		rlReview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				llBottom.setVisibility(View.GONE);
				rlComment.setVisibility(View.VISIBLE);
				isCommentShow = true;
				isFirstLoad = false;
				betComment.setInputType(InputType.TYPE_CLASS_TEXT);
				betComment.requestFocus();
				betComment.setHint("添加评论");
				KeyBoardUtil.showKeyBoard(TopicDetailActivity.this);
				toUserId = "";
			}
		});
		// Share content comes from the detail's shareList. The activity is registered as the
		// callback, so onComplete runs after a successful share.
		rlShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				OnekeyShare oks = new OnekeyShare();
				oks.setTitle(topicDetailResp.list.shareList.title);
				oks.setTitleUrl(topicDetailResp.list.shareList.url);
				oks.setText(topicDetailResp.list.shareList.content);
				oks.setUrl(topicDetailResp.list.shareList.url);
				oks.setComment("推荐");
				oks.setSite(getString(com.litesuits.http.R.string.app_name));
				oks.setSiteUrl(topicDetailResp.list.shareList.url);
				oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(
						topicDetailResp.list.shareList, TopicDetailActivity.this));
				oks.show(TopicDetailActivity.this);
				oks.setCallback(TopicDetailActivity.this);
			}
		});
		// Any touch on the list while the comment bar is open hides the keyboard and restores the
		// bottom action bar.
		lvReview.setOnTouchListener(new OnTouchListener() {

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
				// Returning false leaves the touch to the list, so scrolling and row clicks still
				// work.
				return false;
			}
		});
	}

	/**
	 * Receives the topic detail. On success it fills the header views and adds one picture view
	 * per photo; otherwise it toasts the server error.
	 */
	private Handler handler = new Handler() {
		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			topicDetailResp = (TopicDetailResp) msg.obj;
			if (topicDetailResp.success == 1) {
				imageLoader.displayImage(topicDetailResp.list.logo,
						ivUserHeadIcon, options);
				tvUserName.setText(topicDetailResp.list.user_name);
				tvPostTime.setText(" 发布于 "
						+ topicDetailResp.list.add_time_show + "前");
				// An empty title hides its view rather than showing blank text.
				if (TextUtils.isEmpty(topicDetailResp.list.title)) {
					tvTopicContentTitle.setVisibility(View.GONE);
				} else {
					tvTopicContentTitle.setVisibility(View.VISIBLE);
					tvTopicContentTitle.setText(topicDetailResp.list.title);
				}
				tvTopicContent.setText(topicDetailResp.list.content);
				// Counts are set from their string form; the larger size is applied only when the
				// count is non-empty.
				tvZan.setText(topicDetailResp.list.count_good + "");
				if (!TextUtils.isEmpty(topicDetailResp.list.count_good)) {
					tvZan.setTextSize(size);
				}

				if (topicDetailResp.list.good_for_me == 1) {
					ivZan.setImageResource(R.drawable.icon_zan_yes);
				} else {
					ivZan.setImageResource(R.drawable.icon_zan_no);
				}
				tvShare.setText(topicDetailResp.list.count_share + "");
				tvReview.setText(topicDetailResp.list.count_review + "");
				if (!TextUtils.isEmpty(topicDetailResp.list.count_review)) {
					tvReview.setTextSize(size);
				}
				// Each photo gets its own inflated item, appended to llPic in list order; nothing
				// is added when photo is null.
				if (topicDetailResp.list.photo != null) {
					for (int i = 0; i < topicDetailResp.list.photo.size(); i++) {
						View view = getLayoutInflater().inflate(
								R.layout.topic_detail_photo_item, null);
						final ImageView ivTopicDetailPic = (ImageView) view
								.findViewById(R.id.ivTopicDetailPic);
						// The listener sizes the view both when loading starts and when it
						// completes, so the placeholder and the final bitmap get the same box.
						imageLoader.displayImage(
								topicDetailResp.list.photo.get(i).photo,
								ivTopicDetailPic, options,
								new ImageLoadingListener() {

									@Override
									public void onLoadingStarted(String imgUri,
											View arg1) {


										// Every picture is sized from the first photo's height and
										// weight. If height exceeds weight, the box height is
										// fixed at 9/16 of width and the box width scales by
										// weight/height; otherwise the box width is fixed and the
										// height scales. With width 1000, height 800 and weight
										// 600 give 421x562, and height 600 and weight 800 give
										// 562x421.
										LinearLayout.LayoutParams sp_params;
										if (topicDetailResp.list.photo.get(0).height > topicDetailResp.list.photo
												.get(0).weight) {
											int height = (int) (width * 9 * 1.0 / 16);
											int bigwidth = (int) (topicDetailResp.list.photo
													.get(0).weight * height
													* 1.0 / topicDetailResp.list.photo
													.get(0).height);
											sp_params = new LinearLayout.LayoutParams(
													bigwidth, height);
										} else {
											int bigwidth = (int) (width * 9 * 1.0 / 16);
											int height = (int) (topicDetailResp.list.photo
													.get(0).height * bigwidth
													* 1.0 / topicDetailResp.list.photo
													.get(0).weight);
											sp_params = new LinearLayout.LayoutParams(
													bigwidth, height);
										}
										ivTopicDetailPic
												.setLayoutParams(sp_params);
										ivTopicDetailPic
												.setScaleType(ScaleType.FIT_XY);

									}

									@Override
									public void onLoadingFailed(String imgUri,
											View arg1, FailReason failReason) {
									}

									@Override
									public void onLoadingComplete(
											String imgUri, View arg1,
											Bitmap loadedImage) {

										// Repeats the onLoadingStarted sizing, but only when a
										// bitmap arrived; FIT_XY stretches the bitmap into that
										// box.
										if (loadedImage != null) {

											LinearLayout.LayoutParams sp_params;
											if (topicDetailResp.list.photo.get(0).height > topicDetailResp.list.photo
													.get(0).weight) {
												int height = (int) (width * 9 * 1.0 / 16);
												int bigwidth = (int) (topicDetailResp.list.photo
														.get(0).weight * height
														* 1.0 / topicDetailResp.list.photo
														.get(0).height);
												sp_params = new LinearLayout.LayoutParams(
														bigwidth, height);
											} else {
												int bigwidth = (int) (width * 9 * 1.0 / 16);
												int height = (int) (topicDetailResp.list.photo
														.get(0).height
														* bigwidth
														* 1.0 / topicDetailResp.list.photo
														.get(0).weight);
												sp_params = new LinearLayout.LayoutParams(
														bigwidth, height);
											}
											ivTopicDetailPic
													.setLayoutParams(sp_params);
											ivTopicDetailPic
													.setScaleType(ScaleType.FIT_XY);

										}
									}

									@Override
									public void onLoadingCancelled(String arg0,
											View arg1) {
									}
								});
						llPic.addView(view);
					}
				}

			} else {
				MentionUtil.showToast(TopicDetailActivity.this,
						topicDetailResp.error);
			}
		}
	};
	/**
	 * Receives a review page. Success hands it to addData; failure marks the topic as having no
	 * reviews and shows one hidden "-1" placeholder row through a new adapter.
	 */
	private Handler handlerReview = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			result = (TopicReviewResp) msg.obj;
			if (result.success == 1) {
				isNoReview = false;
				addData(result);
			} else {
				isNoReview = true;
				TopicDetailReviewItem p = new TopicDetailReviewItem();
				p.from_user_name = "";
				p.topic_id = "-1";
				if (allTopicDetailReviewItems == null) {
					allTopicDetailReviewItems = new ArrayList<TopicDetailReviewItem>();
				}
				allTopicDetailReviewItems.add(p);
				dataAdapter = new DataAdapter(TopicDetailActivity.this,
						R.layout.topic_detail_review_list_item,
						allTopicDetailReviewItems);
				lvReview.setAdapter(dataAdapter);
				// There is no divider while only the placeholder is shown; handlerAddReview sets
				// it back to 1 after a comment is posted.
				lvReview.setDividerHeight(0);
			}
		}
	};
	/**
	 * Result of a like or unlike. The counter is changed from the number currently shown rather
	 * than fetched again.
	 */
	private Handler handlerZan = new Handler() {
		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			rlZan.setEnabled(true);
			if (result.success == 1) {
				// The status that was sent is still in the shared map, so "1" here means the like
				// request succeeded.
				if (map.get("status").equals("1")) {
					topicDetailResp.list.good_for_me = 1;
					ivZan.setImageResource(R.drawable.icon_zan_yes);
					String zanCountString = tvZan.getText().toString();
					if (TextUtils.isEmpty(zanCountString)) {
						tvZan.setText("1");
						tvZan.setTextSize(size);
					} else {
						// For example, "7" becomes "8"; an empty counter counts as 0 and becomes
						// "1".
						int zanCount = Integer.parseInt(zanCountString) + 1;
						tvZan.setText(zanCount + "");
						tvZan.setTextSize(size);
					}

				} else {
					topicDetailResp.list.good_for_me = 2;
					ivZan.setImageResource(R.drawable.icon_zan_no);
					String zanCountString = tvZan.getText().toString();
					// Unlike subtracts one from the shown number; reaching 0 blanks the counter
					// and restores text size 16, so "1" becomes "".
					int zanCount = Integer.parseInt(zanCountString) - 1;
					if (zanCount == 0) {
						tvZan.setText("");
						tvZan.setTextSize(16);
					} else {
						tvZan.setText(zanCount + "");
					}

				}
			} else {
				MentionUtil.showToast(TopicDetailActivity.this, result.error);
			}
		}
	};
	/**
	 * Report result. On success it shows the server's data text and closes the options dialog that
	 * holds the report button.
	 */
	private Handler handlerReport = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				MentionUtil.showToast(TopicDetailActivity.this, result.data);
				dialog.dismiss();
			} else {
				MentionUtil.showToast(TopicDetailActivity.this, result.error);
			}
		}

	};
	/**
	 * Result of posting a comment or reply. On success it adds a local row at the top instead of
	 * reloading the list.
	 */
	private Handler handlerAddReview = new Handler() {
		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				TopicDetailReviewItem p = new TopicDetailReviewItem();
				p.from_user_name = SharedPreferenceUtil
						.getInfoString(TopicDetailActivity.this, "user_name");
				p.from_user_logo = SharedPreferenceUtil
						.getInfoString(TopicDetailActivity.this, "user_logo");
				// The content is taken from the input field, which still holds the sent text until
				// it is cleared a few lines below.
				p.content = betComment.getText().toString();
				// "-2" marks a locally added row; getView shows it like any other, because it
				// neither is null nor ends in "-1".
				p.topic_id = "-2";

				if (allTopicDetailReviewItems == null) {
					allTopicDetailReviewItems = new ArrayList<TopicDetailReviewItem>();
				}
				// Index 0 puts the new review first.
				allTopicDetailReviewItems.add(0, p);

				lvReview.setFocusable(false);
				betComment.setText("");
				// The first posted comment replaces the placeholder: only the first "-1" row is
				// removed.
				if (isNoReview) {
					for (int i = 0; i < allTopicDetailReviewItems.size(); i++) {
						if (allTopicDetailReviewItems.get(i).topic_id
								.equals("-1")) {
							allTopicDetailReviewItems.remove(i);
							break;
						}
					}
				}
				// With no adapter yet, the new row waits in the list and shows once addData builds
				// an adapter over that same list.
				if (dataAdapter != null) {
					dataAdapter.notifyDataSetChanged();
				}
				// The counter is incremented from the count already shown.
				String reviewCountString = tvReview.getText().toString();
				if (TextUtils.isEmpty(reviewCountString)) {
					tvReview.setText("1");
				} else {
					tvReview.setText((Integer.parseInt(reviewCountString) + 1) + "");
				}
				tvReview.setTextSize(size);
				lvReview.setDividerHeight(1);
				KeyBoardUtil.hideKeyBoard(TopicDetailActivity.this);
				MentionUtil.showToast(TopicDetailActivity.this, "评论成功");
			} else {
				MentionUtil.showToast(TopicDetailActivity.this, result.error);
			}
		}

	};

	/**
	 * Appends one review page to the shown list. The previous page's footer row is dropped before
	 * the new items are added, and a new footer is appended while more pages remain.
	 */
	private void addData(TopicReviewResp result) {
		if (topicDetailReviewItems == null) {
			topicDetailReviewItems = new ArrayList<TopicDetailReviewItem>();
		}
		if (allTopicDetailReviewItems == null) {
			allTopicDetailReviewItems = new ArrayList<TopicDetailReviewItem>();
		}
		// pageSumNew is taken once. If a response with num 0 leaves it at 0, nothing is appended
		// and pageIndex does not advance.
		if (pageSumNew == 0) {
			if (result.pageInfo.num != 0) {
				pageSumNew = result.pageInfo.pageCount;
			}

		}
		topicDetailReviewItems.clear();
		topicDetailReviewItems = result.list;
		if (dataAdapter == null) {
			dataAdapter = new DataAdapter(this,
					R.layout.topic_detail_review_list_item,
					allTopicDetailReviewItems);
			// The adapter wraps allTopicDetailReviewItems itself, so adding to that list and
			// calling notifyDataSetChanged updates the rows.
			lvReview.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0) {
			// On pages after the first, the last item is the footer with a null topic_id that the
			// previous call added.
			if (pageIndex != 1) {
				dataAdapter
						.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
			}

			allTopicDetailReviewItems.addAll(topicDetailReviewItems);
			// The post-increment compares the old index. With pageCount 3: page 1 gives 3 > 1, so
			// a footer is added and the index becomes 2. Page 2 gives 3 > 2, a footer, and index
			// 3. Page 3 gives 3 > 3, which is false, so there is no footer, and the index becomes
			// 4.
			if (pageSumNew > pageIndex++) {
				TopicDetailReviewItem p = new TopicDetailReviewItem();
				p.topic_id = null;
				allTopicDetailReviewItems.add(p);
			}
			dataAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Renders review rows from the shared list; every row bound in the else branch opens the
	 * comment bar as a reply to that row's author when clicked.
	 */
	class DataAdapter extends ArrayAdapter<TopicDetailReviewItem> {
		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resourceId,
				List<TopicDetailReviewItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final TopicDetailReviewItem bean = getItem(position);

			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}

			TextView tvUserName = ViewHolder.get(convertView,
					R.id.tvUserName);
			TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
			ImageView ivUserHeadIcon = ViewHolder.get(convertView,
					R.id.ivUserHeadIcon);
			// result is the activity's last review response, not a per-row value, so success 2
			// hides the content of every row at once.
			if (result.success == 2) {
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(
						View.GONE);
			} else {
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(
						View.GONE);
				// Hides the "-1" placeholder row added when the first review request fails, and the
				// null-topic_id footer row.
				if (bean.topic_id == null || bean.topic_id.endsWith("-1")) {
					convertView.setVisibility(View.GONE);
				} else {
					convertView.setVisibility(View.VISIBLE);
					String html = "";
					// Replies read "name: @target:content" and comments read "name: content". Each
					// value is HTML-escaped before going into the markup, and a null value becomes
					// the text "null" through String.valueOf.
					if (bean.is_reply != null
							&& bean.is_reply.equals("1")) {
						
						html = "<font color=\"#454545\">"
								+ TextUtils.htmlEncode(String.valueOf(bean.from_user_name)) + ": </font>"
								+ "<font color=\"#717171\">@"
								+ TextUtils.htmlEncode(String.valueOf(bean.to_user_name)) + ":" + TextUtils.htmlEncode(String.valueOf(bean.content));

					} else {
						
						html = "<font color=\"#454545\">"
								+ TextUtils.htmlEncode(String.valueOf(bean.from_user_name)) + ": </font>"
								+ "<font color=\"#717171\">" + TextUtils.htmlEncode(String.valueOf(bean.content));

					}


					tvUserName.setText(Html.fromHtml(html));
				}

				tvTime.setText(bean.add_time);
				imageLoader.displayImage(bean.from_user_logo, ivUserHeadIcon,
						options);
				// The listener is set again on every bind, so a recycled view always replies to
				// its current bean.
				convertView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						llBottom.setVisibility(View.GONE);
						rlComment.setVisibility(View.VISIBLE);
						isCommentShow = true;
						betComment.setInputType(InputType.TYPE_CLASS_TEXT);
						betComment.requestFocus();
						betComment.setHint("回复" + bean.from_user_name);
						KeyBoardUtil.showKeyBoard(TopicDetailActivity.this);
						// from_user_id becomes the target of the next confirm, which then sends
						// is_reply "1".
						toUserId = bean.from_user_id;
					}
				});
			}
			return convertView;
		}
	}

	/**
	 * Requests review page pageIndex; handlerReview receives the response, and the controller is
	 * also given the page number.
	 */
	private void getData() {

		// A local map, so topic_id and page_id here are not added to the shared map that other
		// requests send.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("topic_id", topicId);
		map.put("page_id", pageIndex + "");
		CommonController.getInstance().post(
				"http://api.service.example/User/getTopicReviewList", map,
				TopicDetailActivity.this, pageIndex, handlerReview,
				TopicReviewResp.class);

	}

	/**
	 * Delete result. On success it returns result code 22 with the list position and the from
	 * extra, distinct from the 21 of a normal exit.
	 */
	private Handler handlerDel = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean baseBean = (BaseBean) msg.obj;
			if (baseBean.success == 1) {
				Intent intent = new Intent();
				intent.putExtra("currentPosition", currentPosition);
				intent.putExtra("from", from);
				setResult(22, intent);
				dialog.dismiss();
				finish();

			} else {
				MentionUtil.showToast(TopicDetailActivity.this, "删除失败，请稍后重试");
			}
		}
	};

	/**
	 * Builds the bottom options sheet each time it opens; dialog holds the latest one, which the
	 * report and delete handlers dismiss.
	 */
	private void showDialog() {
		View viewD = getLayoutInflater().inflate(
				R.layout.topic_detail_choose_dialog, null);
		// The delete button appears only when the topic's user_id equals the stored userId, so the
		// detail must be loaded before this runs.
		if (topicDetailResp.list.user_id.equals(SharedPreferenceUtil.getInfoString(this, "userId"))) {
			viewD.findViewById(R.id.btnDel).setVisibility(View.VISIBLE);
		}
		dialog = new Dialog(this, R.style.transparentFrameWindowStyleTopic);
		dialog.setContentView(
				viewD,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		viewD.findViewById(R.id.btnCancel).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
		viewD.findViewById(R.id.btnReport).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Report and delete both send the shared map as it stands, which onCreate
						// filled with topic_id.
						CommonController.getInstance().post(
								"http://api.service.example/User/topicReport", map,
								TopicDetailActivity.this, handlerReport,
								BaseBean.class);

					}
				});
		viewD.findViewById(R.id.btnDel).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						CommonController.getInstance().post(
								"http://api.service.example/User/delTopic", map,
								TopicDetailActivity.this, handlerDel,
								BaseBean.class);
					}
				});
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
	}

	/**
	 * Runs after a successful share and reports it to the server; the response goes to a new empty
	 * Handler, so its result is not used.
	 */
	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
		// Adds a fixed "uid" entry to the shared map, which is then sent with this and any later
		// request that uses that map.
		map.put("uid", "uid");
		CommonController.getInstance().post(
				"http://api.service.example/User/ShareApp", map,
				TopicDetailActivity.this, new Handler(), BaseBean.class);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
	}

	/**
	 * These static methods read or write this activity's private fields and call its private
	 * methods for outside code; several pairs return the same field, such as getDetailResp and
	 * getTopicDetail, or getCommentInput and getReplyInput.
	 */
	public static TopicDetailResp getDetailResp(TopicDetailActivity activity) {
		return activity.topicDetailResp;
	}

	public static TopicDetailResp getTopicDetail(TopicDetailActivity activity) {
		return activity.topicDetailResp;
	}

	public static void setDetailResp(TopicDetailActivity activity, TopicDetailResp resp) {
		activity.topicDetailResp = resp;
	}

	public static TopicReviewResp getReviewResp(TopicDetailActivity activity) {
		return activity.result;
	}

	public static void setReviewResp(TopicDetailActivity activity, TopicReviewResp resp) {
		activity.result = resp;
	}

	public static ImageView getAvatarView(TopicDetailActivity activity) {
		return activity.ivUserHeadIcon;
	}

	public static DisplayImageOptions getDisplayOptions(TopicDetailActivity activity) {
		return activity.options;
	}

	public static TextView getUserNameView(TopicDetailActivity activity) {
		return activity.tvUserName;
	}

	public static TextView getTimeView(TopicDetailActivity activity) {
		return activity.tvPostTime;
	}

	public static TextView getTopicContentTitleView(TopicDetailActivity activity) {
		return activity.tvTopicContentTitle;
	}

	public static TextView getTopicContentView(TopicDetailActivity activity) {
		return activity.tvTopicContent;
	}

	public static TextView getLikeView(TopicDetailActivity activity) {
		return activity.tvZan;
	}

	public static TextView getShareView(TopicDetailActivity activity) {
		return activity.tvShare;
	}

	public static TextView getReviewCountView(TopicDetailActivity activity) {
		return activity.tvReview;
	}

	public static LinearLayout getImageContainer(TopicDetailActivity activity) {
		return activity.llPic;
	}

	public static ListView getListView(TopicDetailActivity activity) {
		return activity.lvReview;
	}

	public static ListView getReviewListView(TopicDetailActivity activity) {
		return activity.lvReview;
	}

	public static EditText getCommentInput(TopicDetailActivity activity) {
		return activity.betComment;
	}

	public static EditText getReplyInput(TopicDetailActivity activity) {
		return activity.betComment;
	}

	public static List<TopicDetailReviewItem> getReviewItems(TopicDetailActivity activity) {
		return activity.allTopicDetailReviewItems;
	}

	public static void setReviewItems(TopicDetailActivity activity, List<TopicDetailReviewItem> items) {
		activity.allTopicDetailReviewItems = items;
	}

	public static List<TopicDetailReviewItem> getReviewList(TopicDetailActivity activity) {
		return activity.allTopicDetailReviewItems;
	}

	public static void setReviewList(TopicDetailActivity activity, List<TopicDetailReviewItem> items) {
		activity.allTopicDetailReviewItems = items;
	}

	public static ArrayAdapter<TopicDetailReviewItem> getReviewAdapter(TopicDetailActivity activity) {
		return activity.dataAdapter;
	}

	public static void setReviewAdapter(TopicDetailActivity activity, ArrayAdapter<TopicDetailReviewItem> adapter) {
		activity.dataAdapter = adapter;
	}

	/**
	 * Runs a review response through the same paging logic as handlerReview's success path,
	 * including advancing pageIndex.
	 */
	public static void handleReviewResponse(TopicDetailActivity activity, TopicReviewResp resp) {
		activity.addData(resp);
	}

	public static void setNoReviews(TopicDetailActivity activity, boolean noReview) {
		activity.isNoReview = noReview;
	}

	public static boolean hasNoReviews(TopicDetailActivity activity) {
		return activity.isNoReview;
	}

	public static String getReplyUserId(TopicDetailActivity activity) {
		return activity.toUserId;
	}

	public static void setReplyUserId(TopicDetailActivity activity, String toUserId) {
		activity.toUserId = toUserId;
	}

	public static Handler getAddReviewHandler(TopicDetailActivity activity) {
		return activity.handlerAddReview;
	}

	public static Handler getLikeHandler(TopicDetailActivity activity) {
		return activity.handlerZan;
	}

	public static Handler getReportHandler(TopicDetailActivity activity) {
		return activity.handlerReport;
	}

	public static Handler getDeleteHandler(TopicDetailActivity activity) {
		return activity.handlerDel;
	}

	public static Dialog getDialog(TopicDetailActivity activity) {
		return activity.dialog;
	}

	public static Dialog getOptionsDialog(TopicDetailActivity activity) {
		return activity.dialog;
	}

	public static int getCurrentPosition(TopicDetailActivity activity) {
		return activity.currentPosition;
	}

	public static String getFrom(TopicDetailActivity activity) {
		return activity.from;
	}

	public static void clearFirstLoad(TopicDetailActivity activity) {
		activity.isFirstLoad = false;
	}

	/**
	 * Returns isFirstLoad, the same flag that clearFirstLoad and onKeyboardShown set to false.
	 */
	public static boolean isKeyboardHidden(TopicDetailActivity activity) {
		return activity.isFirstLoad;
	}

	public static void onKeyboardShown(TopicDetailActivity activity) {
		activity.isFirstLoad = false;
	}

	/**
	 * Opens the options dialog without the login check that the more button makes.
	 */
	public static void handleLoggedInClick(TopicDetailActivity activity) {
		activity.showDialog();
	}

	/**
	 * Same exit path as a back press, including result code 21 when not opened from a push.
	 */
	public static void handleActionClick(TopicDetailActivity activity) {
		activity.finishTopicDetailActivity();
	}

}

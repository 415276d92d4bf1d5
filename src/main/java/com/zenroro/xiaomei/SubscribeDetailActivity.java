/*
 * Shows one interview invitation and lets the user confirm it or give it up with a reason.
 * onCreate posts the interview id and the application's stored location to getUserInterviewInfo.
 * The reply goes to handler, and initData then draws the status track, the status text and the job
 * details from the reply's list item. While the invitation still awaits an answer, initData also
 * fetches give-up reasons into resumeArrayList. Confirm and the give-up dialog's submit both post
 * to setInterviewStatusV2 through handlerStatus, which redraws the track and then either returns
 * result code 21 or opens MainActivity. The inherited map is shared by every request, and the
 * public static methods hand this activity's private state to outside callers.
 */
package com.zenroro.xiaomei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.JobDetailResp;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.UserInterviewInfoResp;
import com.zenroro.xiaomei.bean.UserInterviewNoteResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SubscribeDetailActivity extends BaseActivity {
	private RelativeLayout rlSendConfirm;
	private LinearLayout llConfirm;
	private BootstrapButton btnStatusMention;
	private RelativeLayout rlSubscribeDetail;
	private TextView tvStatusMention;
	private TextView tv_title;
	private TextView tv_confirm;
	private TextView tv_unconfirm;
	private JobDetailResp jobDetailResp;
	private Dialog dialog;
	private MoreDataAdapter moreDataAdapter;
	private TextView tv_subtitle;
	private TextView tv_address;
	private TextView tv_Salary;
	private TextView tv_subscribe_detail_time;
	private TextView tv_subscribe_detail_person;
	private TextView tv_subscribe_detail_address;
	private TextView tv_subscribe_detail_traffic;
	private View view_line;
	private BootstrapButton btnSubmit;
	private TextView tv_interviewed;
	private ImageView ivPositionPhotoSub;
	private TextView tvTop;
	private ImageView ivBack;
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	private TextView tv_aword;
	private ImageView iv_phone;
	/**
	 * Give-up reasons shown in the dialog's list. handlerNote appends to it, and the adapter's row
	 * clicks flip each entry's isShow flag.
	 */
	private ArrayList<CategoryItemBean> resumeArrayList = new ArrayList<CategoryItemBean>();
	private String interviewId;
	/**
	 * Latest getUserInterviewInfo reply. Both handler and handlerNew replace it, and the phone,
	 * call and job-detail clicks read its list, so those clicks need a reply to have arrived.
	 */
	private UserInterviewInfoResp userInterviewInfoResp;
	/**
	 * Id of the last tapped reason row, sent as note_id when giving up. It stays null until a row
	 * is tapped.
	 */
	private String noteId;
	/**
	 * Index of the reason row treated as selected. It starts at 0, so on the first tap of another
	 * row, row 0 is the one whose flag gets cleared.
	 */
	private int oldPosition;
	/**
	 * Read from the intent, defaulting to 0, and returned unchanged in the result intent next to
	 * the new status.
	 */
	private int currentPosition;
	/**
	 * Status last sent to the server: "2" for confirm or "4" for give up. handlerStatus branches
	 * on it, so it must be set before each post.
	 */
	private String statusString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		String fromString = getIntent().getStringExtra("from");
		if (!TextUtils.isEmpty(fromString)
				&& fromString.equals("myPushReceive")) {
			Common.initSDK(this);
		}
		UILApplication uilApplication = (UILApplication) getApplication();
		// Location is sent as text: curLat + "" turns the number into a string, e.g. 31.2 becomes
		// "31.2".
		map.put("user_lat", uilApplication.curLat + "");
		map.put("user_lng", uilApplication.curLng + "");
		// Relies on init() having already read interviewId from the intent extra at this point.
		map.put("interview_id", interviewId);
		CommonController.getInstance().post(
				"https://api.jobapp.example/User/getUserInterviewInfo", map,
				this, handler, UserInterviewInfoResp.class);
	}

	/**
	 * Handles setInterviewStatusV2 replies for both confirm and give-up; statusString tells which
	 * of the two was sent.
	 */
	private Handler handlerStatus = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean baseBean = (BaseBean) msg.obj;
			// On success the action row is swapped for the result row before the status-specific
			// drawing. On failure only the server's error is shown and the screen stays as it was.
			if (baseBean.success == 1) {
				rlSendConfirm.setVisibility(View.VISIBLE);
				llConfirm.setVisibility(View.GONE);
				iv_phone.setVisibility(View.VISIBLE);

				// Any value other than "2" is treated as a give-up. The two senders in this class
				// set "2" or "4" before posting.
				if (statusString.equals("2")) {
					MentionUtil.showToast(SubscribeDetailActivity.this, "确认成功");
					rlSendConfirm.setVisibility(View.VISIBLE);
					llConfirm.setVisibility(View.GONE);
					iv_phone.setVisibility(View.VISIBLE);
					// Same drawing as initData's status 2: the first two steps are marked done,
					// the interview step is pending, and the line is half filled.
					tv_unconfirm
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_did),
									null, null);
					tv_unconfirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_confirm.setCompoundDrawablesWithIntrinsicBounds(null,
							getResources().getDrawable(
									R.drawable.subscribe_detail_did), null,
							null);
					tv_confirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_interviewed
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_notyet),
									null, null);
					view_line
							.setBackgroundResource(R.drawable.subscribe_detail_half);
					tvStatusMention.setText("您已确认面试");
					tvStatusMention.setGravity(Gravity.CENTER);

					btnStatusMention.setText("领取入职奖励");
					btnStatusMention.setBootstrapType("default");
					btnStatusMention.setVisibility(View.GONE);
				} else {
					// Same drawing as initData's status 4: the confirm step and the reward text
					// are hidden and the last step reads as given up.
					MentionUtil.showToast(SubscribeDetailActivity.this, "已放弃");
					rlSendConfirm.setVisibility(View.VISIBLE);
					llConfirm.setVisibility(View.GONE);
					iv_phone.setVisibility(View.VISIBLE);
					tv_unconfirm
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_notyet),
									null, null);
					tv_interviewed
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_notyet),
									null, null);
					tv_confirm.setVisibility(View.GONE);
					tv_aword.setVisibility(View.GONE);
					tv_interviewed.setText("已放弃");
					tvStatusMention.setText("您已经取消了面试");
					tvStatusMention.setGravity(Gravity.CENTER);
				}
				// A push launch goes on to MainActivity. Any other launch reports back with code
				// 21, carrying currentPosition and the new status, and then finishes.
				String fromString = getIntent().getStringExtra("from");
				if (!TextUtils.isEmpty(fromString)
						&& fromString.equals("myPushReceive")) {
					Intent intent = new Intent(SubscribeDetailActivity.this,
							MainActivity.class);
					startActivity(intent);

				} else {
					Intent intent = new Intent();
					intent.putExtra("currentPosition", currentPosition);
					intent.putExtra("status", statusString);
					// After a give-up the dialog is still open when the reply arrives, so it is
					// dismissed here. After a plain confirm, dialog may be null.
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					setResult(21, intent);
					finish();
				}

			} else {
				MentionUtil.showToast(SubscribeDetailActivity.this,
						baseBean.error);
			}
		}

	};

	/**
	 * On success, re-fetches the interview info into handlerNew, so only the status text and
	 * button are refreshed, not the whole screen.
	 */
	private Handler handlerGetGift = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean baseBean = (BaseBean) msg.obj;
			if (baseBean.success == 1) {
				// Reposts the shared map. Nothing in this class removes keys, so by then it may
				// also carry status or note_id from earlier actions.
				CommonController.getInstance().post(
						"https://api.jobapp.example/User/getUserInterviewInfo", map,
						SubscribeDetailActivity.this, handlerNew,
						UserInterviewInfoResp.class);
			} else {
				MentionUtil.showToast(SubscribeDetailActivity.this,
						baseBean.error);
			}
		}
	};
	/**
	 * Works the same as handlerGetGift: success triggers the same refresh through handlerNew.
	 */
	private Handler handlerGetJobReward = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean baseBean = (BaseBean) msg.obj;
			if (baseBean.success == 1) {
				CommonController.getInstance().post(
						"https://api.jobapp.example/User/getUserInterviewInfo", map,
						SubscribeDetailActivity.this, handlerNew,
						UserInterviewInfoResp.class);
			} else {
				MentionUtil.showToast(SubscribeDetailActivity.this,
						baseBean.error);
			}
		}
	};

	/**
	 * Receives the first getUserInterviewInfo reply and stores it in userInterviewInfoResp before
	 * drawing, so later clicks can read it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			userInterviewInfoResp = (UserInterviewInfoResp) msg.obj;
			if (userInterviewInfoResp.success == 1) {
				// A successful reply with a null list still reaches initData, which then shows the
				// default panel.
				initData(userInterviewInfoResp.list);
			} else {
				MentionUtil.showToast(SubscribeDetailActivity.this,
						userInterviewInfoResp.error);
			}
		}

	};
	/**
	 * Refreshes only the status line and the button from a new reply; the rest of the screen keeps
	 * what initData drew.
	 */
	private Handler handlerNew = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			userInterviewInfoResp = (UserInterviewInfoResp) msg.obj;
			if (userInterviewInfoResp.success == 1) {

				tvStatusMention
						.setText(userInterviewInfoResp.list.button_title);
				tvStatusMention.setGravity(Gravity.CENTER);
				btnStatusMention
						.setText(userInterviewInfoResp.list.button_title);
				// An is_click of "1" gives the default style, and any other value, e.g. "0", gives
				// inverse. is_click must be non-null here.
				if (userInterviewInfoResp.list.is_click.equals("1")) {
					btnStatusMention.setBootstrapType("default");
				} else {
					btnStatusMention.setBootstrapType("inverse");
				}
			} else {
				MentionUtil.showToast(SubscribeDetailActivity.this,
						userInterviewInfoResp.error);
			}
		}

	};

	/**
	 * Builds the give-up reasons from getUserInterviewNote. The local variable shadows the field
	 * of the same name, so the stored interview info is left untouched.
	 */
	private Handler handlerNote = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			UserInterviewNoteResp userInterviewInfoResp = (UserInterviewNoteResp) msg.obj;
			if (userInterviewInfoResp.success == 1) {

				// Each reply appends one CategoryItemBean per note, built from the note's id and
				// title. The list is not cleared first, so a second reply adds a second copy.
				for (int i = 0; i < userInterviewInfoResp.list.size(); i++) {
					resumeArrayList.add(new CategoryItemBean(1,
							userInterviewInfoResp.list.get(i).id,
							userInterviewInfoResp.list.get(i).title));
				}
			} else {
				MentionUtil.showToast(SubscribeDetailActivity.this,
						userInterviewInfoResp.error);
			}
		}

	};

	/**
	 * Draws the screen for one interview item. The numeric status picks which steps of the
	 * three-step track are marked done and which panel is shown.
	 */
	private void initData(JobListItem jobListItem) {
		// No item, or an empty status, means there is nothing to show. The default panel, with the
		// text set in init(), then replaces the detail layout.
		if (jobListItem == null) {
			rlSubscribeDetail.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		} else {
			if (TextUtils.isEmpty(jobListItem.status)) {
				rlSubscribeDetail.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			} else {
				rlSubscribeDetail.setVisibility(View.VISIBLE);
				// The status button starts hidden, and none of the cases below makes it visible.
				btnStatusMention.setVisibility(View.GONE);
				// Integer.valueOf throws NumberFormatException for a non-numeric status. A number
				// outside 0 to 7 hits default, which draws no track but still fills in the details
				// below.
				switch (Integer.valueOf(jobListItem.status)) {
				// Status 0 and status 1 draw the same screen, and both load the give-up reasons
				// into resumeArrayList for the dialog.
				case 0:
					rlSendConfirm.setVisibility(View.GONE);
					llConfirm.setVisibility(View.VISIBLE);
					iv_phone.setVisibility(View.VISIBLE);
					tv_unconfirm
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_did),
									null, null);
					tv_unconfirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_confirm.setCompoundDrawablesWithIntrinsicBounds(null,
							getResources().getDrawable(
									R.drawable.subscribe_detail_notyet), null,
							null);
					tv_interviewed.setCompoundDrawablesWithIntrinsicBounds(null,
							getResources().getDrawable(
									R.drawable.subscribe_detail_notyet), null,
							null);
					// Sends an empty parameter map rather than the shared map, and shows no
					// progress dialog.
					CommonController.getInstance().postNoProgressDialog(
							"https://api.jobapp.example/User/getUserInterviewNote",
							new LinkedHashMap(),
							SubscribeDetailActivity.this, handlerNote,
							UserInterviewNoteResp.class);
					break;
				case 1:
					rlSendConfirm.setVisibility(View.GONE);
					llConfirm.setVisibility(View.VISIBLE);
					iv_phone.setVisibility(View.VISIBLE);
					tv_unconfirm
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_did),
									null, null);
					tv_unconfirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_confirm.setCompoundDrawablesWithIntrinsicBounds(null,
							getResources().getDrawable(
									R.drawable.subscribe_detail_notyet), null,
							null);
					tv_interviewed.setCompoundDrawablesWithIntrinsicBounds(null,
							getResources().getDrawable(
									R.drawable.subscribe_detail_notyet), null,
							null);
					CommonController.getInstance().postNoProgressDialog(
							"https://api.jobapp.example/User/getUserInterviewNote",
							new LinkedHashMap(),
							SubscribeDetailActivity.this, handlerNote,
							UserInterviewNoteResp.class);
					break;
				// Statuses 2 and 5 draw the same screen: confirmed, with the interview step still
				// pending and a half-filled line.
				case 2:
					rlSendConfirm.setVisibility(View.VISIBLE);
					llConfirm.setVisibility(View.GONE);
					iv_phone.setVisibility(View.VISIBLE);
					tv_unconfirm
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_did),
									null, null);
					tv_unconfirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_confirm.setCompoundDrawablesWithIntrinsicBounds(null,
							getResources().getDrawable(
									R.drawable.subscribe_detail_did), null,
							null);
					tv_confirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_interviewed
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_notyet),
									null, null);
					view_line
							.setBackgroundResource(R.drawable.subscribe_detail_half);
					tvStatusMention.setText("您已确认面试");
					tvStatusMention.setGravity(Gravity.CENTER);
					btnStatusMention.setText("领取入职奖励");
					btnStatusMention.setBootstrapType("default");
					btnStatusMention.setVisibility(View.GONE);
					break;
				// Statuses 3 and 4 differ only in their text: 3 says the other side cancelled, 4
				// says the user did.
				case 3:
					rlSendConfirm.setVisibility(View.VISIBLE);
					llConfirm.setVisibility(View.GONE);
					iv_phone.setVisibility(View.VISIBLE);
					tv_unconfirm
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_notyet),
									null, null);
					tv_interviewed
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_notyet),
									null, null);
					// Hiding tv_confirm and tv_aword leaves a two-step track whose last step reads
					// as given up.
					tv_confirm.setVisibility(View.GONE);
					tv_aword.setVisibility(View.GONE);
					tv_interviewed.setText("已放弃");
					tvStatusMention.setText("对方已经取消了面试");
					tvStatusMention.setGravity(Gravity.CENTER);
					break;
				case 4:
					rlSendConfirm.setVisibility(View.VISIBLE);
					llConfirm.setVisibility(View.GONE);
					iv_phone.setVisibility(View.VISIBLE);
					tv_unconfirm
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_notyet),
									null, null);
					tv_interviewed
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_notyet),
									null, null);
					tv_confirm.setVisibility(View.GONE);
					tv_aword.setVisibility(View.GONE);
					tv_interviewed.setText("已放弃");
					tvStatusMention.setText("您已经取消了面试");
					tvStatusMention.setGravity(Gravity.CENTER);
					break;
				case 5:
					rlSendConfirm.setVisibility(View.VISIBLE);
					llConfirm.setVisibility(View.GONE);
					iv_phone.setVisibility(View.VISIBLE);
					tv_unconfirm
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_did),
									null, null);
					tv_unconfirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_confirm.setCompoundDrawablesWithIntrinsicBounds(null,
							getResources().getDrawable(
									R.drawable.subscribe_detail_did), null,
							null);
					tv_confirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_interviewed
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_notyet),
									null, null);
					view_line
							.setBackgroundResource(R.drawable.subscribe_detail_half);
					tvStatusMention.setText("您已确认面试");
					tvStatusMention.setGravity(Gravity.CENTER);
					btnStatusMention.setText("领取入职奖励");
					btnStatusMention.setBootstrapType("default");
					btnStatusMention.setVisibility(View.GONE);
					break;
				// Statuses 6 and 7 draw the same screen: all three steps done and a full pink
				// line.
				case 6:
					rlSendConfirm.setVisibility(View.VISIBLE);
					llConfirm.setVisibility(View.GONE);
					iv_phone.setVisibility(View.VISIBLE);
					tv_unconfirm
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_did),
									null, null);
					tv_unconfirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_confirm.setCompoundDrawablesWithIntrinsicBounds(null,
							getResources().getDrawable(
									R.drawable.subscribe_detail_did), null,
							null);
					tv_confirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_interviewed
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_did),
									null, null);
					tv_interviewed.setTextColor(getResources().getColor(
							R.color.top_bg));
					view_line
							.setBackgroundResource(R.drawable.subscribe_detail_pink);
					tvStatusMention.setText("您已确认面试");
					tvStatusMention.setGravity(Gravity.CENTER);

					// Replaces the fixed text set two lines up, so the server's button_title is
					// what the user sees.
					tvStatusMention.setText(jobListItem.button_title);

					btnStatusMention.setText(jobListItem.button_title);
					btnStatusMention.setVisibility(View.GONE);
					if (jobListItem.is_click.equals("1")) {
						btnStatusMention.setBootstrapType("default");
					} else {
						btnStatusMention.setBootstrapType("inverse");
					}
					break;
				case 7:
					rlSendConfirm.setVisibility(View.VISIBLE);
					llConfirm.setVisibility(View.GONE);
					iv_phone.setVisibility(View.VISIBLE);
					tv_unconfirm
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_did),
									null, null);
					tv_unconfirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_confirm.setCompoundDrawablesWithIntrinsicBounds(null,
							getResources().getDrawable(
									R.drawable.subscribe_detail_did), null,
							null);
					tv_confirm.setTextColor(getResources().getColor(
							R.color.top_bg));
					tv_interviewed
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									getResources()
											.getDrawable(
													R.drawable.subscribe_detail_did),
									null, null);
					tv_interviewed.setTextColor(getResources().getColor(
							R.color.top_bg));
					view_line
							.setBackgroundResource(R.drawable.subscribe_detail_pink);
					tvStatusMention.setText("您已确认面试");
					tvStatusMention.setGravity(Gravity.CENTER);

					tvStatusMention.setText(jobListItem.button_title);

					btnStatusMention.setText(jobListItem.button_title);
					btnStatusMention.setVisibility(View.GONE);
					if (jobListItem.is_click.equals("1")) {
						btnStatusMention.setBootstrapType("default");
					} else {
						btnStatusMention.setBootstrapType("inverse");
					}
					break;
				default:
					break;
				}
				// Job and interview details are filled in for every non-empty status, unknown ones
				// included.
				tv_title.setText(jobListItem.job_title);
				tv_subtitle.setText(jobListItem.sub_title);
				tv_address.setText(jobListItem.company_title);
				// Plain string concatenation: e.g. "3000" and "/month" give "3000/month". A null
				// part prints as "null".
				tv_Salary.setText(jobListItem.first_salary
						+ jobListItem.base_treatment_unit);

				tv_subscribe_detail_time.setText(jobListItem.interview_time);
				// e.g. contact "A" and number "123" give "A - 123".
				tv_subscribe_detail_person.setText(jobListItem.contact + " - "
						+ jobListItem.phone_number);
				tv_subscribe_detail_address.setText(jobListItem.address);
				tv_subscribe_detail_traffic.setText(jobListItem.route);

				// Loads the logo URL into the header image through the inherited imageLoader.
				imageLoader.displayImage(jobListItem.logo, ivPositionPhotoSub);
			}
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void init() {
		// Reads the intent extras before anything else; currentPosition falls back to 0 when the
		// extra is absent.
		interviewId = getIntent().getStringExtra("interview_id");
		currentPosition = getIntent().getIntExtra("currentPosition", 0);
		rlSendConfirm = (RelativeLayout) findViewById(R.id.rlSendConfirm);
		llConfirm = (LinearLayout) findViewById(R.id.llConfirm);
		rlSubscribeDetail = (RelativeLayout) findViewById(R.id.rlSubscribeDetail);
		view_line = findViewById(R.id.view_line);

		btnStatusMention = (BootstrapButton) findViewById(R.id.btnStatusMention);
		tvStatusMention = (TextView) findViewById(R.id.tvStatusMention);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_unconfirm = (TextView) findViewById(R.id.tv_unconfirm);
		tv_interviewed = (TextView) findViewById(R.id.tv_interviewed);
		tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_Salary = (TextView) findViewById(R.id.tv_Salary);
		iv_phone = (ImageView) findViewById(R.id.iv_phone);
		tv_subscribe_detail_time = (TextView) findViewById(R.id.tv_subscribe_detail_time);
		tv_subscribe_detail_person = (TextView) findViewById(R.id.tv_subscribe_detail_person);
		tv_subscribe_detail_address = (TextView) findViewById(R.id.tv_subscribe_detail_address);
		tv_subscribe_detail_traffic = (TextView) findViewById(R.id.tv_subscribe_detail_traffic);
		tv_aword = (TextView) findViewById(R.id.tv_aword);
		View viewLineUp = findViewById(R.id.viewLineUp);
		// setLayerType exists only from API 11, so older devices skip this step; on newer ones the
		// divider view is rendered in software.
		if (Build.VERSION.SDK_INT >= 11) {
			viewLineUp.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		ivPositionPhotoSub = (ImageView) findViewById(R.id.ivPositionPhotoSub);

		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		tvDefaultMention.setText("消息已过期");

		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		btnDefaultMention.setVisibility(View.GONE);

		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("面试通知");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		// Opens the system dialer with request code 0, and does nothing for an empty number. It
		// reads userInterviewInfoResp, so the first reply must have arrived.
		iv_phone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String phoneNumber = userInterviewInfoResp.list.phone_number;
				if (!TextUtils.isEmpty(phoneNumber)) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(
							"tel:" + phoneNumber));
					startActivityForResult(intent, 0);
				}
			}
		});

		ivBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finishSubscribeDetaiActivity();
			}
		});
		// Same dial action as iv_phone, but started without expecting a result.
		findViewById(R.id.btnCallResume).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						String phoneNumber = userInterviewInfoResp.list.phone_number;
						if (!TextUtils.isEmpty(phoneNumber)) {
							Intent intent = new Intent(Intent.ACTION_DIAL,
									Uri.parse("tel:" + phoneNumber));
							startActivity(intent);
						}
					}
				});

		// Confirm sets statusString before posting so that handlerStatus takes the confirmed
		// branch. It writes status and interview_id into the shared map.
		findViewById(R.id.btnConfirm).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						statusString = "2";
						map.put("status", "2");
						map.put("interview_id", interviewId);
						CommonController.getInstance().post(
								"https://api.jobapp.example/User/setInterviewStatusV2",
								map, SubscribeDetailActivity.this,
								handlerStatus, BaseBean.class);
					}
				});

		// Give-up first asks for a reason; the actual post happens in the dialog's submit button.
		findViewById(R.id.btnGiveUp).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				showDialog("放弃原因");
			}
		});

		// Opens the job detail with the job id, merchant id and merchant title from the loaded
		// reply.
		findViewById(R.id.rl_resume_info).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						Bundle bundle = new Bundle();
						bundle.putString("jobId", userInterviewInfoResp.list.job_id);
						bundle.putString("merchant_id", userInterviewInfoResp.list.merchant_id);
						bundle.putString("merchantTitle", userInterviewInfoResp.list.merchant_title);
						openActivity(JobDetailActivityNewFrist.class, bundle);
					}
				});

	}

	/**
	 * Builds a full-screen dialog listing resumeArrayList. Each call makes a new Dialog and
	 * adapter and stores them in the fields, so handlerStatus and the row clicks use the latest
	 * ones.
	 */
	private void showDialog(String Title) {

		View viewD = getLayoutInflater().inflate(
				R.layout.submit_recruit_choose_dialog, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyle);

		ListView lvAllCategory = (ListView) viewD
				.findViewById(R.id.lvAllCategory);
		ImageView ivDialogBack = (ImageView) viewD
				.findViewById(R.id.ivDialogBack);
		ivDialogBack.setVisibility(View.VISIBLE);
		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		final TextView tvRight = (TextView) viewD.findViewById(R.id.tvRight);
		tvTop.setText(Title);
		// Tapping the title cancels the dialog; touching outside it also closes it.
		tvTop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		tvRight.setVisibility(View.GONE);
		// The adapter wraps the shared list itself, so reasons that arrive after the dialog opens
		// need notifyDataSetChanged before they show.
		moreDataAdapter = new MoreDataAdapter(SubscribeDetailActivity.this,
				R.layout.recuit_choose_more_list_item, resumeArrayList);
		lvAllCategory.setAdapter(moreDataAdapter);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		Window window = dialog.getWindow();

		window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
		// Width and height are set to MATCH_PARENT and applied through onWindowAttributesChanged
		// before show.
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.MATCH_PARENT;

		// btnSubmit is assigned before the dialog shows. The adapter's getView relies on this when
		// it enables the button for a flagged row.
		btnSubmit = (BootstrapButton) viewD.findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Give-up posts status "4" with noteId, the last tapped reason. If no row was
				// tapped, note_id is null.
				statusString = "4";
				map.put("status", "4");
				map.put("interview_id", interviewId);
				map.put("note_id", noteId);
				CommonController.getInstance().post(
						"https://api.jobapp.example/User/setInterviewStatusV2",
						map, SubscribeDetailActivity.this, handlerStatus,
						BaseBean.class);
			}
		});

		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public void loadViewLayout() {
		// Supplies the layout whose view ids init() looks up.
		setContentView(R.layout.subscribe_detail_activity);
	}

	@Override
	public void onBackPressed() {
		finishSubscribeDetaiActivity();
	}

	/**
	 * Back and the back icon both come here. When launched from a push, MainActivity is started
	 * before finishing.
	 */
	private void finishSubscribeDetaiActivity() {
		String fromString = getIntent().getStringExtra("from");
		if (!TextUtils.isEmpty(fromString)
				&& fromString.equals("myPushReceive")) {
			Intent intent = new Intent(SubscribeDetailActivity.this,
					MainActivity.class);
			startActivity(intent);
			finish();

		} else {
			finish();
		}
	}

	/**
	 * Single-select adapter for the reason rows. The row whose isShow is true is highlighted and
	 * enables btnSubmit.
	 */
	class MoreDataAdapter extends ArrayAdapter<CategoryItemBean> {
		int resourceId;
		LayoutInflater inflater;

		public MoreDataAdapter(Context context, int resourceID,
				List<CategoryItemBean> objects) {
			super(context, resourceID, objects);
			resourceId = resourceID;
			// The context must be an Activity, since its inflater is taken through a cast.
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final CategoryItemBean bean = getItem(position);
			// Reuses the recycled row view when one is passed in, and inflates a new one only when
			// it is null.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}

			final TextView tvCategory = ViewHolder.get(convertView,
					R.id.tvCategory);
			final RelativeLayout rlTitle = ViewHolder.get(convertView,
					R.id.rlTitle);
			final ImageView ivFlag = ViewHolder.get(convertView, R.id.ivFlag);
			tvCategory.setText(bean.name);
			if (bean.isShow == true) {
				btnSubmit.setBootstrapType("default");
				btnSubmit.setEnabled(true);
				rlTitle.setBackgroundColor(getResources().getColor(
						R.color.multi_select_list_selected_background_color));
				tvCategory.setTextColor(getResources().getColor(
						R.color.multi_select_list_selected_font_color));
			} else {
				rlTitle.setBackgroundColor(getResources().getColor(
						R.color.multi_select_list_noraml_background_color));
				tvCategory.setTextColor(getResources().getColor(
						R.color.multi_select_list_noraml_font_color));
			}
			// The flag icon is hidden on every row; selection is shown by color alone.
			ivFlag.setVisibility(View.GONE);
			// A tap stores the row's id as noteId and recolors the row at once. Example: with
			// oldPosition 0, tapping row 2 sets row 2's flag, clears row 0's, redraws the list and
			// moves oldPosition to 2. Tapping the row equal to oldPosition changes no flag, so a
			// later redraw shows that row in the color its flag gives.
			rlTitle.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					noteId = bean.id;
					rlTitle.setBackgroundColor(getResources().getColor(
							R.color.multi_select_list_selected_background_color));
					tvCategory.setTextColor(getResources().getColor(
							R.color.multi_select_list_selected_font_color));
					if (position != oldPosition) {
						resumeArrayList.get(position).isShow = true;
						resumeArrayList.get(oldPosition).isShow = false;
						moreDataAdapter.notifyDataSetChanged();
					}
					oldPosition = position;
					btnSubmit.setBootstrapType("default");
					btnSubmit.setEnabled(true);
				}
			});
			return convertView;
		}
	}

	/**
	 * These static accessors give outside code reach into this activity's private fields and
	 * methods; each one acts on the instance passed in.
	 */
	public static UserInterviewInfoResp getInterviewInfo(SubscribeDetailActivity activity) {
		return activity.userInterviewInfoResp;
	}

	public static void setInterviewInfo(SubscribeDetailActivity activity,
			UserInterviewInfoResp resp) {
		activity.userInterviewInfoResp = resp;
	}

	public static void showInterviewInfo(SubscribeDetailActivity activity, JobListItem item) {
		activity.initData(item);
	}

	public static String getInterviewId(SubscribeDetailActivity activity) {
		return activity.interviewId;
	}

	public static String getNoteId(SubscribeDetailActivity activity) {
		return activity.noteId;
	}

	/**
	 * Takes the id of the reason row tapped last, as the row click of MoreDataAdapter does.
	 */
	public static void setNoteId(SubscribeDetailActivity activity, String noteId) {
		activity.noteId = noteId;
	}

	public static String getStatus(SubscribeDetailActivity activity) {
		return activity.statusString;
	}

	public static void setStatus(SubscribeDetailActivity activity, String status) {
		activity.statusString = status;
	}

	public static int getCurrentPosition(SubscribeDetailActivity activity) {
		return activity.currentPosition;
	}

	/**
	 * The selected index is oldPosition, the row the adapter last treated as chosen.
	 */
	public static int getSelectedIndex(SubscribeDetailActivity activity) {
		return activity.oldPosition;
	}

	public static void setSelectedIndex(SubscribeDetailActivity activity, int position) {
		activity.oldPosition = position;
	}

	public static ArrayList<CategoryItemBean> getCategoryItems(SubscribeDetailActivity activity) {
		return activity.resumeArrayList;
	}

	public static ArrayAdapter<CategoryItemBean> getAdapter(SubscribeDetailActivity activity) {
		return activity.moreDataAdapter;
	}

	public static Dialog getDialog(SubscribeDetailActivity activity) {
		return activity.dialog;
	}

	public static BootstrapButton getDialogButton(SubscribeDetailActivity activity) {
		return activity.btnSubmit;
	}

	public static void showReasonDialog(SubscribeDetailActivity activity, String title) {
		activity.showDialog(title);
	}

	public static RelativeLayout getResultLayout(SubscribeDetailActivity activity) {
		return activity.rlSendConfirm;
	}

	public static LinearLayout getActionLayout(SubscribeDetailActivity activity) {
		return activity.llConfirm;
	}

	public static TextView getStatusText(SubscribeDetailActivity activity) {
		return activity.tvStatusMention;
	}

	/**
	 * Returns the same tvStatusMention as getStatusText.
	 */
	public static TextView getDetailView(SubscribeDetailActivity activity) {
		return activity.tvStatusMention;
	}

	public static BootstrapButton getActionButton(SubscribeDetailActivity activity) {
		return activity.btnStatusMention;
	}

	/**
	 * The contact line, which shows the phone number after the contact name.
	 */
	public static TextView getPhoneText(SubscribeDetailActivity activity) {
		return activity.tv_subscribe_detail_person;
	}

	/**
	 * Handing out a handler lets outside code feed replies through the same drawing paths the
	 * network calls use.
	 */
	public static Handler getSetStatusHandler(SubscribeDetailActivity activity) {
		return activity.handlerStatus;
	}

	public static Handler getInterviewInfoHandler(SubscribeDetailActivity activity) {
		return activity.handlerNew;
	}

	public static Handler getGiftHandler(SubscribeDetailActivity activity) {
		return activity.handlerGetGift;
	}

	public static Handler getJobRewardHandler(SubscribeDetailActivity activity) {
		return activity.handlerGetJobReward;
	}

	/**
	 * Runs the same path as the back key and the back icon.
	 */
	public static void performBack(SubscribeDetailActivity activity) {
		activity.finishSubscribeDetaiActivity();
	}
}

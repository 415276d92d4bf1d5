/*
 * Shows the user's invitation summary, fetched from the server each time the screen resumes, and
 * sends the invite button either to sharing an existing invite code or to a prompt to complete the
 * resume first. onResume posts the request with handler as the callback. handleMessage stores the
 * parsed response in result, and every click listener reads that field. Clicks made before the
 * first reply therefore see null and take their fallback paths. The rules link, the invite button
 * style and the resume prompt all depend on fields of that shared result.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.InvitationInfoResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

/**
 * 邀请
 * 
 * 
 */
public class InviteFragmentActivty extends BaseActivity {
	private ImageView ivBack;
	private BootstrapButton btnInvite;
	private TextView tvInviteCount;
	private TextView tvGetMoney;
	private TextView tvGetMoneyText;
	private TextView tvInviteTitle;

	private TextView tvHead;
	private TextView tvTips;

	private TextView tvTop;
	private TextView tvRight;

	private String isResumeSaved;
	/**
	 * Last response from the invitation request; null until the first reply reaches handler, and
	 * overwritten by every later reply, successful or not.
	 */
	private InvitationInfoResp result;
	private Dialog dialog;
	/**
	 * Receives the parsed InvitationInfoResp in msg.obj and updates the views directly from it.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			result = (InvitationInfoResp) msg.obj;
			// A success value of 1 fills the headings, money and invite texts; any other value
			// shows the server's error text as a toast and leaves the views as they were.
			if (result.success == 1) {
				// 设置标题
				tvHead.setText(result.list.header);
				tvGetMoneyText.setText(result.list.money.title);
				tvGetMoney.setText(result.list.money.description);
				tvInviteTitle.setText(result.list.invites.title);
				tvInviteCount.setText(result.list.invites.description);
				tvRight.setText("规则");
				// 未生成邀请码
				if (TextUtils.isEmpty(result.list.code)) {
					// An empty code gets the inverse style and a non-empty one the default style;
					// the invite click listener repeats the same empty-code check to choose its
					// action.
					btnInvite.setBootstrapType("inverse");
				} else {
					btnInvite.setBootstrapType("default");
				}
			} else {
				MentionUtil.showToast(InviteFragmentActivty.this,
						result.error);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void init() {
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("邀请");

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);

		tvRight = (TextView) findViewById(R.id.tvRight);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The rules page opens only after a response has arrived and only when
				// rules.is_show is exactly "0"; any other value makes the tap do nothing.
				if (result != null && result.list != null
						&& result.list.rules.is_show.equals("0")) {
					Intent intent = new Intent(InviteFragmentActivty.this,
							UrlFragmentActivity.class);
					intent.putExtra("url_string", result.list.rules.url);
					intent.putExtra("title", result.list.rules.title);
					startActivity(intent);
				}

			}
		});
		tvInviteCount = (TextView) findViewById(R.id.tvInviteCount);
		btnInvite = (BootstrapButton) findViewById(R.id.btnInvite);

		tvGetMoney = (TextView) findViewById(R.id.tvGetMoney);
		tvGetMoneyText = (TextView) findViewById(R.id.tvGetMoneyText);
		tvInviteTitle = (TextView) findViewById(R.id.tvInviteTitle);
		tvHead = (TextView) findViewById(R.id.tvHead);
		tvTips = (TextView) findViewById(R.id.tvTips);

		ivBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				InviteFragmentActivty.this.finish();
			}
		});

		// With no response yet, a toast asks the user to retry later. With a code, the code and
		// share data go to SendInviteCodeActivity. With an empty code, the resume prompt opens
		// instead.
		findViewById(R.id.btnInvite).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (result == null || result.list == null) {
					MentionUtil.showToast(InviteFragmentActivty.this,
							"暂无数据，稍后重试");
				} else {
					if (!TextUtils.isEmpty(result.list.code)) {
						Intent intent = new Intent(InviteFragmentActivty.this,
								SendInviteCodeActivity.class);
						intent.putExtra("invite_code", result.list.code);
						intent.putExtra("invite_share", result.list.share);
						startActivity(intent);
					} else {
						showDialogMultSeletion();
					}
				}
			}
		});
		// Opens the invited-people list without passing any data; that screen fetches its own
		// list.
		findViewById(R.id.rlInviteCount).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(InviteFragmentActivty.this,
								InvitePersonListActtivity.class);
						startActivity(intent);

					}
				});

	}

	/**
	 * Builds a full-screen, untitled dialog saying a resume is required. It is stored in the
	 * dialog field so the confirm listener can close it after starting the editor.
	 */
	private void showDialogMultSeletion() {

		View viewD = getLayoutInflater().inflate(
				R.layout.select_position_mention_dialog, null);

		dialog = new Dialog(this,
				R.style.transparentFrameWindowStyleSelectPosition);

		TextView tvTitle = (TextView) viewD.findViewById(R.id.textv_title);

		String title = "提示";
		tvTitle.setText(title);
		String message = "必须完善个人简历才能邀请朋友";
		TextView tvMessage = (TextView) viewD.findViewById(R.id.tvMessage);
		tvMessage.setText(message);

		BootstrapButton btnConfirm = (BootstrapButton) viewD
				.findViewById(R.id.btnConfirm);
		btnConfirm.setText("立即完善");
		viewD.findViewById(R.id.btnConfirm).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {

						// The stored flag picks the editor: "0" opens the resume preview, and any
						// other value opens the personal info form. Both get result.list.resume_id
						// and the same request code, and the dialog is cancelled afterwards.
						isResumeSaved = SharedPreferenceUtil.getInfoString(
								InviteFragmentActivty.this, "isResumeSaved");
						if (isResumeSaved.equals("0")) {// 简历为空，直接进入预览填写
							Intent intent = new Intent(
									InviteFragmentActivty.this,
									PreviewResumeActivity.class);
							intent.putExtra("resumeid", result.list.resume_id);
							startActivityForResult(intent, 0xc8);
							dialog.cancel();

						} else {
							Intent intent = new Intent(
									InviteFragmentActivty.this,
									InputPersonalInfoFromHomeActivity.class);
							intent.putExtra("resumeid", result.list.resume_id);
							startActivityForResult(intent, 0xc8);
							dialog.cancel();
						}
					}
				});
		// Returning true consumes every key, so Back cancels the dialog and all other keys are
		// swallowed.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.cancel();
				}
				return true;
			}
		});
		// The no-title feature has to be requested before setContentView, which is why the content
		// is attached after this call.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.select_position_menu_animstyle);
		// Width and height are forced to fill the screen after the content is set, and the change
		// is applied through onWindowAttributesChanged.
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = LinearLayout.LayoutParams.FILL_PARENT;
		wl.height = LinearLayout.LayoutParams.FILL_PARENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refetches on every resume, so coming back from the resume editors or the code screen
		// refreshes the code, counts and button style; the map field supplies the request
		// parameters.
		CommonController.getInstance().postNoProgressDialog(
				"http://api.jobs-app.example/User/getMyInvitationInfoV2",
				map,
				InviteFragmentActivty.this, handler,
				InvitationInfoResp.class);
	}

	/**
	 * 把视图与布局文件绑定
	 * 
	 */
	public void loadViewLayout() {
		// Supplies the layout whose ids init looks up, including tvTop, tvRight, btnInvite and
		// rlInviteCount.
		setContentView(R.layout.invite_fragment);
	}
}

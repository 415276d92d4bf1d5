/*
 * Shows the user's wallet balance and the actions the server enables for it. onCreate posts the
 * wallet request. The handler writes the balance, shows each action button whose type appears in
 * the response, and saves the bank card entry's identification flag. Withdrawing to the bank opens
 * SaveToBankActivity for a result only when the total is at least 100; otherwise a full-screen
 * notice dialog appears. A result code of 21 coming back sends the same wallet request again,
 * which refreshes the screen.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.UserWalletResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

public class UserWalletFragmentActivity extends BaseActivity{

	private TextView tvTop;
	private TextView tvRight;
	private BootstrapButton btnSaveToBank;
	private BootstrapButton btnChargeCall;
	private BootstrapButton btnInvite;
	private BootstrapButton btnBuyLottery;
	private ImageView ivBack;
	private TextView tvMoney;
	/**
	 * Latest wallet response. The withdraw button reads its total, so the response must have
	 * arrived before that button is tapped.
	 */
	private UserWalletResp userWalletResp;
	private Dialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonController.getInstance().post("http://api.service.example/User/getUserWalletV2", map, this, handler, UserWalletResp.class);
	}
	
	@Override
	public void init() {
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvRight.setText("账单");
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserWalletFragmentActivity.this, BonusDetailsActivity.class);
				startActivity(intent);
			}
		});
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvMoney = (TextView) findViewById(R.id.tvMoney);
		tvTop.setText("小美钱包");
		btnSaveToBank = (BootstrapButton) findViewById(R.id.btnSaveToBank);
		btnChargeCall = (BootstrapButton) findViewById(R.id.btnChargeCall);
		btnBuyLottery = (BootstrapButton) findViewById(R.id.btnBuyLottery);
		btnInvite = (BootstrapButton) findViewById(R.id.btnInvite);
		btnSaveToBank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For example, a total of 100 opens the bank screen, while 99 shows the notice
				// dialog.
				if(userWalletResp.list.total >= 100){
					Intent intent = new Intent(UserWalletFragmentActivity.this,
							SaveToBankActivity.class);
					// Request code 20; onActivityResult checks only the result code, not this
					// value.
					startActivityForResult(intent, 20);
				}
				else{
					showDialogMultSeletion();
				}
			}
		});
		btnChargeCall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserWalletFragmentActivity.this,
						ChargeCallFragmentActivity.class);
				startActivity(intent);
			}
		});
		btnInvite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserWalletFragmentActivity.this,
						InviteFragmentActivty.class);
				startActivity(intent);
			}
		});
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			userWalletResp = (UserWalletResp) msg.obj;
			if (userWalletResp.success == 1) {
				// Buttons are only ever made visible, never hidden again, so a refresh keeps any
				// button shown by an earlier response.
				tvMoney.setText(userWalletResp.list.balance + "");
				if(userWalletResp.list.invitation != null){
					btnInvite.setVisibility(View.VISIBLE);
				}
				// Each entry is tested against all three types. If several entries are
				// "bank_card", the last one's is_identification value is the one left in
				// preferences.
				for(int i =0;i<userWalletResp.list.button.size();i++){
					if(userWalletResp.list.button.get(i).type.equals("bank_card")){
						btnSaveToBank.setVisibility(View.VISIBLE);
						SharedPreferenceUtil.putInfoString(UserWalletFragmentActivity.this, "is_identification", userWalletResp.list.button.get(i).is_identification + "");
					}
					if(userWalletResp.list.button.get(i).type.equals("mobile")){
						btnChargeCall.setVisibility(View.VISIBLE);
					}
					if(userWalletResp.list.button.get(i).type.equals("ticket")){
						btnBuyLottery.setVisibility(View.VISIBLE);
					}
				}
			} else {
				MentionUtil.showToast(UserWalletFragmentActivity.this, userWalletResp.error);
			}
		};
	};

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.user_wallet_activity);
	}

	/**
	 * Builds a full-screen dialog that tells the user a balance of at least 100 is needed to
	 * withdraw, with a single button that closes it.
	 */
	private void showDialogMultSeletion() {
		View viewD = getLayoutInflater().inflate(R.layout.select_position_mention_dialog, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyleSelectPosition);
		((TextView) viewD.findViewById(R.id.textv_title)).setText("提示");
		String str = "余额100元以上才能提现";
		TextView tvMessage = (TextView) viewD.findViewById(R.id.tvMessage);
		tvMessage.setText(str);
		BootstrapButton btnConfirm = (BootstrapButton) viewD.findViewById(R.id.btnConfirm);
		btnConfirm.setText("返回");
		viewD.findViewById(R.id.btnConfirm).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
		// The listener returns true for every key, so all key events are consumed. Back cancels
		// the dialog and other keys do nothing.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.cancel();
				}
				return true;
			}
		});
		// Android requires requestWindowFeature to be called before content is added, so this line
		// must come before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.select_position_menu_animstyle);
		// Width and height are set to MATCH_PARENT and applied through onWindowAttributesChanged,
		// so the dialog fills the screen.
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
		wl.height = LinearLayout.LayoutParams.MATCH_PARENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 21 refreshes the wallet; the request code is not checked.
		if (resultCode == 21) {
			CommonController.getInstance().post("http://api.service.example/User/getUserWalletV2", map, this, handler, UserWalletResp.class);
		}
	}
}

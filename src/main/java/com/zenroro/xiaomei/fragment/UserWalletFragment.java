/*
 * Shows the user's wallet: a title bar with back and bill actions, a balance label and wallet
 * action buttons. The wallet is requested in onCreate, and again when a launched screen returns
 * result code 21. Each reply goes to UserWalletHandler, which is built with this fragment. That
 * handler and the click listeners reach private state through the static getters and setWallet,
 * which take the instance as first argument. showTipDialog builds and shows a full-screen notice
 * dialog whose cancel button and back key are handled by separate listener classes.
 */
package com.zenroro.xiaomei.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.UserWalletResp;
import com.zenroro.xiaomei.controller.CommonController;

import unnamed.UserWalletHandler;
import unnamed.WalletBonusClickListener;
import unnamed.WalletBackClickListener;
import unnamed.WalletWithdrawClickListener;
import unnamed.WalletChargeClickListener;
import unnamed.WalletInviteClickListener;
import unnamed.WalletCancelClickListener;
import unnamed.BackKeyDismissListener;

public class UserWalletFragment extends SuperFragment {

	private TextView titleText, balanceText, billButton;

	private BootstrapButton topUpButton, transferButton, exchangeButton,
			withdrawButton;

	private ImageView backButton;

	private Dialog tipDialog;

	public static TextView getBalanceText(UserWalletFragment instance) {
		return instance.balanceText;
	}

	public static UserWalletResp getWallet(UserWalletFragment instance) {
		return instance.wallet;
	}

	public static void setWallet(UserWalletFragment instance,
			UserWalletResp wallet) {
		instance.wallet = wallet;
	}

	/**
	 * Holds the wallet response stored through setWallet. It is null until that happens.
	 */
	private UserWalletResp wallet;

	public static BootstrapButton getTopUpButton(UserWalletFragment instance) {
		return instance.topUpButton;
	}

	public static BootstrapButton getTransferButton(UserWalletFragment instance) {
		return instance.transferButton;
	}

	public static BootstrapButton getExchangeButton(UserWalletFragment instance) {
		return instance.exchangeButton;
	}

	public static BootstrapButton getWithdrawButton(UserWalletFragment instance) {
		return instance.withdrawButton;
	}

	public static Dialog getTipDialog(UserWalletFragment instance) {
		return instance.tipDialog;
	}

	/**
	 * Created with the instance so it exists before onCreate sends the first request. That request
	 * passes the inherited map and context fields, with UserWalletResp.class as the response type.
	 */
	private Handler responseHandler = new UserWalletHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonController.getInstance().post("https://api.wallet-app.example/User/getUserWallet", map,
				context, responseHandler, UserWalletResp.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.user_wallet_layout, container, false);
		initView();
		return view;
	}

	/**
	 * Needs view to be inflated first, as onCreateView does. It finds the top bar and wallet
	 * controls, sets their texts, and attaches click listeners to the bill, back, top-up, transfer
	 * and withdraw controls.
	 */
	public void initView() {
		backButton = (ImageView) view.findViewById(R.id.commonTopBar_backAndroid);
		backButton.setVisibility(View.VISIBLE);
		billButton = (TextView) view.findViewById(R.id.commonTopBarPublish);
		billButton.setText("账单");
		billButton.setOnClickListener(new WalletBonusClickListener(this));
		backButton.setOnClickListener(new WalletBackClickListener(this));
		titleText = (TextView) view.findViewById(R.id.commonTopBarTitle);
		balanceText = (TextView) view.findViewById(R.id.userWalletBalance);
		titleText.setText("小美钱包");
		topUpButton = (BootstrapButton) view
				.findViewById(R.id.walletButtonTopup);
		transferButton = (BootstrapButton) view
				.findViewById(R.id.walletButtonTransfer);
		exchangeButton = (BootstrapButton) view
				.findViewById(R.id.walletButtonExchange);
		withdrawButton = (BootstrapButton) view
				.findViewById(R.id.writePrivateLetterBtnAtal);
		topUpButton.setOnClickListener(new WalletWithdrawClickListener(this));
		transferButton.setOnClickListener(new WalletChargeClickListener(this));
		withdrawButton.setOnClickListener(new WalletInviteClickListener(this));
	}

	public static void showTipDialog(UserWalletFragment f) {
		UserWalletFragment instance = f;
		// Each call inflates a fresh layout and replaces tipDialog with a new Dialog, so
		// getTipDialog returns the most recently built one.
		LayoutInflater inflater = instance.activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.tip_dialog_layout, null);
		instance.tipDialog = new Dialog(instance.activity,
				R.style.dialog_full_screen);
		((TextView) view.findViewById(R.id.commonTopBarTitle)).setText("提示");
		((TextView) view.findViewById(R.id.deleteMainDialogTitleText))
				.setText("余额50元以上才能提现");
		((BootstrapButton) view.findViewById(R.id.deleteMainDialogCancel))
				.setText("返回");
		view.findViewById(R.id.deleteMainDialogCancel).setOnClickListener(
				new WalletCancelClickListener(instance));
		instance.tipDialog.setOnKeyListener(new BackKeyDismissListener(instance));
		// requestWindowFeature has to come before setContentView, because Android rejects window
		// feature requests once content has been added.
		instance.tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance.tipDialog.setContentView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		Window window = instance.tipDialog.getWindow();
		window.setWindowAnimations(R.style.from_bottom_animation);
		// Setting width and height to MATCH_PARENT and passing the attributes to
		// onWindowAttributesChanged makes the dialog window cover the whole screen.
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		instance.tipDialog.onWindowAttributesChanged(layoutParams);
		instance.tipDialog.setCanceledOnTouchOutside(true);
		instance.tipDialog.show();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Runs on every hide or show change and makes the activity's bottom bar visible whichever
		// way hidden changed.
		activity.findViewById(R.id.bottomBar).setVisibility(View.VISIBLE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Repeats the onCreate wallet request so responseHandler receives a fresh balance. Other
		// result codes are ignored.
		if (resultCode == 21) {
			CommonController.getInstance().post("https://api.wallet-app.example/User/getUserWallet", map,
					context, responseHandler, UserWalletResp.class);
		}
	}

}

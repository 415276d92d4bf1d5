/*
 * Runs a withdraw-to-bank screen: onCreate requests the wallet balance and the saved bank card,
 * and each response arrives on its own Handler, which fills the views and caches the result in
 * myWalletResp or resp. The confirm button reads only the EditText fields, checks the amount
 * against the cached free_money, and posts a withdraw request whose result goes to handler. When
 * the identification preference is empty or "0", a full-screen dialog sends the user to
 * identification. onActivityResult fills the card fields from a child screen. The static methods
 * read or replace private fields from outside.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.BankCardResp;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.MyWalletResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

public class SaveToBankActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取我的余额
		CommonController.getInstance().post("https://api.service.example/User/getMyWallet", map, this, handlerWallet, MyWalletResp.class);
		// 获取银行卡信息
		CommonController.getInstance().post("https://api.service.example/User/getBankCard", map, this, handlerCardInfo, BankCardResp.class);
		// Empty or "0" means not identified, so the blocking dialog is shown; any other stored
		// value skips it.
		String isIdentification = SharedPreferenceUtil.getInfoString(this, "is_identification");
		if(TextUtils.isEmpty(isIdentification) || isIdentification.equals("0")) {
			// A failure while building or showing the dialog is only printed, so the activity
			// stays open without it.
			try {
				showDialogMultSeletion(); 
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void init() {
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvSaveToBankMention = (TextView) findViewById(R.id.tvSaveToBankMention);
		llBankInfo = (LinearLayout) findViewById(R.id.llBankInfo);
		rlMoney = (RelativeLayout) findViewById(R.id.rlMoney);
		tvTop.setText("提取余额");

		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		tvMoney = (TextView) findViewById(R.id.tvMoney); // 账户余额
		tvFreeMoney = (TextView) findViewById(R.id.tvFreeMoney); // 可用余额
		tvCardNumber = (TextView) findViewById(R.id.tvCardNumber); // 当前显示的卡号
		etCardNumber = (EditText) findViewById(R.id.etCardNumber); // 添加用的卡号
		tvBank = (TextView) findViewById(R.id.tvBank); // 当前显示的银行
		etBank = (EditText) findViewById(R.id.etBank); // 添加用的银行
		tvBankUserName = (TextView) findViewById(R.id.tvBankUserName); // 当前显示的收款人
		etBankUserName = (EditText) findViewById(R.id.etBankUserName); // 添加用的收款人
		etMoneyNum = (EditText) findViewById(R.id.etMoneyNum);
		rlEntryTime = (RelativeLayout) findViewById(R.id.rlEntryTime);
		rlUserName = (RelativeLayout) findViewById(R.id.rlUserName);
		rlLiving = (RelativeLayout) findViewById(R.id.rlLiving);

		rlTextViewEntryCard = (RelativeLayout) findViewById(R.id.rlTextViewEntryCard);
		rlTextViewLiving = (RelativeLayout) findViewById(R.id.rlTextViewLiving);
		rlTextViewUserName = (RelativeLayout) findViewById(R.id.rlTextViewUserName);

		btnConfirm = (BootstrapButton) findViewById(R.id.btnConfirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After a successful submit, handler sets the label to "返回", so from then on the
				// same button only closes the screen.
				if (btnConfirm.getText().equals("返回")) {
					finish();
				} else {
					// 获取卡号
					String cardNumberString = etCardNumber.getText().toString().trim();
					if (TextUtils.isEmpty(cardNumberString)) {
						MentionUtil.showToast(SaveToBankActivity.this, "请输入卡号");
						etCardNumber.requestFocus();
					} else {
						// 获取银行
						String bankString = etBank.getText().toString().trim();
						if (TextUtils.isEmpty(bankString)) {
							MentionUtil.showToast(SaveToBankActivity.this, "请选择银行");
							etBank.requestFocus();
						} else {
							// 获取收款人
							String bankUserName = etBankUserName.getText().toString().trim();
							if (TextUtils.isEmpty(bankUserName)) {
								MentionUtil.showToast(SaveToBankActivity.this, "请输入收款人姓名");
								etBankUserName.requestFocus();
							} else {
								// 获取金额
								String moneyNum = etMoneyNum.getText().toString().trim();
								if (TextUtils.isEmpty(moneyNum)) {
									MentionUtil.showToast(SaveToBankActivity.this, "请输入金额");
									etMoneyNum.requestFocus();
								} else {
									// Checks run in a fixed order: card, bank, payee, amount. Only
									// the first empty field gets a toast and focus, and nothing is
									// sent until all of them pass.
									int takeMoney;
									try {
										// Only whole numbers parse; "12.5" or "1e3" throw, and the
										// user gets the same empty-amount prompt.
										takeMoney = Integer.parseInt(moneyNum);
									} catch (NumberFormatException e) {
										MentionUtil.showToast(SaveToBankActivity.this, "请输入金额");
										etMoneyNum.requestFocus();
										return;
									}
									// Without a cached balance the amount cannot be checked, so
									// the wallet is fetched again and the user must tap again once
									// it arrives.
									if (myWalletResp == null || myWalletResp.list == null) {
										MentionUtil.showToast(SaveToBankActivity.this, "网络异常，点击重试");
										CommonController.getInstance().post("https://api.service.example/User/getMyWallet", map, SaveToBankActivity.this, handlerWallet, MyWalletResp.class);
									} else if (takeMoney > myWalletResp.list.free_money) {
										MentionUtil.showToast(SaveToBankActivity.this, "余额不足");
										etMoneyNum.requestFocus();
									} else {
										// These keys go into the same map object that the other
										// requests also pass, so they stay in it for any later
										// post made with it.
										map.put("bank_name", bankString);
										map.put("bank_user_name", bankUserName);
										map.put("bank_card", cardNumberString);
										map.put("take_money", moneyNum);
										// 提交提现申请
										CommonController.getInstance().post("https://api.service.example/User/takeMyMoneyToBank", map, SaveToBankActivity.this, handler, BaseBean.class);
									}
								}
							}
						}
					}
				}
			}
		});

		rlTextViewEntryCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The card picker opens only after a successful card fetch. Any other state shows
				// a toast and fetches the card again.
				if (resp != null && resp.success==1) {
					if (resp != null && resp.list != null) {
						Intent intent = new Intent(SaveToBankActivity.this, SelectBankActivity.class);
						intent.putExtra("bankcard", resp.list.bank_card);
						intent.putExtra("bankname", resp.list.bank_name);
						intent.putExtra("bankusername", resp.list.bank_user_name);
						// The current card, bank and payee go out as extras so the picker can
						// start from them; the reply is handled by onActivityResult.
						startActivityForResult(intent, 20);
					}
				} else {
					MentionUtil.showToast(SaveToBankActivity.this, "网络异常，点击重试");
					CommonController.getInstance().post("https://api.service.example/User/getBankCard", map, SaveToBankActivity.this, handlerCardInfo, BankCardResp.class);
				}
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, not the request code, so any child screen that returns
		// 21 closes the identification dialog and overwrites the card fields.
		if(resultCode == 21) {
			if(dialog != null) {
				dialog.cancel();
			}
			
			if(data != null) {
				// Each value is written to both the visible TextView and the EditText, because the
				// confirm button validates only the EditTexts.
				String bank_card = data.getStringExtra("bankcard");
				etCardNumber.setText(bank_card);
				tvCardNumber.setText(bank_card);
				String bank_name = data.getStringExtra("bankname");
				etBank.setText(bank_name);
				tvBank.setText(bank_name);
				String bank_user_name = data.getStringExtra("bankusername");
				etBankUserName.setText(bank_user_name);
				tvBankUserName.setText(bank_user_name);
				KeyBoardUtil.hideKeyBoard(SaveToBankActivity.this);
			}
		}
	}

	// 获取银行卡信息的返回结果
	private Handler handlerCardInfo = new Handler() {
		public void handleMessage(Message msg) {
			// The response is cached in resp before branching, and it is always cached, so the
			// card-row click handler can test its success flag later.
			resp = (BankCardResp) msg.obj;
			// On success the saved card is shown as a read-only summary row and the input rows are
			// hidden. The EditTexts are still filled, because submission reads from them even
			// while they are hidden.
			if (resp.success == 1) {
				// 显示textview，隐藏输入框
				rlTextViewEntryCard.setVisibility(View.VISIBLE);
				rlTextViewLiving.setVisibility(View.GONE);
				rlTextViewUserName.setVisibility(View.GONE);
				rlEntryTime.setVisibility(View.GONE);
				rlLiving.setVisibility(View.GONE);
				rlUserName.setVisibility(View.GONE);
				view1.setVisibility(View.GONE);
				view2.setVisibility(View.GONE);
				tvCardNumber.setText(resp.list.bank_card);
				etCardNumber.setText(resp.list.bank_card);
				tvBank.setText(resp.list.bank_name);
				etBank.setText(resp.list.bank_name);
				tvBankUserName.setText(resp.list.bank_user_name);
				etBankUserName.setText(resp.list.bank_user_name);
			} else {
				// On failure there is no saved card, so the input rows and separators are shown
				// for manual entry, and the server's error text is shown.
				rlEntryTime.setVisibility(View.VISIBLE);
				rlLiving.setVisibility(View.VISIBLE);
				rlUserName.setVisibility(View.VISIBLE);
				rlTextViewEntryCard.setVisibility(View.GONE);
				rlTextViewLiving.setVisibility(View.GONE);
				rlTextViewUserName.setVisibility(View.GONE);
				view1.setVisibility(View.VISIBLE);
				view2.setVisibility(View.VISIBLE);
				MentionUtil.showToast(SaveToBankActivity.this, resp.error);
			}
		}
	};

	// 我的钱包的返回结果
	private Handler handlerWallet = new Handler() {
		public void handleMessage(Message msg) {
			// Cached even on failure; the confirm check looks at myWalletResp.list, so it
			// refetches if list is null.
			myWalletResp = (MyWalletResp) msg.obj;
			if (myWalletResp.success == 1) {
				// The same free_money value fills both the plain balance figure and the labelled
				// "available" text.
				tvMoney.setText(myWalletResp.list.free_money + "");
				tvFreeMoney.setText("可用余额:" + myWalletResp.list.free_money + "元");
			} else {
				MentionUtil.showToast(SaveToBankActivity.this, myWalletResp.error);
			}
		}
	};

	/**
	 * Handles the withdraw submission response.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			BaseBean baseBean = (BaseBean) msg.obj;
			if (baseBean.success == 1) {
				MentionUtil.showToast(SaveToBankActivity.this, "申请成功");
				// Result code 21 tells the calling screen the request succeeded; the form is then
				// hidden and replaced by the notice text.
				setResult(21);
				btnConfirm.setText("返回");
				rlMoney.setVisibility(View.GONE);
				llBankInfo.setVisibility(View.GONE);
				tvSaveToBankMention.setVisibility(View.VISIBLE);
			} else {
				MentionUtil.showToast(SaveToBankActivity.this, baseBean.error);
			}
		}
	};
	
	/**
	 * Builds the full-screen prompt that sends the user to identification. It stays open until
	 * onActivityResult gets result 21 and cancels it through the dialog field.
	 */
	private void showDialogMultSeletion() {
		View viewD =  getLayoutInflater().inflate(R.layout.select_position_mention_dialog, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyleSelectPosition);
		TextView tvTopDialog = (TextView)viewD.findViewById(R.id.tvTop);
        tvTopDialog.setText("提示");
		viewD.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转至身份认证
				Intent intent = new Intent(SaveToBankActivity.this, IdentificationIDActivity.class);
				// Request code 200 is not tested on return; onActivityResult looks only at result
				// code 21.
				startActivityForResult(intent, 200);
			}
		});
		// Every key event is consumed by returning true. Back both closes the dialog and finishes
		// the activity, so the form cannot be used without identification.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener()  {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
				if(keyCode==KeyEvent.KEYCODE_BACK) {
					dialogInterface.cancel();
					SaveToBankActivity.this.finish();
				}
				return true;
			}
		});
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.select_position_menu_animstyle); // 添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度设置为屏幕
        wl.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度设置为屏幕
        // Applies the full-screen width and height to the dialog window before show.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	

	private ImageView ivBack;
	private TextView tvSaveToBankMention;
	private LinearLayout llBankInfo;
	private RelativeLayout rlMoney;
	private TextView tvTop;
	private View view1;
	private View view2;
	private TextView tvMoney;
	private TextView tvFreeMoney;
	private TextView tvCardNumber;
	private EditText etCardNumber;
	private TextView tvBank;
	private EditText etBank;
	private TextView tvBankUserName;
	private EditText etBankUserName;
	private EditText etMoneyNum;
	private RelativeLayout rlEntryTime;
	private RelativeLayout rlLiving;
	private RelativeLayout rlUserName;
	private RelativeLayout rlTextViewEntryCard;
	private RelativeLayout rlTextViewLiving;
	private RelativeLayout rlTextViewUserName;
	private BootstrapButton btnConfirm;
	private BankCardResp resp;
	private MyWalletResp myWalletResp;
	private Dialog dialog;

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.save_to_bank_fragment);
	}

	/**
	 * Static accessors read or replace private state. Each returns exactly the field shown in its
	 * body, regardless of its name; for example, getNoteText returns tvMoney, the balance figure
	 * filled by handlerWallet.
	 */
	public static BankCardResp getBankCardInfo(SaveToBankActivity activity) {
		return activity.resp;
	}

	public static RelativeLayout getCardNumberRow(SaveToBankActivity activity) {
		return activity.rlTextViewEntryCard;
	}

	public static RelativeLayout getBankNameRow(SaveToBankActivity activity) {
		return activity.rlTextViewLiving;
	}

	public static RelativeLayout getBankUserNameRow(SaveToBankActivity activity) {
		return activity.rlTextViewUserName;
	}

	public static RelativeLayout getAmountRow(SaveToBankActivity activity) {
		return activity.rlEntryTime;
	}

	public static RelativeLayout getBalanceRow(SaveToBankActivity activity) {
		return activity.rlLiving;
	}

	public static RelativeLayout getBankCardRow(SaveToBankActivity activity) {
		return activity.rlUserName;
	}

	public static View getHeaderView(SaveToBankActivity activity) {
		return activity.view1;
	}

	public static View getFooterView(SaveToBankActivity activity) {
		return activity.view2;
	}

	public static TextView getCardNumberText(SaveToBankActivity activity) {
		return activity.tvCardNumber;
	}

	public static EditText getCardNumberInput(SaveToBankActivity activity) {
		return activity.etCardNumber;
	}

	public static TextView getBankNameText(SaveToBankActivity activity) {
		return activity.tvBank;
	}

	public static EditText getBankNameInput(SaveToBankActivity activity) {
		return activity.etBank;
	}

	public static TextView getBankUserNameText(SaveToBankActivity activity) {
		return activity.tvBankUserName;
	}

	public static EditText getBankUserNameInput(SaveToBankActivity activity) {
		return activity.etBankUserName;
	}

	public static EditText getAmountInput(SaveToBankActivity activity) {
		return activity.etMoneyNum;
	}

	public static BootstrapButton getSubmitButton(SaveToBankActivity activity) {
		return activity.btnConfirm;
	}

	public static MyWalletResp getWalletInfo(SaveToBankActivity activity) {
		return activity.myWalletResp;
	}

	public static TextView getNoteText(SaveToBankActivity activity) {
		return activity.tvMoney;
	}

	public static TextView getWithdrawLabel(SaveToBankActivity activity) {
		return activity.tvFreeMoney;
	}

	public static RelativeLayout getBalanceLayout(SaveToBankActivity activity) {
		return activity.rlMoney;
	}

	public static LinearLayout getBankInfoLayout(SaveToBankActivity activity) {
		return activity.llBankInfo;
	}

	public static TextView getBalanceText(SaveToBankActivity activity) {
		return activity.tvSaveToBankMention;
	}

	/**
	 * Returns the Handler that applies the bank card response.
	 */
	public static Handler getBankCardHandler(SaveToBankActivity activity) {
		return activity.handlerCardInfo;
	}

	/**
	 * Despite its name, this returns the Handler for the withdraw submission response.
	 */
	public static Handler getIdentifyHandler(SaveToBankActivity activity) {
		return activity.handler;
	}

	/**
	 * Replaces the cached card response that the card-row click checks.
	 */
	public static void setBankCardInfo(SaveToBankActivity activity, BankCardResp resp) {
		activity.resp = resp;
	}

	public static void setWalletInfo(SaveToBankActivity activity, MyWalletResp myWalletResp) {
		activity.myWalletResp = myWalletResp;
	}
}

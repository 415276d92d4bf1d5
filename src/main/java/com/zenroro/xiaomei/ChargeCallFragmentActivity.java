/*
 * Turns wallet balance into phone credit. onCreate requests the wallet, and handlerWallet shows
 * the free balance. init prefills the stored phone number and offers fixed amounts through a
 * full-screen picker that writes the choice into tvMoneyNum. Confirm posts that amount with the
 * number. On success, handler turns the button into a close action and swaps the bank block for a
 * notice.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.MyWalletResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.List;

public class ChargeCallFragmentActivity extends BaseActivity {
	private ImageView ivBack;
	private TextView tvTop;
	private TextView tvMoneyNum;
	private MyWalletResp myWalletResp;
	private List<CategoryItemBean> categoryItemBeans;
	private TextView tvMoney;
	private TextView tvFreeMoney;
	private TextView etPhone;
	private BootstrapButton btnConfirm;
	private String phoneString;
	private TextView tvSaveToBankMention;
	private LinearLayout llBankInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The wallet request starts right after super.onCreate. Its callback writes to tvMoney and
		// tvFreeMoney, which init looks up, so init must have run before the response is handled.
		CommonController.getInstance().post("https://api.jobsite.example/User/getMyWallet", map, this,
				handlerWallet, MyWalletResp.class);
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
		tvMoney = (TextView) findViewById(R.id.tvMoney);
		tvFreeMoney = (TextView) findViewById(R.id.tvFreeMoney);
		llBankInfo = (LinearLayout) findViewById(R.id.llBankInfo);

		tvTop.setText("充话费");

		etPhone = (TextView) findViewById(R.id.etPhone);
		tvMoneyNum = (TextView) findViewById(R.id.tvMoneyNum);
		// The number sent later is this stored "user_phone" value, read once here; the text in
		// etPhone is never read back.
		phoneString = SharedPreferenceUtil.getInfoString(this, "user_phone");
		etPhone.setText(phoneString);

		// Fixed amounts for the picker. The picker writes the chosen item's id into tvMoneyNum,
		// and that text is what is sent as take_money.
		categoryItemBeans = new ArrayList<CategoryItemBean>();
		categoryItemBeans.add(new CategoryItemBean(1, "50元", "50元"));
		categoryItemBeans.add(new CategoryItemBean(1, "100元", "100元"));

		findViewById(R.id.rlMoney).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDialog(categoryItemBeans, "充值金额");
			}
		});

		btnConfirm = (BootstrapButton) findViewById(R.id.btnConfirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The button works in two modes keyed on its label. After a successful request,
				// handler relabels it "完成", and the next click only closes the screen.
				if (btnConfirm.getText().equals("完成")) {
					finish();
				} else {
					String moneyNum = tvMoneyNum.getText().toString();
					// An amount must be chosen. An empty label or the placeholder "选择金额" gets a
					// toast instead of a request.
					if (!TextUtils.isEmpty(moneyNum)
							&& !moneyNum.equals("选择金额")) {
						map.put("take_money", moneyNum);
						map.put("mobile", phoneString);
						CommonController.getInstance().post(
								"https://api.jobsite.example/User/takeMyMoneyToMobile", map,
								ChargeCallFragmentActivity.this, handler,
								BaseBean.class);
					} else {
						MentionUtil.showToast(ChargeCallFragmentActivity.this,
								"请选择金额 ");
					}
				}
			}
		});

	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean baseBean = (BaseBean) msg.obj;
			// On success the form is not reset; hiding llBankInfo and showing tvSaveToBankMention
			// marks it done. On failure the server's error text is toasted and the form can be
			// submitted again.
			if (baseBean.success == 1) {
				MentionUtil.showToast(ChargeCallFragmentActivity.this, "提交成功");
				btnConfirm.setText("完成");
				llBankInfo.setVisibility(View.GONE);
				tvSaveToBankMention.setVisibility(View.VISIBLE);
			} else {
				MentionUtil.showToast(ChargeCallFragmentActivity.this,
						baseBean.error);
			}
		}
	};

	private Handler handlerWallet = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			myWalletResp = (MyWalletResp) msg.obj;
			if (myWalletResp.success == 1) {
				// free_money fills both the large amount and the available-balance line, which
				// adds a 元 suffix.
				tvMoney.setText(myWalletResp.list.free_money + "");
				tvFreeMoney.setText("可用余额:" + myWalletResp.list.free_money + "元");
			} else {
				MentionUtil.showToast(ChargeCallFragmentActivity.this,
						myWalletResp.error);
			}
		}
	};

	/**
	 * Builds a new dialog on every call. Its tvTop and ivBack are locals from the dialog layout
	 * that shadow the activity's toolbar fields. Picking an item, tapping the title, tapping
	 * cancel or touching outside all cancel it.
	 */
	private void showDialog(List<CategoryItemBean> categoryItemBeans,
			String title) {

		LayoutInflater layoutInflater = getLayoutInflater();
		final View viewD = layoutInflater.inflate(
				R.layout.recruit_choose_dialog, null);
		final Dialog dialog = new Dialog(this,
				R.style.transparentFrameWindowStyle);
		final ListView lvAllCategory = (ListView) viewD
				.findViewById(R.id.lvAllCategory);
		ImageView ivBack = (ImageView) viewD.findViewById(R.id.ivDialogBack);
		ivBack.setVisibility(View.VISIBLE);

		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		tvTop.setText(title);
		tvTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();
			}
		});
		CategoryAdapter categoryAdapter = new CategoryAdapter(this,
				categoryItemBeans, new CategoryAdapter.ItemClickEvent() {
					@Override
					public void eventType(CategoryItemBean categoryBean) {
						tvMoneyNum.setText(categoryBean.id);
						dialog.cancel();
					}
				});
		lvAllCategory.setAdapter(categoryAdapter);
		// Android requires window features before content is set, so no-title is requested before
		// setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

		viewD.findViewById(R.id.btnCancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.cancel();

					}
				});

		// Applies the full-width, full-height values set on wl above.
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.charge_call_fragment);
	}

}

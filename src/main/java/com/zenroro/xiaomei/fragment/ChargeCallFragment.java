/*
 * Builds the mobile top-up screen: the phone number stored under user_phone, an amount row that
 * opens a full-screen list of two amounts, and a confirm button. onCreate asks the server for the
 * wallet before any view exists, and handlerWallet, a WalletInfoHandler built with this fragment,
 * receives the reply. The views, the wallet reply and the amount list are private; the listeners
 * and handlers in unnamed read and set them only through the static methods at the end.
 */
package com.zenroro.xiaomei.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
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
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.MyWalletResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AmountSelectListener;
import unnamed.CancelDialogClickListener4;
import unnamed.CancelDialogListener;
import unnamed.ChargeAmountClickListener;
import unnamed.ChargeBackListener;
import unnamed.ChargeResultHandler;
import unnamed.ChargeSubmitListener;
import unnamed.WalletInfoHandler;

/**
 * Fragment form of ChargeCallFragmentActivity, opened over the wallet: withdraws wallet balance as
 * a mobile top-up. Its listeners and handlers (unnamed.Charge*, WalletInfoHandler, ...) reach the
 * views through its static accessors.
 */
public class ChargeCallFragment extends SuperFragment {
	private TextView tvTop;
	private TextView tvMoneyNum;
	/**
	 * Null until setWalletResp stores the wallet reply.
	 */
	private MyWalletResp myWalletResp;
	/**
	 * Built in onCreateView; null before that.
	 */
	private List<CategoryItemBean> categoryItemBeans;
	private TextView tvMoney;
	private TextView tvFreeMoney;
	private TextView etPhone;
	private BootstrapButton btnConfirm;
	/**
	 * Read once from shared preferences in onCreateView; nothing in this class updates it from
	 * etPhone afterwards.
	 */
	private String phoneString;
	private TextView tvSaveToBankMention;
	private LinearLayout llBankInfo;
	/**
	 * Both handlers are made when the fragment is constructed, so handlerWallet already exists
	 * when onCreate sends the wallet request.
	 */
	private Handler handler = new ChargeResultHandler(this);
	private Handler handlerWallet = new WalletInfoHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The reply is delivered to handlerWallet as a MyWalletResp.
		CommonController.getInstance().post("https://api.jobsite.example/User/getMyWallet", map,
				context, handlerWallet, MyWalletResp.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.charge_call_fragment, container, false);
		ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new ChargeBackListener(this));
		tvTop = (TextView) view.findViewById(R.id.tvTop);
		tvSaveToBankMention = (TextView) view.findViewById(R.id.tvSaveToBankMention);
		tvMoney = (TextView) view.findViewById(R.id.tvMoney);
		tvFreeMoney = (TextView) view.findViewById(R.id.tvFreeMoney);
		llBankInfo = (LinearLayout) view.findViewById(R.id.llBankInfo);
		tvTop.setText("充话费");
		etPhone = (TextView) view.findViewById(R.id.etPhone);
		tvMoneyNum = (TextView) view.findViewById(R.id.tvMoneyNum);
		phoneString = SharedPreferenceUtil.getInfoString(context, "user_phone");
		etPhone.setText(phoneString);
		categoryItemBeans = new ArrayList<CategoryItemBean>();
		// id and name are both the shown text, so whichever field is read back is the amount with
		// its unit, for example "50元"; both items have type 1.
		categoryItemBeans.add(new CategoryItemBean(1, "50元", "50元"));
		categoryItemBeans.add(new CategoryItemBean(1, "100元", "100元"));
		view.findViewById(R.id.rlMoney).setOnClickListener(new ChargeAmountClickListener(this));
		btnConfirm = (BootstrapButton) view.findViewById(R.id.btnConfirm);
		btnConfirm.setOnClickListener(new ChargeSubmitListener(this));
		return view;
	}

	private void showDialog(List<CategoryItemBean> categoryItemBeans, String title) {
		View viewD = activity.getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
		Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
		ListView lvAllCategory = (ListView) viewD.findViewById(R.id.lvAllCategory);
		viewD.findViewById(R.id.ivDialogBack).setVisibility(View.VISIBLE);
		// The dialog's own title view, which shadows the fragment's tvTop field; tapping it hands
		// the dialog to CancelDialogListener.
		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		tvTop.setText(title);
		tvTop.setOnClickListener(new CancelDialogListener(this, dialog));
		// AmountSelectListener gets the dialog as well as the fragment, so a pick can act on both.
		lvAllCategory.setAdapter(new CategoryAdapter(activity, categoryItemBeans,
				new AmountSelectListener(this, dialog)));
		// Has to come before setContentView, because Android refuses window features requested
		// after content is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		// Width and height are set to fill the screen, then applied through
		// onWindowAttributesChanged once the content is in place.
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
		viewD.findViewById(R.id.btnCancel).setOnClickListener(
				new CancelDialogClickListener4(this, dialog));
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	public static BootstrapButton getConfirmButton(ChargeCallFragment f) {
		return f.btnConfirm;
	}

	public static LinearLayout getBankInfoLayout(ChargeCallFragment f) {
		return f.llBankInfo;
	}

	public static TextView getSaveToBankMentionView(ChargeCallFragment f) {
		return f.tvSaveToBankMention;
	}

	/**
	 * Null until the wallet reply has been stored.
	 */
	public static MyWalletResp getWalletResp(ChargeCallFragment f) {
		return f.myWalletResp;
	}

	/**
	 * The only place in this class that sets the wallet reply.
	 */
	public static void setWalletResp(ChargeCallFragment f, MyWalletResp resp) {
		f.myWalletResp = resp;
	}

	public static TextView getMoneyView(ChargeCallFragment f) {
		return f.tvMoney;
	}

	public static TextView getFreeMoneyView(ChargeCallFragment f) {
		return f.tvFreeMoney;
	}

	/**
	 * The same list built in onCreateView, not a copy.
	 */
	public static List<CategoryItemBean> getCategoryItems(ChargeCallFragment f) {
		return f.categoryItemBeans;
	}

	/**
	 * Opens the private amount dialog for the classes in unnamed.
	 */
	public static void showCategoryDialog(ChargeCallFragment f, List<CategoryItemBean> items, String title) {
		f.showDialog(items, title);
	}

	public static TextView getMoneyNumView(ChargeCallFragment f) {
		return f.tvMoneyNum;
	}

	/**
	 * The value read from preferences, not what etPhone currently shows.
	 */
	public static String getPhoneString(ChargeCallFragment f) {
		return f.phoneString;
	}

	/**
	 * Returns the ChargeResultHandler made at construction; every call returns the same object.
	 */
	public static Handler getHandler(ChargeCallFragment f) {
		return f.handler;
	}
}

/*
 * Drives a one-tap job search screen: init wires the header and four job buttons, onCreate
 * requests the user's waiting jobs, and three full-screen dialogs let the user pick a work
 * location, a job category and a salary. Each dialog is built by a static method that inflates a
 * layout, attaches listener objects built with this activity, sizes its window to fill the screen
 * and shows it. The static getters and setters expose the private fields to other classes, so the
 * chosen city, the category, the salary label, the server replies and the address page flag are
 * all held in this activity. The address lists and dialog stay null until showAddressDialog runs,
 * and slideAnimation is only loaded in onCreate.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.bean.FastGetWorkResp;
import com.zenroro.xiaomei.bean.WaittingWorkResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.AnimationController;
import com.zenroro.xiaomei.util.Common;

import java.util.List;

import kankan.wheel.widget.WheelView;

import unnamed.AddressHandler;
import unnamed.FindWorkClickListener;
import unnamed.AddressTitleClickListener;
import unnamed.AddressDialogDismissListener;
import unnamed.AddressSelectCallback;
import unnamed.AddressDialogKeyListener;
import unnamed.CategoryDialogDismissListener;
import unnamed.CategorySelectCallback;
import unnamed.CategoryCloseClickListener;
import unnamed.SalaryTitleClickListener;
import unnamed.SalaryIconClickListener;
import unnamed.WaitingWorkHandler;
import unnamed.SalaryConfirmClickListener;
import unnamed.SalaryWheelChangeListener;
import unnamed.SalaryWheelClickListener;
import unnamed.SalaryWheelScrollListener;
import unnamed.SalaryValueChangeListener;
import unnamed.FastWorkHandler;
import unnamed.CategoryHandler;
import unnamed.HeaderIconClickListener;
import unnamed.HistoryClickListener;
import unnamed.CityButtonClickListener;
import unnamed.CategoryButtonClickListener;
import unnamed.SalaryButtonClickListener;
import unnamed.SalaryWheelAdapter;

//用于一键找工作流程的类
public class GHOSTJobSearchActivity extends BaseActivity{
	/**
	 * Kept in a field, unlike the category and salary dialogs, so getAddressDialog can return it;
	 * null until showAddressDialog first runs, and replaced on each later call.
	 */
	private Dialog addressDialog;
	private AnimationController animationController = new AnimationController(this); //动画控制器
	
	/**
	 * City id from the launching intent, or the fixed default set in init when the extra is absent
	 * or empty.
	 */
	private String cityId; 
	
	/**
	 * Province-level rows for the address dialog's first list; set through setAddressItems and
	 * read each time the dialog is built.
	 */
	private List<AddressItemBean> addressItems;
    
    private AddressResp addressResp;
    /**
     * Written and read only through setAddressDetailResp and getAddressDetailResp.
     */
    private AddressResp addressDetailResp;
    
    /**
     * One handler per request kind, each built with this activity and returned by a matching
     * static getter; waitingWorkHandler is the one handed to the request in onCreate.
     */
    private Handler addressHandler = new AddressHandler(this);
    private Handler waitingWorkHandler = new WaitingWorkHandler(this);
    private Handler fastWorkHandler = new FastWorkHandler(this);
    private Handler categoryHandler = new CategoryHandler(this);
    
    private boolean addressLoaded = false;
    /**
     * Toggled and read through setSalaryEnabled and getSalaryEnabled.
     */
    private boolean salaryEnabled = false;
    /**
     * Points at the amount label of the most recently built salary dialog; null until
     * showSalaryDialog runs.
     */
    private TextView salaryText;
    
    /**
     * Loaded once in onCreate and shared by every updateTextWithAnimation call.
     */
    private Animation slideAnimation;
    private FastGetWorkResp fastWorkResp;
    
    /**
     * Both lists belong to the address dialog and are looked up again each time it is built.
     */
    private ListView provinceList;
    private ListView cityList;
    
    /**
     * Current picks, written by setSelectedCity and setCategoryName.
     */
    private String selectedCity;
    private String categoryName;
    
    
	private ImageView iconView;
	private TextView historyButton;
	private TextView titleView;

	private TextView titleText;
    private TextView rightText;
	private TextView subtitleText;
	
    private boolean inCityPage;//地址对话框当前是否显示二级(城市)列表
    private WaittingWorkResp waitingWorkResp; //等待中招聘应答
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		slideAnimation = AnimationUtils.loadAnimation(this,R.anim.slide_fade_in_all);
		
		//获得等待中招聘
		CommonController.getInstance().post("http://api.app.example/User/getWaittingWork", this.map, GHOSTJobSearchActivity.this, waitingWorkHandler, WaittingWorkResp.class);
	}
	
	
	@Override
	public void init() {
		cityId = getIntent().getStringExtra("city_id"); //城市代号
		// A missing extra gives null, and TextUtils.isEmpty treats null and zero-length text
		// alike, so both cases take the fixed default id.
		if(TextUtils.isEmpty(cityId)){
			cityId = "10000";
		}
		System.out.println("cityId ============"+cityId);
		
		iconView = (ImageView)findViewById(R.id.icon);
		iconView.setVisibility(View.VISIBLE);
		iconView.setOnClickListener(new HeaderIconClickListener(this));
		
		// The header's right-hand text view doubles as the history button.
		historyButton = (TextView)findViewById(R.id.right);
		historyButton.setVisibility(View.VISIBLE);
		historyButton.setText("历史记录");
		historyButton.setTextSize(14.0f);
		historyButton.setOnClickListener(new HistoryClickListener(this));
		
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText("一键找工作");

		titleText = (TextView)findViewById(R.id.job_title);
		rightText = (TextView)findViewById(R.id.job_rightText);
		subtitleText = (TextView)findViewById(R.id.job_desc);
		
		// Each of the four job buttons gets its own listener object built with this activity.
		findViewById(R.id.job_type).setOnClickListener(new CityButtonClickListener(this));
		findViewById(R.id.job_category).setOnClickListener(new CategoryButtonClickListener(this));
		findViewById(R.id.job_salary).setOnClickListener(new SalaryButtonClickListener(this));
		findViewById(R.id.job_start).setOnClickListener(new FindWorkClickListener(this));
	}
	
	/**
	 * Builds and shows the full-screen location picker. Both lists are stored on the activity, the
	 * province list is filled from addressItems with an AddressSelectCallback, and inCityPage is
	 * reset to false so dealSecond starts from the province level. Because the dialog goes into
	 * addressDialog, a second call replaces the reference to the first.
	 */
	public static void showAddressDialog(final GHOSTJobSearchActivity activity){
		LayoutInflater inflater = activity.getLayoutInflater();
		View rootView = inflater.inflate(R.layout.address_dialog, null);
		
		activity.addressDialog = new Dialog(activity, R.style.AddressDialogTheme);

		activity.cityList = (ListView)rootView.findViewById(R.id.second_address_list);
		activity.provinceList = (ListView)rootView.findViewById(R.id.first_address_list);
		
		final ImageView iconView = (ImageView)rootView.findViewById(R.id.icon);
		RelativeLayout backgroundView = (RelativeLayout)rootView.findViewById(R.id.address_background);
		iconView.setVisibility(View.VISIBLE);
		iconView.setImageResource(R.drawable.icon_back);
		TextView titleText = (TextView)rootView.findViewById(R.id.title);
		titleText.setText("工作地点");
		activity.inCityPage = false;
		
		// The title and the background listeners both receive the back icon view.
		titleText.setOnClickListener(new AddressTitleClickListener(activity, iconView));
		backgroundView.setOnClickListener(new AddressDialogDismissListener(activity, iconView));
		
		AddressAdapter addressAdapter = new AddressAdapter(activity, activity.addressItems, new AddressSelectCallback(activity));
		activity.provinceList.setAdapter(addressAdapter);
		// Key events in the dialog go to AddressDialogKeyListener, built with the activity.
		activity.addressDialog.setOnKeyListener(new AddressDialogKeyListener(activity));
		
		// Must come before setContentView; Android rejects requestWindowFeature once content has
		// been added.
		activity.addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.addressDialog.setContentView(rootView,
				new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT));
		Window dialogWindow = activity.addressDialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.addressDialogAnim);
		// Width and height are set to fill on the window's own attributes and pushed back through
		// onWindowAttributesChanged, so the dialog covers the whole screen.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.FILL_PARENT;
		activity.addressDialog.onWindowAttributesChanged(lp);
		activity.addressDialog.setCanceledOnTouchOutside(true);
		activity.addressDialog.show();
	}
	
	/**
	 * Back step for the address dialog. When the city list is showing, it slides out to the right
	 * while the province list slides in from the left, both with the arguments 500 and 0, and the
	 * flag returns to false; at province level the same call cancels the dialog instead. The
	 * dialog, controller and lists can be fetched with the static getters below.
	 */
	public void dealSecond(Dialog dialog, AnimationController animationController,ListView provinceList, ListView cityList){
		if(inCityPage){
			animationController.slideRightOut(cityList, 500, 0);
			animationController.slideLeftIn(provinceList, 500, 0);
			inCityPage = false;
		}else{
			dialog.cancel();
		}
	}

	//职位分类选择对话框
	public static void showCategoryDialog(final GHOSTJobSearchActivity activity, List bean, String title){
		// Category picker: unlike the address dialog, this Dialog stays local and is handed to the
		// background listener, the select callback and the footer listener, so each holds the
		// instance it works on. bean is a raw List passed straight to CategoryAdapter.
		LayoutInflater inflater = activity.getLayoutInflater();
		View rootView = inflater.inflate(R.layout.category_dialog, null);
		
		final Dialog dialog = new Dialog(activity, R.style.AddressDialogTheme);
		
		// The category layout reuses the second_address_list id for its single list.
		ListView listView = (ListView)rootView.findViewById(R.id.second_address_list);
		final ImageView iconView = (ImageView)rootView.findViewById(R.id.close);
		RelativeLayout backgroundView = (RelativeLayout)rootView.findViewById(R.id.background);
		iconView.setVisibility(View.VISIBLE);
		
		TextView titleText = (TextView)rootView.findViewById(R.id.title);
		titleText.setText(title);
		
		backgroundView.setOnClickListener(new CategoryDialogDismissListener(activity, dialog));
		
		CategoryAdapter categoryAdapter = new CategoryAdapter(activity, bean, new CategorySelectCallback(activity, dialog));
		listView.setAdapter(categoryAdapter);
		// Must come before setContentView for the same Android rule as in showAddressDialog.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(rootView,
				new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT));
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.addressDialogAnim);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.FILL_PARENT;
		
		rootView.findViewById(R.id.foot_img).setOnClickListener(new CategoryCloseClickListener(activity, dialog));
		
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	public static void setAddressLoaded(
			GHOSTJobSearchActivity ghostJobSearchActivity, boolean b) {
		ghostJobSearchActivity.addressLoaded = b;
	}
	
	public static void setSalaryEnabled(
			GHOSTJobSearchActivity ghostJobSearchActivity, boolean salaryEnabled) {
		ghostJobSearchActivity.salaryEnabled = salaryEnabled;
	}
	
	public static boolean getSalaryEnabled(
			GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.salaryEnabled;
	}
	
	public static TextView getSalaryText(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.salaryText;
	}
	
	/**
	 * Builds the salary picker around a wheel. position is the starting wheel index and the label
	 * shows that index times 100, so position 5 shows 500 and stores "5" as the label's tag.
	 * salaryText is replaced by this dialog's label on every call.
	 */
	public static void showSalaryDialog(final GHOSTJobSearchActivity ghostJobSearchActivity, int position, final String title){
		LayoutInflater inflater = ghostJobSearchActivity.getLayoutInflater();
		View rootView = inflater.inflate(R.layout.ghost_salary_dialog, null);
		
		final Dialog dialog = new Dialog(ghostJobSearchActivity, R.style.AddressDialogTheme);
		
		final ImageView iconView = (ImageView)rootView.findViewById(R.id.icon);
		iconView.setVisibility(View.VISIBLE);
		iconView.setImageResource(R.drawable.icon_back);
		
		TextView titleText = (TextView)rootView.findViewById(R.id.title);
		titleText.setText(title);
		
		TextView rightText = (TextView)rootView.findViewById(R.id.right_text);
		rightText.setText("元");
		
		titleText.setOnClickListener(new SalaryTitleClickListener(ghostJobSearchActivity, dialog));
		
		iconView.setOnClickListener(new SalaryIconClickListener(ghostJobSearchActivity, dialog));
		
		ghostJobSearchActivity.salaryText = (TextView)rootView.findViewById(R.id.salary_text);
		
		titleText.setText(title);
		
		Typeface typeFace = Common.getTypeFace(ghostJobSearchActivity);
		ghostJobSearchActivity.salaryText.setTypeface(typeFace);
		ghostJobSearchActivity.salaryText.setText("10");
		
		rootView.findViewById(R.id.foot_text).setOnClickListener(new SalaryConfirmClickListener(ghostJobSearchActivity, dialog));
		
		WheelView wheelView = (WheelView)rootView.findViewById(R.id.wheel_salary);
		// The activity is passed twice, as the context and as the owner that SalaryWheelAdapter is
		// built with.
		wheelView.setViewAdapter(new SalaryWheelAdapter(ghostJobSearchActivity, ghostJobSearchActivity));
		wheelView.setCurrentItem(position);
		
		String tempText = String.valueOf(position*100);
		ghostJobSearchActivity.salaryText.setText(new StringBuilder(tempText).toString());
		
		// 标签中保存滚轮的位置
		tempText = String.valueOf(position);
		ghostJobSearchActivity.salaryText.setTag(new StringBuilder(tempText).toString());
		
		// add listeners
		wheelView.addChangingListener(new SalaryValueChangeListener(ghostJobSearchActivity));
		wheelView.addChangingListener(new SalaryWheelChangeListener(ghostJobSearchActivity, wheelView));
		wheelView.addClickingListener(new SalaryWheelClickListener(ghostJobSearchActivity));
		wheelView.addScrollingListener(new SalaryWheelScrollListener(ghostJobSearchActivity, wheelView));
		
		// Must come before setContentView, as in the other two dialogs.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(rootView,
				new LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT));
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.addressDialogAnim);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.FILL_PARENT;
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Returns the job title view found in init; this and the two getters below return null before
	 * init runs.
	 */
	public static TextView getTitleText(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.titleText;
	}

	public static TextView getRightText(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.rightText;
	}



	public static TextView getSubtitleText(GHOSTJobSearchActivity activity) {
		return activity.subtitleText;
	}
	
	/**
	 * Sets the text and color, then replays the shared slide-and-fade animation on that view;
	 * activity is needed only for its slideAnimation.
	 */
	public static void updateTextWithAnimation(GHOSTJobSearchActivity activity, TextView textView, String text, int color){
		textView.setText(text);
		textView.setTextColor(color);
		textView.startAnimation(activity.slideAnimation);
	}




	/**
	 * Null until showAddressDialog has run at least once.
	 */
	public static Dialog getAddressDialog(GHOSTJobSearchActivity activity) {
		return activity.addressDialog;
	}

	public static ListView getProvinceList(GHOSTJobSearchActivity activity) {
		return activity.provinceList;
	}

	public static ListView getCityList(GHOSTJobSearchActivity activity) {
		return activity.cityList;
	}

	public static boolean getInCityPage(GHOSTJobSearchActivity activity) {
		return activity.inCityPage;
	}

	/**
	 * Resets the flag without the slide animation that dealSecond plays.
	 */
	public static void clearInCityPage(GHOSTJobSearchActivity activity) {
		activity.inCityPage = false;
	}

	/**
	 * Raw List stored by reference, not copied, so later changes to the caller's list show up the
	 * next time the address dialog is built.
	 */
	public static void setAddressItems(GHOSTJobSearchActivity activity,
			List addressItems) {
		activity.addressItems = addressItems;
	}

	public static List getAddressItems(GHOSTJobSearchActivity activity) {
		return activity.addressItems;
	}

	public static AddressResp getAddressResp(GHOSTJobSearchActivity activity) {
		return activity.addressResp;
	}

	public static void setSelectedCity(GHOSTJobSearchActivity activity, String selectedCity) {
		activity.selectedCity = selectedCity;
	}

	public static String getSelectedCity(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.selectedCity;
	}

	public static String getCityId(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.cityId;
	}

	public static void setCategoryName(GHOSTJobSearchActivity activity, String categoryName) {
		activity.categoryName = categoryName;
	}

	public static String getCategoryName(GHOSTJobSearchActivity activity) {
		return activity.categoryName;
	}
	
	/**
	 * Holds the parsed waiting-work reply; inside this class only this setter assigns it.
	 */
	public static void setWaitingWorkResp(GHOSTJobSearchActivity activity, WaittingWorkResp bean) {
		activity.waitingWorkResp = bean;
	}

	public static WaittingWorkResp getWaitingWorkResp(
			GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.waitingWorkResp;
	}

	public static void setAddressDetailResp(GHOSTJobSearchActivity activity, AddressResp addressResp) {
		activity.addressDetailResp = addressResp;
	}

	public static AddressResp getAddressDetailResp(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.addressDetailResp;
	}

	/**
	 * Returns the single controller built with the activity, the one dealSecond callers can pass
	 * in.
	 */
	public static AnimationController getAnimationController(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.animationController;
	}

	/**
	 * Same as the other reply fields: only setFastWorkResp assigns it.
	 */
	public static FastGetWorkResp getFastWorkResp(GHOSTJobSearchActivity activity) {
		return activity.fastWorkResp;
	}

	public static void setFastWorkResp(GHOSTJobSearchActivity ghostJobSearchActivity,
			FastGetWorkResp bean) {
		ghostJobSearchActivity.fastWorkResp = bean;
	}

	/**
	 * Each handler getter returns the instance created with the activity, never a new one.
	 */
	public static Handler getAddressHandler(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.addressHandler;
	}
	
	public static Handler getWaitingWorkHandler(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.waitingWorkHandler;
	}

	public static Handler getFastWorkHandler(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.fastWorkHandler;
	}

	public static Handler getCategoryHandler(GHOSTJobSearchActivity ghostJobSearchActivity) {
		return ghostJobSearchActivity.categoryHandler;
	}

	/**
	 * Supplies the job_search layout; init looks its views up in this layout, so it must be set
	 * before init runs or those lookups return null.
	 */
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.job_search);
	}
}

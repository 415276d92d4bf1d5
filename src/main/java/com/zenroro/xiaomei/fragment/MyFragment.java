/*
 * Shows the job seeker's "me" page: the user's name and avatar, the unread-message and resume
 * flags, and a set of entries that open other screens. Profile data comes from the getUserIndexV2
 * response. onActivityCreated first reads it from mCache and otherwise requests it, and the reply
 * reaches handler, which caches it and calls addData to fill the views and copy the profile into
 * shared preferences. onResume refetches on every resume after the first and switches between the
 * logged-in header and the login button. When the user is logged out and no uid is stored,
 * onResume asks getUid, and handlerUid stores the returned uid. The views bound in initView exist
 * before addData or onResume touch them, because onCreateView runs before onActivityCreated and
 * onResume.
 */
package com.zenroro.xiaomei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.CollectActivity;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.InterviewListActivity;
import com.zenroro.xiaomei.InviteFragmentActivty;
import com.zenroro.xiaomei.MessageListActtivity;
import com.zenroro.xiaomei.MyTopicListActtivity;
import com.zenroro.xiaomei.PreviewResumeActivity;
import com.zenroro.xiaomei.RecentlyViewListActtivity;
import com.zenroro.xiaomei.SettingActivity;
import com.zenroro.xiaomei.TaskActivity;
import com.zenroro.xiaomei.UserWalletFragmentActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UserHomeItem;
import com.zenroro.xiaomei.bean.UserIndexResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 求职者“我”页面
 */
public class MyFragment extends SuperFragment{
	/** 顶部TextView相关 */
	private TextView tvTop;
	private TextView tvRight;
	private TextView tvUserName;
	private TextView tvMyTopic;
	private TextView tvResume;

	private ImageView ivResumeFlag;
	private ImageView ivMessageFlag;
	private ImageView ivUserLogo;
	private ImageView ivUserBg;
	
	private static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp.jpg";//temp file
	public List<UserHomeItem> list;
	private DisplayImageOptions options;    // 设置图片下载期间显示的图片
	private RelativeLayout rlUserLogoTemp;
	private int marginLeft;
	/**
	 * Stays true until the end of the first onResume, so that first resume does not send a second
	 * getUserIndexV2 request right after onActivityCreated has already loaded from the cache or
	 * the network.
	 */
	private boolean isFirstLoad=true;
	
	/**
	 * Latest user index response, taken from the cache or from handler; it stays null until one
	 * arrives, which the 我的简历 click checks before using it.
	 */
	private UserIndexResp userIndexResp;
	
	@Override
	public void onSaveInstanceState(Bundle outState){
        // Marks the fragment visible to the user and adds a constant key/value pair to the bundle
        // before the superclass writes its own state.
        setUserVisibleHint(true);
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", 
				    "WORKAROUND_FOR_BUG_19917_VALUE");
	    super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CurrentBottomState.changeBottomButtonsState(activity, 3);//将求职者【我】按钮点亮
		//options有两个功能，一是当所加载的图片不能显示时候的默认图，二是设置图像缓存
		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.logo_default_company)
			.showImageForEmptyUri(R.drawable.logo_default_company)
			.showImageOnFail(R.drawable.logo_default_company)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.build();
		// Takes half the screen width, subtracts 65 dp and halves again. On a 1080 px wide screen
		// where 65 dp is 195 px, this gives 540, then (540 - 195) / 2 = 172.5, which truncates to
		// 172.
		marginLeft=(int) (ScreenInfo.getScreenInfo(activity).widthPixels*1.0/2);
		marginLeft=(int) ((marginLeft-Common.dip2px(context, 65))*1.0/2);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Shows the host activity's bottomList view each time this fragment's activity is created.
		activity.findViewById(R.id.bottomList).setVisibility(View.VISIBLE);
		//异步下载用户中心数据
		if(SharedPreferenceUtil.isLogin(context)){
			// A cache hit fills the page at once with no network call; only a miss posts the
			// request, whose reply goes to handler. Logged-out users get neither path here.
			userIndexResp=(UserIndexResp) mCache.getAsObject("userIndexResp");
			if(userIndexResp!=null){
				addData();
			}else{
				CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/User/getUserIndexV2", 
						map, context, handler, UserIndexResp.class);
			}
		}
	}
	/**
	 * 显示我的页面
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.home_fragment, container,false);
		initView();
		return view;
	}
	
	/**
	 * 非首次展开此界面的时候刷新获取用户的数据
	 */
	@Override
	public void onResume() {
		super.onResume();
		try{
			//判断用户是否登录
			if(SharedPreferenceUtil.isLogin(context)){
				view.findViewById(R.id.btnLogin).setVisibility(View.GONE);
				rlUserLogoTemp.setVisibility(View.VISIBLE);
				// Refresh only on later resumes; the first resume relies on the load already done
				// in onActivityCreated.
				if(!isFirstLoad){
					CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/User/getUserIndexV2", 
							map, context, handler, UserIndexResp.class);
				}
				String urlString=SharedPreferenceUtil.getInfoString(activity, "");
				// An empty stored value hides the background image; a non-empty one is loaded as
				// its URL.
				if(!TextUtils.isEmpty(urlString)){
					imageLoader.displayImage(urlString, ivUserBg);
					ivUserBg.setVisibility(View.VISIBLE);
				}else{
					ivUserBg.setVisibility(View.GONE); 
				}
			}else{
				view.findViewById(R.id.btnLogin).setVisibility(View.VISIBLE);
				rlUserLogoTemp.setVisibility(View.GONE);
				// A uid is requested only when none is stored. The logged-out getUserIndexV2
				// refresh sits inside the same check, so it is skipped once a uid exists.
				if(TextUtils.isEmpty(SharedPreferenceUtil.getInfoString(context, "uid"))){
					CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/User/getUid", new LinkedHashMap<String,String>(), 
							context, handlerUid, BaseBean.class);
					if(!isFirstLoad){
						CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/User/getUserIndexV2", 
								map, context, handler, UserIndexResp.class);
					}
				}
			}
			
			// If an exception is thrown before this point, the flag stays true and the next resume
			// also skips the refresh.
			isFirstLoad=false;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 处理网络请求返回的实体对象UserIndexResp
	 */ 
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try{
				// Success code 1 caches the response under the key onActivityCreated reads, with
				// lifetime 24*60*60 = 86400, and then fills the views. Code 8 clears stored user
				// data, resets the unread count to "0" and hides both flags, leaving the name and
				// avatar as they were. Any other code shows the server's error text. A null or
				// wrong-typed msg.obj ends in the catch.
				userIndexResp=(UserIndexResp) msg.obj;
				if(userIndexResp.success==1){
					mCache.put("userIndexResp", userIndexResp, 24*60*60);
					addData();
				}else if(userIndexResp.success==8){
					// 清除用户数据
					Utility.cleanUserData(context, imageLoader, mCache);
					SharedPreferenceUtil.putInfoString(context, "bottomMessageCount", "0");// 未读消息数量
					ivMessageFlag.setVisibility(View.GONE); // 消息提醒
					ivResumeFlag.setVisibility(View.GONE);	// 简历隐藏提醒
				}else{				
					MentionUtil.showToast(activity, userIndexResp.error);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	
	private Handler handlerUid = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Stores the returned uid and clears checkcode only when a reply arrived and the user
			// is still logged out at that moment. A login completed while the request was pending
			// is therefore left untouched.
			BaseBean result=(BaseBean) msg.obj;
			if(result!=null&&!SharedPreferenceUtil.isLogin(context)){
				SharedPreferenceUtil.putInfoString(context, "checkcode", "");
				SharedPreferenceUtil.putInfoString(context, "uid", result.uid);
			}
		}
	};
	/**
	 * 添加数据到控件上
	 */
	private void addData(){
		// Needs userIndexResp with non-null list and list.company. It is called from handler after
		// code 1 and from onActivityCreated on a cache hit, and in both cases it switches the
		// header to the logged-in layout.
		view.findViewById(R.id.btnLogin).setVisibility(View.GONE);
		rlUserLogoTemp.setVisibility(View.VISIBLE);
		tvUserName.setText(userIndexResp.list.company.true_name);
		imageLoader.displayImage(userIndexResp.list.company.logo, ivUserLogo, options);// 显示用户头像
		// Each profile field is written to preferences under its own user_ key, replacing any
		// value left by an earlier response.
		SharedPreferenceUtil.putInfoString(activity, "user_name", userIndexResp.list.company.true_name);// 保存用户信息
		SharedPreferenceUtil.putInfoString(activity, "user_gender", userIndexResp.list.company.gender);
		SharedPreferenceUtil.putInfoString(activity, "user_birthday", userIndexResp.list.company.birthday);
		SharedPreferenceUtil.putInfoString(activity, "user_logo", userIndexResp.list.company.logo);
		SharedPreferenceUtil.putInfoString(activity, "user_age", userIndexResp.list.company.age);
		SharedPreferenceUtil.putInfoString(context, "bottomMessageCount", userIndexResp.list.company.messageCount+"");// 未读消息数量，底部显示在【消息】按钮
		// Only the exact string "0" hides the message flag; any other value, including an empty
		// string, shows it.
		if(userIndexResp.list.company.messageCount.equals("0")){
			ivMessageFlag.setVisibility(View.GONE); // 消息提醒
		}else{
			ivMessageFlag.setVisibility(View.VISIBLE); // 消息提醒
		}
		// Looks for the first entry titled "我的简历". An is_light of 1 hides the resume flag and any
		// other value shows it. If no entry has that title, the flag keeps its previous
		// visibility.
		for(int i=0;i<userIndexResp.list.list.size();i++){
			if(userIndexResp.list.list.get(i).title.equals("我的简历")){
				if(userIndexResp.list.list.get(i).is_light==1){
					ivResumeFlag.setVisibility(View.GONE);// 简历隐藏提醒
				}else{
					ivResumeFlag.setVisibility(View.VISIBLE);// 简历隐藏提醒
				}
				break;
			}
		}
	}
	
	/**
	 * 显示求职者“我”页面的初始控件
	 */
	private void initView() {
		tvTop=(TextView) view.findViewById(R.id.tvTop);
		tvTop.setText("我的小美 ");
		ivUserLogo=(ImageView) view.findViewById(R.id.ivUserLogo);
		tvRight=(TextView) view.findViewById(R.id.tvRight);
		// The 设置 text starts hidden, so its listener can fire only if something later makes it
		// visible.
		tvRight.setVisibility(View.GONE);
		tvRight.setText("设置");
		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(context, SettingActivity.class);// 转到设置界面
				startActivity(intent);
			}
		});
		
		ivMessageFlag=(ImageView) view.findViewById(R.id.ivMessageFlag);
		ivResumeFlag=(ImageView) view.findViewById(R.id.ivResumeFlag);
		ivUserBg=(ImageView) view.findViewById(R.id.ivUserBg);
		tvUserName=(TextView) view.findViewById(R.id.tvUserName);
		tvMyTopic=(TextView) view.findViewById(R.id.tvMyTopic);
		tvResume=(TextView) view.findViewById(R.id.tvResume);
		rlUserLogoTemp=(RelativeLayout) view.findViewById(R.id.rlUserLogoTemp);

		// Each entry below checks login when clicked, not when bound, so a login finished after
		// initView takes effect. A logged-out click opens CheckCodeLoginActivity with an extra
		// named after the intended screen and a numeric string value; 邀请好友 and 小美帮 pass no extra.
		ivUserLogo.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				if(SharedPreferenceUtil.isLogin(context)){// 判断用户是否已登录
					Intent intent=new Intent(context, AcountActivity.class);// 转到账户界面
					startActivity(intent);
				}else{
					Intent intent=new Intent(context, CheckCodeLoginActivity.class);
					intent.putExtra("AcountActivity", "3");
					startActivity(intent);
				}
			}
		});
		
		// 点击“消息”链接
		view.findViewById(R.id.llMessage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SharedPreferenceUtil.isLogin(context)){
					Intent intent = new Intent(activity, MessageListActtivity.class);// 转到消息列表Activity
					startActivity(intent);
				}else{
					Intent intent=new Intent(context, CheckCodeLoginActivity.class);
					intent.putExtra("MessageListActtivity", "4");
					startActivity(intent);
				}
			}
		});
		
		// 点击“登录”链接
		view.findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context, CheckCodeLoginActivity.class); // 转到登录界面
				startActivity(intent);
			}
		});
		
		// 点击“预约面试”按钮连接
		view.findViewById(R.id.llAppointMentInterview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SharedPreferenceUtil.isLogin(context)){ //判断是否已登录
					Intent intent = new Intent(activity, InterviewListActivity.class);// 转到面试列表Activity
					startActivity(intent);
				}else{
					Intent intent=new Intent(context, CheckCodeLoginActivity.class);
					intent.putExtra("InterviewListActivity", "5");
					startActivity(intent);
				}				
			}
		});
		
		// 点击“我的话题”按钮连接
		view.findViewById(R.id.llMyTopic).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SharedPreferenceUtil.isLogin(context)) { // 判断是否已登录
					Intent intent = new Intent(activity, MyTopicListActtivity.class);// 转到话题列表Activity
					startActivity(intent);
				} else {
					Intent intent=new Intent(context, CheckCodeLoginActivity.class);
					intent.putExtra("MyTopicListActtivity", "6");
					startActivity(intent);
				}
			}
		});

		// 点击"我的钱包"
		view.findViewById(R.id.rlUserMoney).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SharedPreferenceUtil.isLogin(context)) { // 判断是否已登录
					Intent intent=new Intent(activity, UserWalletFragmentActivity.class);
					// This entry and 邀请好友 start their screen through the host activity instead of
					// the fragment's own startActivity.
					activity.startActivity(intent);
				} else {
					Intent intent=new Intent(context, CheckCodeLoginActivity.class);
					intent.putExtra("UserWalletFragmentActivity", "7");
					startActivity(intent);
				}
			}
		});
		
		// 点击“我的简历”
		view.findViewById(R.id.llMyResume).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(SharedPreferenceUtil.isLogin(context)){ // 判断是否已登录
					// If the user is logged in but no response has arrived yet, the click does
					// nothing. An is_in of 1 opens the resume preview; any other value opens the
					// personal-info input screen.
					if(userIndexResp!=null&&userIndexResp.list!=null){
						if(userIndexResp.list.company.is_in == 1){  
							Intent intent = new Intent(activity, PreviewResumeActivity.class);// 转到预览简历Activity
							startActivity(intent);
						}else{
							 Intent intent=new Intent(activity,InputPersonalInfoFromHomeActivity.class);
							startActivity(intent);
						}
					}
				}else{
					// Logged out: both possible target names are passed, and is_in is added only
					// when a response is already known.
					Intent intent=new Intent(context, CheckCodeLoginActivity.class);
					intent.putExtra("PreviewResumeActivity", "8");
					intent.putExtra("InputPersonalInfoFromHomeActivity", "9");
					if(userIndexResp!=null&&userIndexResp.list!=null){
						intent.putExtra("is_in", userIndexResp.list.company.is_in);
					}
					startActivity(intent);
				}
			}
		});
		
		// 点击“我的收藏”
		view.findViewById(R.id.llFavorite).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(SharedPreferenceUtil.isLogin(context)){ // 判断是否已登录
					Intent intent = new Intent(activity, CollectActivity.class);// 转到我的收藏Activity
					startActivity(intent);
				}else{
					Intent intent=new Intent(context, CheckCodeLoginActivity.class);
					intent.putExtra("CollectActivity", "10");
					startActivity(intent);
				}
			}
		});
			    
		// 点击“最近浏览”
		view.findViewById(R.id.llHistory).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(SharedPreferenceUtil.isLogin(context)){ // 判断是否已登录
					Intent intent = new Intent(activity, RecentlyViewListActtivity.class);// 转到最近浏览列表Activity
					startActivity(intent);
				} else {
					Intent intent=new Intent(context, CheckCodeLoginActivity.class);
					intent.putExtra("RecentlyViewListActtivity", "11");
					startActivity(intent);
				}
			}
		});

		// 点击"邀请好友"
		view.findViewById(R.id.llInvite).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(SharedPreferenceUtil.isLogin(context)){
					Intent intent=new Intent(activity, InviteFragmentActivty.class);
					activity.startActivity(intent);
				}else{
					Intent intent=new Intent(context, CheckCodeLoginActivity.class);
					startActivity(intent);
				}				
			}
		});

		// 点击"小美帮"
		view.findViewById(R.id.llTask).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(SharedPreferenceUtil.isLogin(context)){
					Intent intent = new Intent(activity, TaskActivity.class);// 转到小美帮Activity
					startActivity(intent);
				}else{
					Intent intent = new Intent(context, CheckCodeLoginActivity.class);// 转到登录界面
					startActivity(intent);
				}
			}
		});
	}
	
	@Override
	public void onHiddenChanged(boolean hidden){
		super.onHiddenChanged(hidden);
		// Hiding does nothing. When the fragment is shown again, bottom button 3 is re-lit as in
		// onCreate, because onCreate does not run again for a fragment that was only hidden.
		if (hidden) {
			return;
		}
		CurrentBottomState.changeBottomButtonsState(activity,3);
	}
	
}

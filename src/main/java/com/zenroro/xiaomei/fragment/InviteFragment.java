/*
 * Shows the invitation screen: onCreateView inflates the layout, caches its text views and button,
 * and wires click listeners that each receive this fragment. Every onResume posts a request for
 * invitation info naming invitationHandler, so the figures are fetched again each time the screen
 * comes back. The static accessors let those listener and handler classes read the cached views,
 * store the InvitationInfoResp and reach the dialog. showResumeDialog builds a full-screen prompt
 * and keeps it in resumeDialog so getResumeDialog can reach it later.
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
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.InvitationInfoResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.CurrentBottomState;

import unnamed.InviteInfoHandler;
import unnamed.InviteRulesClickListener;
import unnamed.BackClickListener3;
import unnamed.InviteCodeClickListener;
import unnamed.InvitePersonClickListener;
import unnamed.InvitePreviewClickListener;
import unnamed.DialogBackKeyListener;

public class InviteFragment extends SuperFragment{

	@SuppressWarnings("unused")
	private Handler invitationHandler = new InviteInfoHandler(this);
	private TextView countView;
	private TextView companyView;
	private TextView scoreView;
	private TextView levelView;
	private TextView inviteView;
	private TextView rateView;
	private TextView pointsView;
	private TextView titleView;
	private ImageView addImageView;
	private BootstrapButton inviteButton;
	/**
	 * Null until setInvitationInfo is called, so callers of getInvitationInfo can receive null.
	 */
	private InvitationInfoResp invitationInfo;
	/**
	 * Replaced on each showResumeDialog call, so getResumeDialog returns only the most recently
	 * built dialog.
	 */
	private Dialog resumeDialog;
	
	/**
	 * These static accessors take the fragment as an argument and expose its private fields to the
	 * listener and handler classes that are built with it.
	 */
	public static TextView getCountView(InviteFragment inviteFragment) {
		return inviteFragment.countView;
	}
	public static TextView getCompanyView(InviteFragment inviteFragment) {
		return inviteFragment.companyView;
	}
	public static TextView getRateView(InviteFragment inviteFragment) {
		return inviteFragment.rateView;
	}

	public static TextView getScoreView(InviteFragment inviteFragment) {
		return inviteFragment.scoreView;
	}

	public static TextView getLevelView(InviteFragment inviteFragment) {
		return inviteFragment.levelView;
	}

	public static TextView getInviteView(InviteFragment inviteFragment) {
		return inviteFragment.inviteView;
	}
	
	public static InvitationInfoResp getInvitationInfo(InviteFragment inviteFragment) {
		return inviteFragment.invitationInfo;
	}

	public static void setInvitationInfo(InviteFragment inviteFragment, InvitationInfoResp invitationInfo) {
		inviteFragment.invitationInfo = invitationInfo;
	}

	public static BootstrapButton getInviteButton(InviteFragment inviteFragment) {
		return inviteFragment.inviteButton;
	}

	public static Dialog getResumeDialog(InviteFragment inviteFragment) {
		return inviteFragment.resumeDialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs on each creation of this fragment and updates the bottom buttons through the
		// hosting activity, passing 1 as given.
		CurrentBottomState.changeBottomButtonsState(activity, 1);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		// Makes msg_fragment visible on every change, whether the fragment is being hidden or
		// shown, since the hidden flag is not checked.
		activity.findViewById(R.id.msg_fragment).setVisibility(View.VISIBLE);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view to
		// container itself; the result also goes into the inherited view field.
		view = inflater.inflate(R.layout.invite_sign_up, container,false);
		titleView = (TextView) view.findViewById(R.id.tv_page_title);
		titleView.setText("邀请");
		addImageView = (ImageView) view.findViewById(R.id.btn_back);
		addImageView.setVisibility(View.VISIBLE);
		inviteView = (TextView) view.findViewById(R.id.tv_rightbtn);
		inviteView.setVisibility(View.VISIBLE);
		// The right-hand text in the title bar opens the rules through this listener.
		inviteView.setOnClickListener(new InviteRulesClickListener(this));
		countView = (TextView) view.findViewById(R.id.text_sign_up_quantity);
		inviteButton = (BootstrapButton) view.findViewById(R.id.btn_invite_citation_code);
		companyView = (TextView) view.findViewById(R.id.text_company_name);
		scoreView = (TextView) view.findViewById(R.id.text_sign_up_result);
		levelView = (TextView) view.findViewById(R.id.text_reward_level_description);
		rateView = (TextView) view.findViewById(R.id.text_online_score);
		pointsView = (TextView) view.findViewById(R.id.text_points_quantity);
		addImageView.setOnClickListener(new BackClickListener3(this));
		// Looks up the same button already held in inviteButton and attaches the invite-code
		// listener to it.
		view.findViewById(R.id.btn_invite_citation_code).setOnClickListener(new InviteCodeClickListener(this));
		view.findViewById(R.id.btn_my_sign_up_page).setOnClickListener(new InvitePersonClickListener(this));
		return view;
	}

	public static void showResumeDialog(final InviteFragment fragment) {
		// Static and given the fragment, whose activity must be non-null because both the inflater
		// and the dialog come from it.
		LayoutInflater inflater = fragment.activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.recommend_resume_find_or_fail, null);
		fragment.resumeDialog = new Dialog(fragment.activity, R.style.FullHeightDialog);
		final TextView name = (TextView) view.findViewById(R.id.tv_page_title);
		name.setText("提示");
		final TextView description = (TextView) view.findViewById(R.id.text_job_title_or_description);
		// Tells the user their resume must be completed before they can invite friends; the button
		// below is relabelled to match.
		description.setText("必须完善个人简历才能邀请朋友");
		BootstrapButton button = (BootstrapButton) view.findViewById(R.id.btn_recommend_via_wechat);
		button.setText("立即完善");
		view.findViewById(R.id.btn_recommend_via_wechat).setOnClickListener(new InvitePreviewClickListener(fragment));
		// Key presses on the dialog, such as Back, go to a listener that holds this fragment.
		fragment.resumeDialog.setOnKeyListener(new DialogBackKeyListener(fragment));
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been added.
		fragment.resumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		fragment.resumeDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		Window window = fragment.resumeDialog.getWindow();
		window.setWindowAnimations(R.style.AnimationFade);
		WindowManager.LayoutParams wl = window.getAttributes();
		// 宽度不用留边  
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// Together with the MATCH_PARENT content params above, this makes the dialog fill the
		// whole screen.
		wl.height = ViewGroup.LayoutParams.MATCH_PARENT;

		// 设置显示位置
		fragment.resumeDialog.onWindowAttributesChanged(wl);
		// 设置点击外围消散  
		fragment.resumeDialog.setCanceledOnTouchOutside(true);
		fragment.resumeDialog.show();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, not only the first, so the figures are refetched on return; map
		// and context come from SuperFragment and are sent as they are.
		CommonController.getInstance().postNoProgressDialog("https://api.app.example/User/getMyInvitationInfoV2", map, context,
				invitationHandler, InvitationInfoResp.class);
	}
}

/*
 * Hosts a two-page ViewPager of topic lists under a title bar with a publish action, two tab
 * labels and a sliding cursor image. The code treats page 0 as the new list and page 1 as the hot
 * list. onCreateView binds the views, and onActivityCreated then sets up the cursor geometry, tab
 * listeners and pager adapter, so it depends on view already existing. Listener and adapter
 * classes share this fragment's private state through static accessors that take the instance as
 * first argument. Results from launched screens refresh or remove items in one list and switch to
 * that list's page.
 */
package com.zenroro.xiaomei.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.TopicDetailData;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.view.TopicHotView;
import com.zenroro.xiaomei.view.TopicNewView;

import unnamed.TopicPageChangeListener;
import unnamed.TopicTabFirstClickListener;
import unnamed.TopicTabSecondClickListener;
import unnamed.TopicPostClickListener;
import unnamed.TopicPagerAdapter;

public class TopicListFragment extends SuperFragment {
	private String titleString;
	private String defaultTopicId;
	/**
	 * Static accessors like this let listener and adapter classes outside this class read and
	 * write a given instance's private fields.
	 */
	public static String getTitle(TopicListFragment instance) {
		return instance.titleString;
	}
	public static String getDefaultTopicId(TopicListFragment instance) {
		return instance.defaultTopicId;
	}
	private TextView titleText;
	private ViewPager viewPager;
	public static ViewPager getViewPager(TopicListFragment instance) {
		return instance.viewPager;}
	private ImageView cursorImage; // 动画图片
	/**
	 * Cursor geometry in pixels, set in onActivityCreated: cursorOffset centers the cursor within
	 * half the screen width, and cursorStep is the distance between the two tab positions.
	 */
	private int cursorPosition, cursorStep, cursorWidth, cursorOffset;
	public static int getCursorPosition(TopicListFragment instance) {
		return instance.cursorPosition;}
	public static void setCursorPosition(TopicListFragment instance, int position) {
		instance.cursorPosition=position;}
	public static int getCursorStep(TopicListFragment instance) {
		return instance.cursorStep;}
	public static int getCursorOffset(TopicListFragment instance) {
		return instance.cursorOffset;}
	private View hotTab, newTab;
	public static View getHotTab(TopicListFragment instance) {
		return instance.hotTab;}
	public static View getNewTab(TopicListFragment instance) {
		return instance.newTab;}
	public static void setHotTab(TopicListFragment instance, View v) {
		instance.hotTab=v;}
	public static void setNewTab(TopicListFragment instance, View v) {
		instance.newTab=v;}
	private TopicPagerAdapter pagerAdapter;
	private TextView publishText;
	private TopicHotView hotView;
	public static TopicHotView getHotView(TopicListFragment instance) {
		return instance.hotView;	}
	public static void setHotView(TopicListFragment instance, TopicHotView tv) {
		instance.hotView=tv;	}
	private TopicNewView newView;
	public static TopicNewView getNewView(TopicListFragment instance) {
		return instance.newView;	}
	public static void setNewView(TopicListFragment instance, TopicNewView tv) {
		instance.newView=tv;	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 21 carries an edited TopicDetailData. A from extra equal to topic_hot
		// updates the hot list and shows page 1, and any other or missing value updates the new
		// list and shows page 0.
		if (resultCode == 21) {
			String from = data.getStringExtra("from");
			TopicDetailData detail = (TopicDetailData) data.getSerializableExtra("TopicDetailData");
			if (!TextUtils.isEmpty(from) && from.equals("topic_hot")) {
				hotView.refeshView(detail);
				viewPager.setCurrentItem(1);
			} else {
				newView.refeshView(detail);
				viewPager.setCurrentItem(0);
			}
		}
		else if (resultCode == 22) {
			String from = data.getStringExtra("from");
			int currentPosition = data.getIntExtra("currentPosition", 0);
			if (!TextUtils.isEmpty(from) && from.equals("topic_hot")) {
				hotView.removeTopic(currentPosition);
				viewPager.setCurrentItem(1);
			} else {
				newView.removeTopic(currentPosition);
				viewPager.setCurrentItem(0);
			}
		}
		else if (resultCode == 23) {
			// Result code 23 reloads the new list without a detail object and returns to page 0.
			// Any other result code changes nothing.
			newView.refeshView();
			viewPager.setCurrentItem(0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is stored in the inherited view field, which onActivityCreated and selectTab
		// later search with findViewById.
		view = inflater.inflate(R.layout.normal_title_viewpager_layout, container, false);
		titleString = "生活圈";
		defaultTopicId = "10000";
		titleText = (TextView) view.findViewById(R.id.commonTopBarTitle);
		publishText = (TextView) view.findViewById(R.id.commonTopBarPublish);
		titleText.setText(titleString);
		publishText.setText("发表");
		viewPager = (ViewPager) view.findViewById(R.id.pagerViewer);
		publishText.setOnClickListener(new TopicPostClickListener(this));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		cursorImage = (ImageView) view.findViewById(R.id.cursor);
		// Worked example: with a 1080-pixel-wide screen and a 100-pixel cursor bitmap,
		// cursorOffset is (540 - 100) / 2 = 220 and cursorStep is 220 * 2 + 100 = 540, exactly one
		// half-screen tab width.
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.normal_tab_bar_cursor).getWidth();
		cursorOffset = (ScreenInfo.getScreenInfo(activity).widthPixels / 2 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		// Shifts the cursor image right by cursorOffset so it starts centered under the first tab.
		// Animations from slideCursor apply on top of this.
		matrix.postTranslate(cursorOffset, 0);
		cursorImage.setImageMatrix(matrix);
		cursorStep = cursorOffset * 2 + cursorWidth;
		view.findViewById(R.id.commonTopBarNew).setOnClickListener(new TopicTabFirstClickListener(this));
		view.findViewById(R.id.commonTopBarHot).setOnClickListener(new TopicTabSecondClickListener(this));
		pagerAdapter = new TopicPagerAdapter(this, (byte) 0);
		// A limit of 2 keeps both pages alive off screen, so neither page's view is destroyed
		// while the other is shown.
		viewPager.setOffscreenPageLimit(2);
		selectTab(0);
		viewPager.setOnPageChangeListener(new TopicPageChangeListener(this));
		pagerAdapter = new TopicPagerAdapter(this, (byte) 0);
		viewPager.setAdapter(pagerAdapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CurrentBottomState.changeBottomButtonsState(activity, 3);
	}

	/**
	 * Only indices 0 and 1 recolor the tabs. Any other value leaves both labels unchanged.
	 */
	private void selectTab(int index) {
		switch (index) {
		case 0:
			((TextView) view.findViewById(R.id.commonTopBarNew)).setTextColor(getResources().getColor(R.color.selected_bottom_button));
			((TextView) view.findViewById(R.id.commonTopBarHot)).setTextColor(getResources().getColor(R.color.unselected_bottom_button));
			break;
		case 1:
			((TextView) view.findViewById(R.id.commonTopBarNew)).setTextColor(getResources().getColor(R.color.unselected_bottom_button));
			((TextView) view.findViewById(R.id.commonTopBarHot)).setTextColor(getResources().getColor(R.color.selected_bottom_button));
			break;
		}
	}
	public static void selectTab(TopicListFragment instance, int index) {
		instance.selectTab(index);
	}
	/**
	 * Moves the cursor horizontally from start to end pixels over 200 ms, relative to its laid-out
	 * position. setFillAfter keeps it at end afterwards, so a later call whose start differs makes
	 * it jump first.
	 */
	public static void slideCursor(TopicListFragment instance, final float start, int end) {
		TranslateAnimation animation = new TranslateAnimation(start, end, 0, 0);
		animation.setDuration(200);
		animation.setFillAfter(true);
		instance.cursorImage.startAnimation(animation);
	}
}

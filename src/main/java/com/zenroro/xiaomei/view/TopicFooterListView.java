/*
 * Extends ListView so each constructor inflates common_topic_footer_view and adds it once as a
 * footer, held in view so that callers can collapse it with hideFooterView and bring it back with
 * showFooterView.
 */
package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.x.R;

/**
 * 带有底部Footerview的ListView，可显示或隐藏Footerview
 */
public class TopicFooterListView extends ListView {

	private Context context;
	private View view;
	
	public TopicFooterListView(Context context) {
		super(context);
		this.context = context;
		// The context is cast to Activity to reach its layout inflater, so creating this view with
		// any other kind of Context throws ClassCastException.
		view = ((Activity) context).getLayoutInflater().inflate(
				R.layout.common_topic_footer_view, null);
		addFooterView(view);
	}

	public TopicFooterListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		view = ((Activity) context).getLayoutInflater().inflate(
				R.layout.common_topic_footer_view, null);
		addFooterView(view);
	}

	public TopicFooterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		view = ((Activity) context).getLayoutInflater().inflate(
				R.layout.common_topic_footer_view, null);
		addFooterView(view);
	}
	
	/**
	 * @Function: 隐藏Footerview
	 */
	public void hideFooterView(){
		// The footer is set GONE and also given a negative top padding of Common.dip2px(context,
		// 60); showFooterView resets both.
		int realHeight = Common.dip2px(context, 60);
		view.setVisibility(View.GONE);
		view.setPadding(0, -realHeight, 0, 0);
	}
	
	/**
	 * @Function: 显示Footerview
	 */
	public void showFooterView(){
		view.setVisibility(View.VISIBLE);
		view.setPadding(0, 0, 0, 0);
	}
}

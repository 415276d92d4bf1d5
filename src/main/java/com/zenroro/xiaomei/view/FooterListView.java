/*
 * Extends ListView so that each constructor inflates common_footer_view and adds it as the list
 * footer, so the context must be an Activity. changeText swaps the footer text to a no-more-data
 * message, and hideFooterView and showFooterView toggle the footer.
 */
package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.x.R;

/**
 * 底部刷新数据控件
 * */


public class FooterListView extends ListView {

	private View view;
	private Context context;
	
	private TextView tv_footview_text;
	
	public FooterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		
		view = ((Activity) context).getLayoutInflater().inflate(R.layout.common_footer_view, null);
		addFooterView(view);
	}

	public FooterListView(Context context) {
		super(context);		
		this.context = context;
		
		view = ((Activity) context).getLayoutInflater().inflate(R.layout.common_footer_view, null);
		addFooterView(view);
	}

	public FooterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		view = ((Activity) context).getLayoutInflater().inflate(R.layout.common_footer_view, null);
		addFooterView(view);
	}
	
	public void changeText() {
		// Looks the text view up on each call; repeated calls set the same text again.
		tv_footview_text = (TextView)view.findViewById(R.id.tv_footview_text);
		tv_footview_text.setText("没有更多信息了");
	}
	
	public void hideFooterView() {
		//使footview不可见，且不占位置
		int height = Common.dip2px(this.context, 60);
		view.setVisibility(View.GONE);
		// A negative top padding of 60 dip, converted by Common.dip2px, keeps the footer from
		// taking space; showFooterView resets the padding to zero.
		view.setPadding(0, -height, 0, 0);
		
	}
	
	public void showFooterView() {
		view.setVisibility(View.VISIBLE);
		view.setPadding(0, 0, 0, 0);
	}	


}

/*
 * A ListView that inflates one footer row from a layout in each constructor, adds it at once and
 * keeps it in a field so later calls can show, hide, recolor or relabel that same footer. Hiding
 * and showing change both its visibility and its top padding, so each undoes the other.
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

public class FooterListViewWithoutBackground extends ListView {
	private View view;
	private Context context;
	private TextView tv_footview_text;

	/**
	 * Every constructor casts the context to Activity to get its layout inflater, so the view must
	 * be created with an Activity context.
	 */
	public FooterListViewWithoutBackground(Context context) {
		super(context);
		this.context = context;
		view = ((Activity) context).getLayoutInflater().inflate(R.layout.common_footer_view_without_background, null);
		addFooterView(view);
	}

	public FooterListViewWithoutBackground(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		view = ((Activity) context).getLayoutInflater().inflate(R.layout.common_footer_view_without_background, null);
		addFooterView(view);
	}

	public FooterListViewWithoutBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		view = ((Activity) context).getLayoutInflater().inflate(R.layout.common_footer_view_without_background, null);
		addFooterView(view);
	}

	public void hideFooterView() {
		// The footer is set to GONE and also given a negative top padding of 60 dp converted to
		// pixels, so it takes no room; showFooterView resets both.
		int height = Common.dip2px(context, 60.0F);
		view.setVisibility(View.GONE);
		view.setPadding(0, -height, 0, 0);
	}

	public void setFootBackgroundColor(int color) {
		view.setBackgroundColor(color);
	}
	
	/**
	 * Looks up the footer's text view again on each call and replaces its text with a fixed "no
	 * more information" message.
	 */
	public void changeText(){
		tv_footview_text = (TextView)view.findViewById(R.id.tv_footview_text);
		tv_footview_text.setText("没有更多信息了");
	}

	public void showFooterView() {
		view.setVisibility(View.VISIBLE);
		view.setPadding(0, 0, 0, 0);
	}
}

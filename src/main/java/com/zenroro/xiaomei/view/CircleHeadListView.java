/*
 * Extends ListView so that each constructor inflates circle_common_head_view through the
 * Activity's layout inflater and adds it as the list header, so the context must be an Activity.
 * hideHeadView and showHeadView then toggle that same header view, which getHeadView returns.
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
 * 头部刷新数据控件
 * */


public class CircleHeadListView extends ListView {

	private View view;
	private Context context;
	
	//从xml文件构造
	public CircleHeadListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		
		view = ((Activity) context).getLayoutInflater().inflate(R.layout.circle_common_head_view, null);
		addHeaderView(view);
	}

	//代码中new出来
	public CircleHeadListView(Context context) {
		super(context);		
		this.context = context;
		
		view = ((Activity) context).getLayoutInflater().inflate(R.layout.circle_common_head_view, null);
		addHeaderView(view);
	}

	public CircleHeadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		view = ((Activity) context).getLayoutInflater().inflate(R.layout.circle_common_head_view, null);
		addHeaderView(view);
	}
	
	public void hideHeadView() {
		//使headview不可见，且不占位置
		int height = Common.dip2px(this.context, 60);
		view.setVisibility(View.GONE);
		// Besides GONE, a negative top padding equal to 60 dip, converted by Common.dip2px, pulls
		// the header up so it takes no room; showHeadView restores visibility and zero padding.
		view.setPadding(0, -height, 0, 0);
		
	}
	
	public void showHeadView() {
		view.setVisibility(View.VISIBLE);
		view.setPadding(0, 0, 0, 0);
	}
	
	public View getHeadView() {
		return view;
	}	

}

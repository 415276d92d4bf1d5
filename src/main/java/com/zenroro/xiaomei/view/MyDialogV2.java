/*
 * A styled dialog with a title, a body view and two buttons whose click listeners come from the
 * caller. Both constructors only store their arguments. The layout is built in onCreate, which
 * puts the title in place, adds the stored body view to a container in the layout and attaches the
 * confirm and cancel listeners as given. Closing the dialog on a click is therefore left to those
 * listeners.
 */
package com.zenroro.xiaomei.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.x.R;

/**
 * 自定义弹出框（vertical two button）
 */
public class MyDialogV2 extends Dialog {
	Context context;
	String title;
	View view;
	android.view.View.OnClickListener onClickListenerConfirm;
	android.view.View.OnClickListener onClickListenerCancel;

	public MyDialogV2(Context context, String title, View view,
			android.view.View.OnClickListener onClickListenerConfirm,
			android.view.View.OnClickListener onClickListenerCancel) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.title = title;
		this.view = view;
		this.onClickListenerConfirm = onClickListenerConfirm;
		this.onClickListenerCancel = onClickListenerCancel;
	}

	/**
	 * Wraps a plain message in a TextView with the dialog title color, 18sp text and 10/20 pixel
	 * padding, then uses it as the body view.
	 */
	public MyDialogV2(Context context, String title, String message,
			android.view.View.OnClickListener onClickListenerConfirm,
			android.view.View.OnClickListener onClickListenerCancel) {
		super(context, R.style.MyDialog);
		TextView textView = new TextView(context);
		textView.setText(message);
		textView.setTextColor(context.getResources().getColor(
				R.color.dialog_title));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		textView.setPadding(10, 20, 10, 20);
		this.context = context;
		this.title = title;
		this.view = textView;
		this.onClickListenerConfirm = onClickListenerConfirm;
		this.onClickListenerCancel = onClickListenerCancel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_dialog);
		TextView textv_title = (TextView) findViewById(R.id.textv_title);
		textv_title.setText(title);
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.relayout_addview);
		// The body view is added here. A view that already has a parent throws when it is added
		// again, so one body view instance serves only one shown dialog.
		mainLayout.addView(view);
		findViewById(R.id.btnConfirm).setOnClickListener(onClickListenerConfirm);
		findViewById(R.id.btnCancel).setOnClickListener(onClickListenerCancel);
	}
}

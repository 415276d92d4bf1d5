/*
 * A custom-styled dialog with a title, a body view and confirm and cancel buttons. One constructor
 * wraps a plain message in a styled TextView; the other takes any view, and onCreate places either
 * into the dialog layout and wires both buttons to the supplied listeners.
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

public class SplashMyDialog extends Dialog{

	
	Context context;
	String title;
	View view;
	View.OnClickListener onClickListener;
	View.OnClickListener onClickCancelListener;
	
	public SplashMyDialog(Context context, String title, String msg, View.OnClickListener onClickOkListener, View.OnClickListener onClickCancelListener) {
		super(context, R.style.MyDialog);
		TextView tv = new TextView(context);
		tv.setText(msg);
		tv.setTextColor(context.getResources().getColor(R.color.dialog_title));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
		// Padding is given in pixels.
		tv.setPadding(10, 20, 10, 20);
		this.context = context;
		this.title = title;
		this.view = tv;
		this.onClickListener = onClickOkListener;
		this.onClickCancelListener = onClickCancelListener;
	}
	
	public SplashMyDialog(Context context, String title, View view, View.OnClickListener onClickListener, View.OnClickListener onClickCancelListener) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.title = title;
		this.view = view;
		this.onClickListener = onClickListener;
		this.onClickCancelListener = onClickCancelListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_dialog);
		
		TextView textv_title = (TextView)findViewById(R.id.textv_title);
		textv_title.setText(title);
		
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.relayout_addview);  
		// The body view is attached only here, once the dialog is created.
		mainLayout.addView(view);
		
		View tvConfirm = findViewById(R.id.btnConfirm);
		// The buttons only run the supplied listeners; nothing in this class dismisses the dialog.
		tvConfirm.setOnClickListener(onClickListener);
		View tvCancel = findViewById(R.id.btnCancel);
		tvCancel.setOnClickListener(onClickCancelListener);
	}
	
	
}

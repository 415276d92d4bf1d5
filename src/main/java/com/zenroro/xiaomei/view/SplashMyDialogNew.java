package com.zenroro.xiaomei.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * SplashMyDialog with the confirm button alone, for a message the user may not decline.
 */
public class SplashMyDialogNew extends SplashMyDialog {

	public SplashMyDialogNew(Context context, String title, String msg, View.OnClickListener onClickOkListener) {
		super(context, title, msg, onClickOkListener, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById(com.zenroro.xiaomei.x.R.id.btnCancel).setVisibility(View.GONE);
	}
}

package com.zenroro.xiaomei.view;

import android.content.Context;
import android.view.View;

/**
 * The dialog of MyDialogV2 with a message, where cancel only closes the dialog. The confirm
 * listener must dismiss it itself.
 */
public class MyDialog extends MyDialogV2 {

	public MyDialog(Context context, String title, String message,
			View.OnClickListener onClickListenerConfirm) {
		super(context, title, message, onClickListenerConfirm, null);
		onClickListenerCancel = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
	}
}

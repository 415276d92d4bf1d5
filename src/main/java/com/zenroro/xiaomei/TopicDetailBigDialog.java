/*
 * A dialog that shows the dialog_imageloading layout. The public constructor always applies
 * ImageloadingDialogStyle, while the theme-taking constructor is private and can only be used
 * inside this class.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zenroro.xiaomei.x.R;

public class TopicDetailBigDialog extends Dialog {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_imageloading);

	}

	public TopicDetailBigDialog(Context context) {
		super(context, R.style.ImageloadingDialogStyle);
	}

	private TopicDetailBigDialog(Context context, int theme) {
		super(context, theme);
	}

}

/*
 * A CountDownTimer bound to one BootstrapButton. Every tick disables the button and shows the
 * whole seconds left; onFinish restores its text, style and enabled state.
 */
package com.zenroro.xiaomei.util;

import android.app.Activity;
import android.os.CountDownTimer;

import com.beardedhen.androidbootstrap.BootstrapButton;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复可点
 */
public class BootrapCount extends CountDownTimer {
	private final BootstrapButton button;

	public BootrapCount(Activity activity, int millisInFuture, int countDownInterval, BootstrapButton button) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setEnabled(false);
		button.setBootstrapType("inverse");
		// Integer division truncates, so 59500 ms left shows 59.
		button.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}

	@Override
	public void onFinish() {
		button.setText("重新获取验证码");
		button.setBootstrapType("default");
		button.setEnabled(true);
	}
}

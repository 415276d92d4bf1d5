/*
 * Delivers the result of a finished background request to the caller through two handlers bound to
 * the looper of the thread that creates the controller. sendMessageHandler sends a null result to
 * the error handler, which dismisses the progress dialog and shows a network-error toast. A
 * non-null result goes to the success handler, which dismisses the dialog and forwards the object
 * to the caller's own handler. Both handlers carry the context, object and target handler in a
 * MessageMedel.
 */
package com.zenroro.xiaomei.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.util.LoadingViewManager;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.MessageMedel;

/**
 * 业务处理公共类
 */
public class BaseController {
	private Handler errorHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			MessageMedel mm = (MessageMedel) msg.obj;
			LoadingViewManager.dimissProgressDialog(mm.context);
			MentionUtil.showToast(mm.context, "网络异常,请稍后重试");
			
		}

	};

	private Handler successHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			MessageMedel mm = (MessageMedel) msg.obj;
			LoadingViewManager.dimissProgressDialog(mm.context);
			// A fresh Message is built, so the caller's handler finds the parsed object alone in
			// msg.obj.
			Message message = Message.obtain();
			message.obj = mm.o;
			mm.handler.sendMessage(message);
			
		}

	};

	public BaseController() {
		if (errorHandler == null) {
			errorHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					Activity contxt = (Activity) msg.obj;
					contxt.finish();
				}

			};
		}

	}

	private void sendMessage(Context context, Object o, Handler handler) {
		MessageMedel mm = new MessageMedel();
		mm.handler = handler;
		mm.o = o;
		mm.context = context;
		Message msg = Message.obtain();
		msg.obj = mm;
		successHandler.sendMessage(msg);
	}

	private void sendMessage(Context context, Handler handler) {
		MessageMedel mm = new MessageMedel();
		mm.handler = handler;
		mm.context = context;
		Message msg = Message.obtain();
		msg.obj = mm;
		errorHandler.sendMessage(msg);
	}

	public void sendMessageHandler(Object obj, Context context, Handler handler) {
		if (obj == null) {
			// On failure the caller's handler receives no message; the user sees only the toast.
			sendMessage(context, errorHandler);
		} else {
			sendMessage(context, obj, handler);
		}
	}
}

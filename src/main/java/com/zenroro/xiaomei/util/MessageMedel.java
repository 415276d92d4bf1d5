package com.zenroro.xiaomei.util;

import android.content.Context;
import android.os.Handler;

/**
 * 请求结果的消息体：发起请求的上下文、结果要送达的Handler和结果对象
 */
public class MessageMedel {
	public Context context;
	public Handler handler;
	public Object o;
}

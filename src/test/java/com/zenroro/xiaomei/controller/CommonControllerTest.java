/*
 * Calls CommonController.postNoToken directly against the test server from a bare Activity and
 * watches what reaches a main-looper Handler. The handler stores each message's obj in reply. Each
 * test idles until a reply or a toast appears. A good path must yield a BaseBean with success 1
 * and a positive uid; an unknown path must yield the network-error toast and no reply.
 */
package com.zenroro.xiaomei.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.bean.BaseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CommonControllerTest {

	private Activity activity;
	/**
	 * A one-slot array lets the anonymous handler write the reply; null means no message has
	 * arrived yet.
	 */
	private final Object[] reply = new Object[1];
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			reply[0] = msg.obj;
		}
	};

	@Before
	public void setUp() throws Exception {
		// Runs before the activity is built and before any request is sent by a test.
		TestApi.awaitServer();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void getUidComesBackAsBaseBeanOverTls() throws Exception {
		CommonController.getInstance().postNoToken("https://api.jobs.example/User/getUid",
				new LinkedHashMap<String, String>(), activity, handler, BaseBean.class);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return reply[0] != null;
			}
		});
		BaseBean bean = (BaseBean) reply[0];
		assertEquals(1, bean.success);
		assertNotNull(bean.uid);
		assertTrue(Integer.parseInt(bean.uid) > 0);
	}

	@Test
	public void wrongPathTakesTheErrorPath() throws Exception {
		CommonController.getInstance().postNoToken("https://api.jobs.example/User/noSuchPath",
				new LinkedHashMap<String, String>(), activity, handler, BaseBean.class);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		assertEquals("网络异常,请稍后重试", ShadowToast.getTextOfLatestToast());
		// The error path shows a toast only and posts nothing to the handler.
		assertNull(reply[0]);
	}
}

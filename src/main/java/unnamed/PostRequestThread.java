/*
 * Posts a parameter map via CommonDao.post, parsing the reply into the given model class, and
 * passes the result to the controller so it reaches the caller's handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.dao.CommonDao;
import com.zenroro.xiaomei.util.MyThread;

import java.util.LinkedHashMap;

public final class PostRequestThread extends MyThread {
	final CommonController controller;
	private final Context m_context;
	private final Handler handler;
	private final String url;
	/**
	 * The map is stored by reference, so edits the caller makes before run executes end up in the
	 * request. A LinkedHashMap keeps keys in insertion order.
	 */
	private final LinkedHashMap param;
	private final Class modelClass;

	public PostRequestThread(CommonController controller, Context context,
			Handler handler, String url, LinkedHashMap param, Class modelClass) {
		this.controller = controller;
		this.m_context = context;
		this.handler = handler;
		this.url = url;
		this.param = param;
		this.modelClass = modelClass;
	}

	public final void run() {
		Object result = null;
		try {
			result = CommonDao.post(url, param, m_context, modelClass);
		} catch (Exception e) {
			// a failed request is reported as a null result
		} finally {
			// This is also reached when post throws, and then delivers null.
			controller.sendMessageHandler(result, m_context, handler);
		}

	}
}

/*
 * Runs a GET for one model class through CommonDao and reports the outcome to the caller's handler
 * through the controller's sendMessageHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.dao.CommonDao;
import com.zenroro.xiaomei.util.MyThread;

public final class GetBeanThread extends MyThread {
	final CommonController controller;
	private final Context m_context;
	private final Handler handler;
	private final String url;
	private final Class modelClass;

	public GetBeanThread(CommonController controller,
			Context context, Handler handler, String url,
			Class modelClass) {
		this.controller = controller;
		this.m_context = context;
		this.handler = handler;
		this.url = url;
		this.modelClass = modelClass;
	}

	public final void run() {
		Object result = null;
		try {
			result = CommonDao.get(url, m_context, modelClass);
		} catch (Exception e) {
			// a failed request is reported as a null result
		} finally {
			// Because this sits in finally, the handler is notified even when the call threw, in
			// which case it receives null, so receivers must accept a null result.
			controller.sendMessageHandler(result, m_context, handler);
		}
	}
}

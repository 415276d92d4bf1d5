/*
 * Posts params to url without a token through CommonDao.postNoToken on a background thread. It
 * then passes the parsed response, or null on failure, with the caller's context and handler to
 * controller.sendMessageHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.dao.CommonDao;
import com.zenroro.xiaomei.util.MyThread;

import java.util.LinkedHashMap;

public final class PostNoTokenThread extends MyThread
{

	private final String url;

	private final LinkedHashMap params;

	private final Context context;

	private final Handler handler;

	private final Class resultClass;
	
	final CommonController controller; // 外部类
	
	public PostNoTokenThread(CommonController parentController, Context context, Handler handler,
			String url, LinkedHashMap params, Class resultClass)
	{
		this.controller = parentController;
		this.context = context;
		this.handler = handler;
		this.url = url;
		this.params = params;
		this.resultClass = resultClass;
	}

	
	@Override
	public final void run()
	{
		// Stays null when postNoToken throws, and that null is what the controller receives.
		Object responseObject = null;

		try {
			// 通过Dao访问服务
			responseObject = CommonDao.postNoToken(url, params, context, resultClass);
		} catch (Exception e) {			
			// The exception is only printed to standard output; the finally block still notifies
			// the controller.
			System.out.println("e=="+e);
		} finally {
			// Runs on both the success and the failure path, so the caller's handler side is
			// reached either way.
			controller.sendMessageHandler(responseObject, context, handler);
		}
	}
}

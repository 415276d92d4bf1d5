/*
 * Posts list together with params to url through CommonDao.postTopic on a background thread. It
 * then hands the parsed response, or null on failure, with the caller's context and handler to
 * controller.sendMessageHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.dao.CommonDao;
import com.zenroro.xiaomei.util.MyThread;

import java.util.LinkedHashMap;
import java.util.List;

public final class PostTopicThread extends MyThread
{

	private final String url;

	private final LinkedHashMap params;

	private final Context context;

	private final Handler handler;

	private final Class resultClass;
	
	/**
	 * Passed unchanged to CommonDao.postTopic beside params.
	 */
	private final List list;
	
	final CommonController controller; // 外部类
	
	public PostTopicThread(CommonController parentController, Context context, Handler handler,
			String url, List list,LinkedHashMap params, Class resultClass)
	{
		this.controller = parentController;
		this.context = context;
		this.handler = handler;
		this.url = url;
		this.list = list;
		this.params = params;
		this.resultClass = resultClass;
	}

	
	@Override
	public final void run()
	{
		// Stays null if postTopic throws, so the controller then receives null.
		Object responseObject = null;

		try {
			// 通过Dao访问服务
			responseObject = CommonDao.postTopic(url, context, list, params,resultClass);
		} catch (Exception e) {
		} finally {
			// The finally block means the controller is called after success and after an
			// exception alike.
			controller.sendMessageHandler(responseObject, context, handler);
		}
	}
}

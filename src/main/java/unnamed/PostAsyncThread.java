/*
 * Runs CommonDao.postAsync off the calling thread. The result reaches the caller through the
 * supplied AsyncEvent rather than through the controller's sendMessageHandler path used by the
 * other post threads.
 */
package unnamed;

import android.content.Context;

import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.dao.CommonDao;
import com.zenroro.xiaomei.dao.CommonDao.AsyncEvent;
import com.zenroro.xiaomei.util.MyThread;

import java.util.LinkedHashMap;

/**
 * Post请求数据到服务，其接口为异步接口，接收异步回调
 * 
 */
public final class PostAsyncThread extends MyThread
{

	private final String url;

	private final LinkedHashMap params;

	private final Context context;

	private final Class resultClass;
	
	private final AsyncEvent event;
	
	final CommonController controller; // 外部类
	
	public PostAsyncThread(CommonController parentController, String url, LinkedHashMap params, Context context, Class resultClass, AsyncEvent event)
	{
		this.controller = parentController;
		this.url = url;
		this.params = params;
		this.context = context;
		this.resultClass = resultClass;
		this.event = event;
	}

	
	@Override
	public final void run()
	{
		// If postAsync throws, run ends here and nothing more is sent to event, so callers waiting
		// on the event should not count on a reply.
		try {
			// 通过Dao访问服务
			CommonDao.postAsync(url, params, context, resultClass, event);
		} catch (Exception e) {
		}
		
	}
}

/*
 * Runs one post of a parameter map to a URL on a background thread through Common.post. Nothing is
 * sent back to the caller or the controller.
 */
package unnamed;

import android.content.Context;

import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MyThread;

import java.util.Map;

public final class CommonPostThread extends MyThread
{

	private final String url;

	private final Map params;

	private final Context context;

	final CommonController controller; // 外部类
	
	public CommonPostThread(CommonController parentController, String url, Map params, Context context){
		this.controller = parentController;
		this.url = url;
		this.params = params;
		this.context = context;
	}

	
	@Override
	public final void run()
	{
		// Any exception from the post ends run here with no further action, so no caller learns of
		// a failure.
		try {
			// 访问服务
			Common.post(url, params, context);
		} catch (Exception e) {			
		}
	}
}

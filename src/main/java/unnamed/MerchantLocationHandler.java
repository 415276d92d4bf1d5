/*
 * Handles a request reply for the MerchantLocation screen. It shows the view returned by
 * getCorrectView when the reply's success flag is 1 and hides it with GONE for any other value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.MerchantLocation;
import com.zenroro.xiaomei.bean.BaseBean;

public final class MerchantLocationHandler extends Handler
{
	public MerchantLocationHandler(MerchantLocation activity)
	{
		this.location = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		// msg.obj must be a BaseBean; any other type throws ClassCastException at this cast.
		BaseBean response = (BaseBean) msg.obj;
		if (response.success == 1)
		{
			MerchantLocation.getCorrectView(this.location).setVisibility(View.VISIBLE);
		} else
		{
			MerchantLocation.getCorrectView(this.location).setVisibility(View.GONE);
		}
	}

	final MerchantLocation location;
}

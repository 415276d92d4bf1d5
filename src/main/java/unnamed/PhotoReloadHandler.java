/*
 * Handles a photo operation result. On success code 1 it asks MyPicFragment to reload the album;
 * otherwise it shows the error text from the response as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.fragment.MyPicFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class PhotoReloadHandler extends Handler{

	final MyPicFragment fragment;
	public PhotoReloadHandler(MyPicFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		BaseBean baseBean = (BaseBean) msg.obj;
		if(baseBean.success == 1 ){
			MyPicFragment.refreshAlbum(fragment);
		}else{
			MentionUtil.showToast(fragment.activity,baseBean.error);
		}
	}

}

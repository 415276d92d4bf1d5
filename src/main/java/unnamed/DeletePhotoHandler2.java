/*
 * Handles a photo delete result. On success code 1 it shows a toast, removes the selected photo
 * from the fragment's album list and refreshes the photo adapter; otherwise it shows a retry
 * toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.fragment.MyPicFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class DeletePhotoHandler2 extends Handler{

	final MyPicFragment fragment;
	public DeletePhotoHandler2(MyPicFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		BaseBean bean = (BaseBean)msg.obj;
		if(bean.success==1){
			MentionUtil.showToast(fragment.context, "删除成功");
			// UploadAlbumHandler built the adapter over this same list, so removing the entry here
			// and then calling notifyDataSetChanged drops the photo from view.
			MyPicFragment.getAlbumResp(fragment).list.remove(MyPicFragment.getSelectedIndex(fragment));
			MyPicFragment.getPhotoAdapter(fragment).notifyDataSetChanged();
		}else{
			MentionUtil.showToast(fragment.context, "删除失败，请稍后重试");
		}
	}

}

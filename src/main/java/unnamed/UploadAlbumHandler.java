/*
 * Stores the album response on MyPicFragment. On success it builds a new UploadAlbumAdapter over
 * the response's list, attaches it to the photo list and hides the empty view. Otherwise it shows
 * the empty view and a toast saying no photos have been uploaded yet.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.UploadAlbumResp;
import com.zenroro.xiaomei.fragment.MyPicFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class UploadAlbumHandler extends Handler{

	final MyPicFragment fragment;
	public UploadAlbumHandler(MyPicFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		MyPicFragment.setAlbumResp(fragment,(UploadAlbumResp)msg.obj);
		if(MyPicFragment.getAlbumResp(fragment).success==1){
			// The adapter shares the stored response's list, which lets DeletePhotoHandler2 remove
			// an entry from that list and then just call notifyDataSetChanged.
			MyPicFragment.setPhotoAdapter(fragment, new UploadAlbumAdapter(fragment,fragment.context,MyPicFragment.getAlbumResp(fragment).list));
			MyPicFragment.getPhotoList(fragment).setAdapter(MyPicFragment.getPhotoAdapter(fragment));
			MyPicFragment.getEmptyView(fragment).setVisibility(View.GONE);
		}else{
			MyPicFragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
			MentionUtil.showToast(fragment.context, "您还没有上传照片");
		}
	}

}

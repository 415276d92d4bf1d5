/*
 * Opens the image grid for a tapped album, passing that entry's image list as a Serializable
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.album.ImageGridActivity;
import com.zenroro.xiaomei.view.SDPhotoView;

import java.io.Serializable;

public final class SDPhotoItemClickListener implements android.widget.AdapterView.OnItemClickListener {
   final SDPhotoView view;
   
   public SDPhotoItemClickListener(SDPhotoView view) {
	   super();
	   this.view = view;
	}
   
   @Override
   public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		Intent intent = new Intent(SDPhotoView.getContext(view), ImageGridActivity.class);
      // position indexes dataList directly, so that list must match the adapter's order; the cast
      // throws if imageList is not Serializable.
      intent.putExtra("extra_image_list", (Serializable)view.dataList.get(position).imageList);
      SDPhotoView.getContext(view).startActivity(intent);
	}
}

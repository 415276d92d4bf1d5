/*
 * Binds resume photo entries to grid cells. An entry with an id gets its photo loaded from its
 * content address through the activity's image loader. An entry without an id, such as the
 * trailing entry the list handler adds, gets a default image. Delete icons appear only in edit
 * mode and never on the last cell. Each bind attaches a fresh delete listener carrying the cell's
 * position and entry.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.ResumeUploadPicActivity;
import com.zenroro.xiaomei.bean.ResumePhotoListItem;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class PhotoListAdapter extends ArrayAdapter<ResumePhotoListItem> {
	LayoutInflater inflater;
	int itemLayoutRes = R.layout.preview_resume_pic_list_item;
	final ResumeUploadPicActivity activity;
	public PhotoListAdapter(ResumeUploadPicActivity activity, Context context, List<ResumePhotoListItem> photoList) {
		super(context, R.layout.preview_resume_pic_list_item, photoList);
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}

	public final View getView(int position, View contentView, ViewGroup parent) {
		ResumePhotoListItem bean = getItem(position);
		// Recycled views are reused as given and only a null view is inflated. attachToRoot is
		// false so the grid adds the view itself.
		if (contentView == null)
			contentView = this.inflater.inflate(this.itemLayoutRes, parent, false);

		ImageView photoView = (ImageView)ViewHolder.get(contentView, R.id.resume_item_pic);
		ImageView deleteView = (ImageView)ViewHolder.get(contentView, R.id.resume_item_pic_delete);
		System.out.println("bean.id=" + bean.id);

		// Entries from the server carry an id, while the trailing entry is created empty and falls
		// to the default image.
		if (!TextUtils.isEmpty(bean.id)) {
			if ("http://api.jobs.example/".contains("api8")) {
				activity.imageLoader.displayImage(bean.content.replace("http://img", "http://img8"), photoView, ResumeUploadPicActivity.getDefaultImageOptions(activity));
			} else {
				activity.imageLoader.displayImage(bean.content, photoView, ResumeUploadPicActivity.getDefaultImageOptions(activity));
			}
		}
		else {
			photoView.setImageResource(R.drawable.logo_default_company);
		}

		// Edit mode is an odd tap count. For example, with count 1 and four entries the icon shows
		// on positions 0 to 2 and is hidden on 3.
		if ((ResumeUploadPicActivity.getEditTapCount(activity) % 2 != 0) && (position != -1 + activity.photoList.size())) {
			deleteView.setVisibility(View.VISIBLE);
		} else{
			deleteView.setVisibility(View.GONE);
		}
		// The listener is replaced on each bind because a recycled cell can move to a different
		// position.
		deleteView.setOnClickListener(new PhotoDeleteClickListener(this, position, bean));
		return contentView;
	}
}

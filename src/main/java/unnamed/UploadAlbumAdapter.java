/*
 * Lists the user's uploaded pictures. Each row inflates piclist_item only when no recycled view is
 * given. The row loads item.image_url into the thumbnail with the fragment's image loader and
 * display options, and attaches a long-press delete listener bound to that row's position and
 * item. ThumbnailLoadListener resizes the thumbnail once loading completes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.UploadAlbumItem;
import com.zenroro.xiaomei.fragment.MyPicFragment;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class UploadAlbumAdapter extends ArrayAdapter<UploadAlbumItem> {
    LayoutInflater inflater;
    final MyPicFragment fragment;
    int layoutId = R.layout.piclist_item;

    public UploadAlbumAdapter(MyPicFragment fragment, Context context, List<UploadAlbumItem> items) {
        super(context, R.layout.piclist_item, items);
        this.fragment = fragment;
        this.inflater = this.fragment.activity.getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UploadAlbumItem item = getItem(position);
        View itemView = convertView;
        if (itemView == null) {
            itemView = this.inflater.inflate(this.layoutId, parent, false);
        }
        // The return value is discarded, so the title view is never filled in.
        ViewHolder.get(itemView, R.id.titleTextView);
        ImageView thumbnail = (ImageView) ViewHolder.get(itemView, R.id.thumbnail);
        this.fragment.imageLoader.displayImage(item.image_url, thumbnail, MyPicFragment.getDisplayOptions(this.fragment), new ThumbnailLoadListener(this, thumbnail));
        // A new listener replaces the old one on each bind, so a recycled view always targets its
        // current item.
        thumbnail.setOnLongClickListener(new DeleteLongClickListener(this, position, item));
        return itemView;
    }
}

/*
 * List adapter for the user's background photos. Each row loads its photo through the activity's
 * image loader with a BackgroundImageLoadingListener, which runs the row's progress bar and
 * resizes the image. A row shows a status mark unless the item's status is 0, and tapping the
 * photo opens the change-background confirmation.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.UserBackgroundListActtivity;
import com.zenroro.xiaomei.bean.UserBackgroundListItem;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class UserBackgroundListAdapter extends ArrayAdapter<UserBackgroundListItem> {
    final UserBackgroundListActtivity activity;
    LayoutInflater inflater;
    int layoutId = R.layout.user_background_list_item;

    public UserBackgroundListAdapter(UserBackgroundListActtivity userBackgroundListActtivity, Context context, List<UserBackgroundListItem> objects) {
        super(context, R.layout.user_background_list_item, objects);
        this.activity = userBackgroundListActtivity;
        this.inflater = userBackgroundListActtivity.getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UserBackgroundListItem item = getItem(position);
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutId, parent, false);
        }
        ImageView photoView = (ImageView) ViewHolder.get(convertView, R.id.photo);
        ImageView statusView = (ImageView) ViewHolder.get(convertView, R.id.status_photo);
        ProgressBar progressBar = (ProgressBar) ViewHolder.get(convertView, R.id.pro);
        // Visibility is set in both branches because rows are recycled, and a row last used for a
        // marked item would otherwise keep its mark.
        if (item.status.equals("0")) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
        }
        // A new listener for each bind ties the callbacks to this row's progress bar and image
        // view.
        this.activity.imageLoader.displayImage(item.photo, photoView, UserBackgroundListActtivity.getDisplayOptions(this.activity), new BackgroundImageLoadingListener(this, progressBar, photoView));
        photoView.setOnClickListener(new BackgroundItemClickListener(this, item));
        return convertView;
    }
}

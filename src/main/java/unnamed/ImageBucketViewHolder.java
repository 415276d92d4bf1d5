/*
 * Holds one ImageBucketAdapter row's selection marker, thumbnail, name and count views. All four
 * start null and are assigned outside this class.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.album.ImageBucketAdapter;

public final class ImageBucketViewHolder
{

    public ImageBucketViewHolder(ImageBucketAdapter imagebucketadapter)
    {
        adapter = imagebucketadapter;
    }

    public ImageView selectedView;
    public ImageView thumbnailView;
    public TextView nameView;
    public TextView countView;
    final ImageBucketAdapter adapter;
}

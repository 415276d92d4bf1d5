/*
 * Holds the thumbnail, selection icon and mask views of one cell in the single-photo grid so the
 * adapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.album.OneImageGridAdapter;

public final class OneGridViewHolder
{
    public ImageView thumbnail;

    public ImageView selectIcon;

    public TextView mask;

    final OneImageGridAdapter adapter; // 外部类

    public OneGridViewHolder(OneImageGridAdapter parentAdapter)
    {
        adapter = parentAdapter;
    }
}

/*
 * Holds one grid cell's thumbnail, selection icon and mask views so the adapter and listeners can
 * update a cell without looking up its views again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.album.ImageGridAdapter;

/**
 * GridView ViewHolder
 * 
 */
public final class GridViewHolder
{

    public ImageView thumbnail;

    public ImageView selectIcon;

    /**
     * The mask's background is switched to show or hide the selected tint.
     */
    public TextView mask;

    final ImageGridAdapter adapter; // 外部类

    public GridViewHolder(ImageGridAdapter parentAdapter)
    {
        adapter = parentAdapter;
    }
}

/*
 * Holds one MainAdapter row's icon image and title text; both public fields stay null until they
 * are assigned outside this class.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.MainAdapter;

public final class MainViewHolder
{

    public MainViewHolder(MainAdapter mainadapter)
    {
        adapter = mainadapter;
    }

    public ImageView iconView;
    public TextView titleView;
    final MainAdapter adapter;
}

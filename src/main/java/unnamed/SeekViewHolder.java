/*
 * Holds three text views for one SeekAdapter row. The public constructor delegates to the private
 * one, and the fields stay null until they are assigned outside this class.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.adapter.SeekAdapter;

public final class SeekViewHolder
{

    private SeekViewHolder(SeekAdapter seekadapter)
    {
        adapter = seekadapter;
    }

    public SeekViewHolder(SeekAdapter seekadapter, byte byte0)
    {
        this(seekadapter);
    }

    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;
    final SeekAdapter adapter;
}

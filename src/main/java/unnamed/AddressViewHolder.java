/*
 * Plain holder for one AddressAdapter row's root view and text view, which stay null until code
 * outside this class assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.AddressAdapter;

public final class AddressViewHolder
{

    public AddressViewHolder(AddressAdapter addressadapter)
    {
        adapter = addressadapter;
    }

    public View rootView;
    public TextView textView;
    final AddressAdapter adapter;
}

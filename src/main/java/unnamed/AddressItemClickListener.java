/*
 * Click listener bound to one AddressAdapter row. On each click it fetches the item at its
 * captured position and passes it to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.adapter.AddressAdapter;

public final class AddressItemClickListener implements View.OnClickListener
{

	public AddressItemClickListener(AddressAdapter addressadapter, int i)
    {
        adapter = addressadapter;
        position = i;
    }

	@Override
	public final void onClick(View view)
    {
        AddressAdapter.getListener(adapter).eventType(AddressAdapter.getItems(adapter).get(position));
    }

    final AddressAdapter adapter;
    /**
     * Fixed when the listener is created for the row.
     */
    private final int position;
}

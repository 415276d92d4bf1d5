/*
 * Per-row click listener for ConditionAdapter. It stores a fixed index and, on each click, looks
 * up the adapter's current items and listener and passes the item at that index.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.adapter.ConditionAdapter;

public final class ConditionItemClickListener implements View.OnClickListener
{

	public ConditionItemClickListener(ConditionAdapter conditionadapter, int i)
    {
        adapter = conditionadapter;
        position = i;
    }

	@Override
	public final void onClick(View view)
    {
        ConditionAdapter.getListener(adapter).eventType(ConditionAdapter.getItems(adapter).get(position));
    }

    final ConditionAdapter adapter;
    private final int position;
}

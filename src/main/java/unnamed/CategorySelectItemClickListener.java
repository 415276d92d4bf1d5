/*
 * Per-row click listener for CategorySelectAdapter that keeps only the adapter and a fixed row
 * index. The item list and the listener are fetched from the adapter on each click, not captured.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.adapter.CategorySelectAdapter;

/**
 * Hands the CategoryBean at the captured position to the adapter's listener.
 */
public final class CategorySelectItemClickListener implements View.OnClickListener
{

    public CategorySelectItemClickListener(CategorySelectAdapter categoryselectadapter, int i)
    {
        adapter = categoryselectadapter;
        position = i;
    }

	@Override
	public final void onClick(View view)
    {
        CategorySelectAdapter.getListener(adapter).eventType(CategorySelectAdapter.getItems(adapter).get(position));
    }

    final CategorySelectAdapter adapter;
    private final int position;
}

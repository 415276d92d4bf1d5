/*
 * Per-row click listener for CategorySecondAdapter. It keeps the row index given at creation and,
 * on each click, reads the adapter's current item list and listener through static accessors.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.adapter.CategorySecondAdapter;

/**
 * Hands the CategoryItemBean at the captured position to the adapter's listener.
 */
public final class CategorySecondItemClickListener implements View.OnClickListener
{

    public CategorySecondItemClickListener(CategorySecondAdapter categorysecondadapter, int i)
    {
        adapter = categorysecondadapter;
        position = i;
    }

	@Override
	public final void onClick(View view)
    {
        CategorySecondAdapter.getListener(adapter).eventType(CategorySecondAdapter.getItems(adapter).get(position));
    }

    final CategorySecondAdapter adapter;
    private final int position;
}

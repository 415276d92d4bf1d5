/*
 * Click listener created with a CategoryAdapter and a row index. The index stays fixed, while the
 * item list and the listener are fetched from the adapter on every click.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.adapter.CategoryAdapter;

/**
 * Hands the CategoryItemBean at the captured position to the adapter's listener.
 */
public final class CategoryAdapterItemClickListener implements View.OnClickListener
{

	public CategoryAdapterItemClickListener(CategoryAdapter categoryadapter, int i)
    {
        adapter = categoryadapter;
        position = i;
    }

	@Override
	public final void onClick(View view)
    {
        CategoryAdapter.getListener(adapter).eventType(CategoryAdapter.getItems(adapter).get(position));
    }

    final CategoryAdapter adapter;
    private final int position;
}

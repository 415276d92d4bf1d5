package unnamed;

import android.view.View;

import com.zenroro.xiaomei.adapter.CategorySelectAdapter;
import com.zenroro.xiaomei.bean.CategoryBean;

/**
 * Hands the item at the captured position to the adapter's listener; the cast to CategoryBean
 * fails for any other type.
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
        CategorySelectAdapter.getListener(adapter).eventType((CategoryBean)CategorySelectAdapter.getItems(adapter).get(position));
    }

    final CategorySelectAdapter adapter;
    private final int position;
}

package unnamed;

import android.view.View;

import com.zenroro.xiaomei.adapter.CategorySecondAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;

/**
 * Hands the item at the captured position to the adapter's listener; the cast to CategoryItemBean
 * fails for any other type.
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
        CategorySecondAdapter.getListener(adapter).eventType((CategoryItemBean)CategorySecondAdapter.getItems(adapter).get(position));
    }

    final CategorySecondAdapter adapter;
    private final int position;
}

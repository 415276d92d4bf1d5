/*
 * Holder for one CategorySelectAdapter row's root view and text view; both public fields are null
 * until they are set outside this class.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.CategorySelectAdapter;

public final class CategorySelectViewHolder
{

    public CategorySelectViewHolder(CategorySelectAdapter categoryselectadapter)
    {
        adapter = categoryselectadapter;
    }

    public View rootView;
    public TextView textView;
    final CategorySelectAdapter adapter;
}

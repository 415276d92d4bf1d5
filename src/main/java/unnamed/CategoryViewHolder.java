/*
 * Holder for one CategoryAdapter row's root view and text view; both fields stay null until they
 * are assigned outside this class.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.CategoryAdapter;

public final class CategoryViewHolder
{

    public CategoryViewHolder(CategoryAdapter categoryadapter)
    {
        adapter = categoryadapter;
    }

    public View rootView;
    public TextView textView;
    final CategoryAdapter adapter;
}

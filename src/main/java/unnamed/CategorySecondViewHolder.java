/*
 * Holder for one CategorySecondAdapter row's root view and text view; both public fields are null
 * until they are set outside this class.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.CategorySecondAdapter;

public final class CategorySecondViewHolder
{

    public CategorySecondViewHolder(CategorySecondAdapter categorysecondadapter)
    {
        adapter = categorysecondadapter;
    }

    public View rootView;
    public TextView textView;
    final CategorySecondAdapter adapter;
}

/*
 * Holds one CategoryListAdapter row's name text, icon image and arrow image. All three fields
 * start null and are set outside this class.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.CategoryListAdapter;

public final class CategoryListViewHolder
{

    private CategoryListViewHolder(CategoryListAdapter categorylistadapter)
    {
        adapter = categorylistadapter;
    }

    /**
     * The only public way in; it hands off to the private constructor.
     */
    public CategoryListViewHolder(CategoryListAdapter categorylistadapter, byte byte0)
    {
        this(categorylistadapter);
    }

    public TextView nameView;
    public ImageView iconView;
    public ImageView arrowView;
    final CategoryListAdapter adapter;
}

/*
 * Holder for one ConditionAdapter row's root view and text view; both fields stay null until they
 * are assigned outside this class.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.ConditionAdapter;

public final class ConditionViewHolder
{

    public ConditionViewHolder(ConditionAdapter conditionadapter)
    {
        adapter = conditionadapter;
    }

    public View rootView;
    public TextView textView;
    final ConditionAdapter adapter;
}

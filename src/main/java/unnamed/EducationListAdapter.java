/*
 * Array adapter that shows education entries as rows with a title and a school name. getView
 * reuses the recycled row when one is given and finds the child views through ViewHolder. It then
 * attaches new click and long-click listeners that hold the current item and position, so a reused
 * row never keeps listeners from its earlier item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.EducationListActivity;
import com.zenroro.xiaomei.bean.EducationlistItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class EducationListAdapter extends ArrayAdapter<EducationlistItem>
{

    public EducationListAdapter(EducationListActivity educationlistactivity, Context context, List list)
    {
        super(context, R.layout.education_list_item, list);
        activity = educationlistactivity;
        inflater = educationlistactivity.getLayoutInflater();
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        EducationlistItem educationlistitem = getItem(i);
        // Inflating with the parent and attachToRoot set to false gives the row the parent's
        // layout params without adding it to the parent.
        if(view == null)
            view = inflater.inflate(itemLayoutRes, viewgroup, false);
        TextView textview = (TextView)ViewHolder.get(view, R.id.tvTitle);
        RelativeLayout relativelayout = (RelativeLayout)ViewHolder.get(view, R.id.rlEducationListRoot);
        TextView textview1 = (TextView)ViewHolder.get(view, R.id.tvSchoolName);
        textview.setText(educationlistitem.title);
        textview1.setText(educationlistitem.school_name);
        relativelayout.setOnClickListener(new EducationItemClickListener(this, educationlistitem));
        // The position i is captured when the row is bound; after a delete it is used to remove
        // that index from the activity's list.
        relativelayout.setOnLongClickListener(new EducationItemLongClickListener(this, i, educationlistitem));
        return view;
    }

    final EducationListActivity activity;
    LayoutInflater inflater;
    int itemLayoutRes = R.layout.education_list_item;
}

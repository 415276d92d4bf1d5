/*
 * ArrayAdapter for the job search results. It inflates one fixed row layout when no recycled row
 * is available and otherwise hands back the recycled view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.SeekAdditionalWorkActivity;
import com.zenroro.xiaomei.bean.JobListItem;

import java.util.List;

/**
 * 搜索结果列表适配器
 */
public final class SeekAdditionalWorkAdapter extends ArrayAdapter<JobListItem> {

    final SeekAdditionalWorkActivity activity;

    LayoutInflater inflater;

    /**
     * Row layout id. The constructor passes the same id to the superclass.
     */
    int layoutId = R.layout.list_item_additional_work;

    /** creates a new instance of this class */
    public SeekAdditionalWorkAdapter(SeekAdditionalWorkActivity activity,
            Context context, List<JobListItem> objects) {
        super(context, R.layout.list_item_additional_work, objects);
        this.activity = activity;
        // The inflater comes from the activity. The separate context argument only reaches the
        // superclass.
        inflater = activity.getLayoutInflater();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.widget.ArrayAdapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        getItem(position);

        // A recycled row is returned as it is. Only a null convertView inflates a new one; passing
        // false uses parent just for layout params and does not attach the row.
        if (view == null) {
            view = inflater.inflate(layoutId, parent, false);
        }

        return view;
    }
}

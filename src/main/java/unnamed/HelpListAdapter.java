/*
 * Binds the help fragment's HelpSecondItem list to rows inflated from the help list item layout. A
 * row with an empty parentId shows a tappable title, expandable content and an about button. A row
 * with a parentId shows only a header with the parent's name. HelpItemClickListener flips isShow
 * and then asks the adapter to redraw. getView therefore sets every visibility and color from the
 * item itself and never trusts what a recycled row already shows.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.HelpSecondItem;
import com.zenroro.xiaomei.fragment.HelpFragment;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class HelpListAdapter extends ArrayAdapter<HelpSecondItem>{
	
	final HelpFragment fragment;
	int itemLayoutId = R.layout.help_fragment_list_item;
	LayoutInflater inflater;
	
	public HelpListAdapter(HelpFragment helpFragment, Context context, List<HelpSecondItem> items)
	{
		super(context, R.layout.help_fragment_list_item, items);
		fragment = helpFragment;
		// The inflater comes from the fragment's activity, not from the context argument, so the
		// fragment's activity must already be set when the adapter is built.
		inflater = fragment.activity.getLayoutInflater();
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		HelpSecondItem item = getItem(position);
		// A recycled row keeps the visibility and colors of whichever item it showed last, which
		// is why both branches below set all of them.
		if (convertView == null)
			convertView = inflater.inflate(itemLayoutId, parent, false);

		final Button parentTitle = (Button)ViewHolder.get(convertView, R.id.parent_title);
		final BootstrapButton aboutXiaomei = (BootstrapButton)ViewHolder.get(convertView, R.id.about_xiaomei);
		TextView parentName = (TextView)ViewHolder.get(convertView, R.id.parent_name);
		TextView childContent = (TextView)ViewHolder.get(convertView, R.id.child_content);
		final LinearLayout first_item_child = (LinearLayout)ViewHolder.get(convertView, R.id.first_item_child);
		final LinearLayout help_item_title = (LinearLayout)ViewHolder.get(convertView, R.id.help_item_title);
		if (item.isShow) {
			first_item_child.setVisibility(View.VISIBLE);
			// When the last entry is open, the list selects that row so it is in view.
			if(position == (HelpFragment.getItems(fragment).size() - 1)){
				HelpFragment.getListView(fragment).setSelection(position);
				// Build.VERSION.SDK is a string, so it is parsed before the comparison. For
				// example, "16" gives 16, which takes this branch and scrolls the list to y 130.
				if(Integer.valueOf(android.os.Build.VERSION.SDK).intValue()>= 14){
					HelpFragment.getListView(fragment).setScrollY(130);
				}
			}
			parentTitle.setBackgroundColor(this.fragment.context.getResources().getColor(R.color.table_inner_border_color));
			help_item_title.setBackgroundColor(this.fragment.context.getResources().getColor(R.color.table_inner_border_color));
		}else {
			first_item_child.setVisibility(View.GONE);
			parentTitle.setBackgroundColor(this.fragment.context.getResources().getColor(2131296336));
			help_item_title.setBackgroundColor(this.fragment.context.getResources().getColor(2131296336));
		}
		// TextUtils.isEmpty is true for both null and "", so either one marks a top-level entry.
		if (TextUtils.isEmpty(item.parentId)) {
			// New listeners are created on each bind so they capture this call's item, position
			// and views. A listener left over from a recycled row would toggle the wrong entry.
			parentTitle.setOnClickListener(new HelpItemClickListener(this,item,position, first_item_child,help_item_title,parentTitle));
			parentTitle.setText(item.atitle);
			childContent.setText(item.content);
			convertView.findViewById(R.id.parent_layout_first).setVisibility(View.GONE);
			convertView.findViewById(R.id.sub_child).setVisibility(View.VISIBLE);
			aboutXiaomei.setOnClickListener(new OpenAboutClickListener(this));
		} else {
			// Rows with a parentId show only the parent name section, and their title and content
			// text are not set.
			convertView.findViewById(R.id.parent_layout_first).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.sub_child).setVisibility(View.GONE);
			parentName.setText(item.parentName);
		}
		return convertView;
	}

}

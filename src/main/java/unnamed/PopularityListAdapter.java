/*
 * Fills each row of the popularity list from a PopularityListItem. Each row view is inflated or
 * recycled, its child views are found through ViewHolder.get, and the item's text and logo are
 * written into them. The row is then made clickable or private depending on whether brand_id is
 * null. Clickable rows open the merchant screen through PopularityItemClickListener, which reads
 * this adapter's activity field. Logo options and private-item handling come from static helpers
 * on PopularityListActtivity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.PopularityListActtivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.PopularityListItem;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class PopularityListAdapter extends ArrayAdapter<PopularityListItem> {

	/**
	 * Package-visible so PopularityItemClickListener can start activities through it.
	 */
	final PopularityListActtivity activity;
	LayoutInflater inflater;
	/**
	 * Must match the layout given to super, so that recycled rows contain every id looked up
	 * below.
	 */
	int layoutResId = R.layout.item_popularuty_list;
	
	public PopularityListAdapter(final PopularityListActtivity activity,
			final Context context, final List<PopularityListItem> objects) {
		super(context, R.layout.item_popularuty_list, objects);

		this.activity = activity;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {

		PopularityListItem listItem = getItem(position);

		// Inflate only when there is no recycled row; attachToRoot is false because the list view
		// adds the row itself.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResId, parent, false);
		}

		FrameLayout fl_item = ViewHolder.get(convertView, R.id.fl_item);
		TextView tv_company_name = ViewHolder.get(convertView,
				R.id.tv_company_name);
		TextView tv_job_name = ViewHolder.get(convertView, R.id.tv_job_name);
		TextView tv_company_distance = ViewHolder.get(convertView,
				R.id.tv_company_distance);
		TextView tv_job_action = ViewHolder.get(convertView, R.id.tv_job_action);
		TextView tv_job_time = ViewHolder.get(convertView, R.id.tv_job_time);
		ImageView iv_buscard_icon = ViewHolder.get(convertView,
				R.id.iv_buscard_icon);


		tv_company_name.setText(listItem.company_title);
		// For example, merchant_title "Sales" shows as "(Sales)"; the distance line joins dist and
		// dist_unit with no space, so 3 and "km" give "距您3km".
		tv_job_name.setText("(" + listItem.merchant_title + ")");
		tv_job_action.setText(listItem.contact_title+"浏览了您的简历");
		tv_company_distance.setText("距您" + listItem.dist+listItem.dist_unit);
		tv_job_time.setText(listItem.date+"前");
		
		activity.imageLoader.displayImage(listItem.brand_logo, iv_buscard_icon, PopularityListActtivity.getImageOptions(activity));
		
		// A null brand_id marks a private item: the arrow is hidden, the private icon is shown,
		// and the row gets no click target.
		if(listItem.brand_id==null){
			PopularityListActtivity.handlePrivateItem(activity);
			convertView.findViewById(R.id.iv_arrows).setVisibility(View.GONE);
			convertView.findViewById(R.id.iv_private).setVisibility(View.VISIBLE);
			// a recycled row must not keep the listener of a previous item
			fl_item.setOnClickListener(null);
			
		}else{
			// Both icons are set explicitly in each branch, because a recycled row may still show
			// the other state.
			convertView.findViewById(R.id.iv_arrows).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.iv_private).setVisibility(View.GONE);
			
			fl_item.setOnClickListener(new PopularityItemClickListener(this,listItem));
			
		}
		return convertView;
	}

	
}

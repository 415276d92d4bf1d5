/*
 * Binds each saved-company entry to a recycled row that shows its title and job count. Each row
 * gets a tap listener that opens the company page and a long-press listener that starts delete
 * confirmation. Both listeners keep this adapter so they can reach the owning
 * CollectionEnterpriseView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.CollectCompanyListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.CollectionEnterpriseView;

import java.util.List;

public final class CollectionEnterpriseAdapter extends ArrayAdapter<CollectCompanyListItem> {
   final CollectionEnterpriseView enterpriseView;
   int layoutResId = R.layout.my_collect_company_item;
   LayoutInflater inflater;

   /**
    * The context is cast to Activity to get its inflater, so passing any other Context throws
    * ClassCastException.
    */
   public CollectionEnterpriseAdapter(CollectionEnterpriseView enterpriseView, Context context, List list) {
      super(context, R.layout.my_collect_company_item, list);
      this.enterpriseView = enterpriseView;
      this.inflater = ((Activity)context).getLayoutInflater();
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      final CollectCompanyListItem item = this.getItem(position);
      if(convertView == null) {
         convertView = this.inflater.inflate(this.layoutResId, parent, false);
      }

      TextView companyName = (TextView)ViewHolder.get(convertView, R.id.collect_company_title_tv);
      TextView jobCount = (TextView)ViewHolder.get(convertView, R.id.collect_company_jobcount_tv);
      RelativeLayout itemLayout = (RelativeLayout)ViewHolder.get(convertView, R.id.collect_company_ll);
      companyName.setText(item.company_title);
      // countJob is compared as text and must not be null: "0" shows a fixed label, and any other
      // value is shown with a suffix, so "5" becomes "5个职位".
      if(item.countJob.equals("0")) {
         jobCount.setText("暂无职位");
      } else {
         jobCount.setText(item.countJob + "个职位");
      }
      
      // New listeners are made on every bind because a recycled row must capture the item and
      // position it now shows.
      itemLayout.setOnClickListener(new CollectionEnterpriseItemClickListener(this, item));

      itemLayout.setOnLongClickListener(new CollectionEnterpriseLongClickListener(this, position, item));
      return convertView;
   }

}

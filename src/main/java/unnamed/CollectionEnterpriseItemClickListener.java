/*
 * Opens the merchant page for a tapped saved company, passing its company_id as the brandId extra
 * and starting the activity from the owning view's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.bean.CollectCompanyListItem;
import com.zenroro.xiaomei.view.CollectionEnterpriseView;

final class CollectionEnterpriseItemClickListener implements android.view.View.OnClickListener {
   final CollectionEnterpriseAdapter adapter;
   private final CollectCompanyListItem item;
   
   CollectionEnterpriseItemClickListener(CollectionEnterpriseAdapter adapter, CollectCompanyListItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
  public final void onClick(View v) {
      // The item is captured at bind time, and a recycled row gets a new listener, so a tap uses
      // the entry the row shows.
      Intent intent = new Intent(CollectionEnterpriseView.getContext(adapter.enterpriseView), MerchantActivityNew.class);
      intent.putExtra("brandId", item.company_id);
      CollectionEnterpriseView.getContext(adapter.enterpriseView).startActivity(intent);
   }
}

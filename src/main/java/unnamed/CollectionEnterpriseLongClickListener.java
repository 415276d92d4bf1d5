/*
 * On a long press of a saved-company row, shows a confirmation dialog whose confirm button carries
 * the same position and item. The dialog is kept in the view's myDialog field, where the confirm
 * listener dismisses it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.CollectCompanyListItem;
import com.zenroro.xiaomei.view.CollectionEnterpriseView;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

final class CollectionEnterpriseLongClickListener implements android.view.View.OnLongClickListener {
   final CollectionEnterpriseAdapter adapter;
   private final int position;
   private final CollectCompanyListItem item;

   CollectionEnterpriseLongClickListener(CollectionEnterpriseAdapter adapter,
         int position, CollectCompanyListItem item) {
      this.adapter = adapter;
      this.position = position;
      this.item = item;
   }

   @Override
   public final boolean onLongClick(View v) {
      TextView messageView = new TextView(CollectionEnterpriseView.getContext(this.adapter.enterpriseView));
      messageView.setText("确认删除?");
      messageView.setTextColor(R.color.black);
      // The field is replaced on every long press, so only the most recent dialog can be dismissed
      // through it.
      this.adapter.enterpriseView.myDialog = new MyDialog(CollectionEnterpriseView.getContext(this.adapter
            .enterpriseView), "提示", "确认删除?",
            new CollectionEnterpriseDeleteConfirmListener(this, this.position, this.item));
      this.adapter.enterpriseView.myDialog.show();
      // Returning true consumes the long press, so the row's tap listener does not also open the
      // merchant page.
      return true;
   }
}

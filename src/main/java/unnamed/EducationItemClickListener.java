/*
 * Click handler for one row of the education list. Which path it takes depends on the screen that
 * opened the list. It either returns the row's item to that caller with result code 21 and closes,
 * or opens the detail screen with the item under request code 20.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.EducationDetailActivity;
import com.zenroro.xiaomei.EducationListActivity;
import com.zenroro.xiaomei.bean.EducationlistItem;

final class EducationItemClickListener
  implements android.view.View.OnClickListener
{

    EducationItemClickListener(EducationListAdapter educationlistadapter, EducationlistItem educationlistitem)
    {
        super();
        adapter = educationlistadapter;
        item = educationlistitem;
    }

    public void onClick(View view)
    {
        // when opened as a picker, hand the chosen item back instead of opening details
        if(EducationListActivity.getFrom(adapter.activity).equals("AddMerchantSubbranchActivity"))
        {
            Intent intent = new Intent();
            // Here the item goes in directly as an extra. Below it is wrapped in a Bundle under
            // the key bundle, so receivers must read it in two different ways.
            intent.putExtra("educationlistItem", item);
            adapter.activity.setResult(21, intent);
            adapter.activity.finish();
            return;
        } else
        {
            Intent intent1 = new Intent(adapter.activity, EducationDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("educationlistItem", item);
            intent1.putExtra("bundle", bundle);
            adapter.activity.startActivityForResult(intent1, 20);
            return;
        }
    }

    final EducationListAdapter adapter;
    private final EducationlistItem item;
}

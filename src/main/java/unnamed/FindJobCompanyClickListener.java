package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.bean.FindJobCompanyItem;
import com.zenroro.xiaomei.fragment.FindJobFragment;

/**
 * Opens the merchant page for one company entry, keyed by its brand id.
 */
public final class FindJobCompanyClickListener implements View.OnClickListener {
    private final FindJobCompanyItem item;
    final FindJobFragment fragment;

    public FindJobCompanyClickListener(FindJobFragment fragment, FindJobCompanyItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The brand id comes from the item captured when the listener was made.
        Intent comapny_intent = new Intent(this.fragment.activity, MerchantActivityNew.class);
        comapny_intent.putExtra("brandId", this.item.brand_id);
        this.fragment.startActivity(comapny_intent);
    }
}

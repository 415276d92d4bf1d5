package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

final class CategoryItemClickListener implements View.OnClickListener {
    final CategoryListAdapter2 adapter;
    private final RelativeLayout layout;
    private final TextView nameView;
    private final int position;

    CategoryItemClickListener(CategoryListAdapter2 adapter, int position, RelativeLayout layout, TextView name) {
        this.adapter = adapter;
        this.position = position;
        this.layout = layout;
        this.nameView = name;
    }

    @Override
    public final void onClick(View view) {
        if (((CategoryItemBean) InputPersonalInfoFromHomeActivity.getLanguageList(this.adapter.activity).get(this.position)).isShow) {
            this.layout.setBackgroundColor(this.adapter.activity.getResources().getColor(2131296316));
            this.nameView.setTextColor(this.adapter.activity.getResources().getColor(2131296315));
            ((CategoryItemBean) InputPersonalInfoFromHomeActivity.getLanguageList(this.adapter.activity).get(this.position)).isShow = false;
        } else {
            this.layout.setBackgroundColor(this.adapter.activity.getResources().getColor(2131296318));
            this.nameView.setTextColor(this.adapter.activity.getResources().getColor(2131296317));
            ((CategoryItemBean) InputPersonalInfoFromHomeActivity.getLanguageList(this.adapter.activity).get(this.position)).isShow = true;
        }

    }
}

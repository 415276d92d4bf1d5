/*
 * CategoryAdapter item callback that ignores every bean it receives, so choosing an item triggers
 * no action. The stored activity is unused.
 */
package unnamed;

import com.zenroro.xiaomei.InterviewDetailActivity;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;

public final class NoOpItemClickListener implements CategoryAdapter.ItemClickEvent {
    final InterviewDetailActivity activity;

    public NoOpItemClickListener(InterviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void eventType(CategoryItemBean bean) {
    }
}

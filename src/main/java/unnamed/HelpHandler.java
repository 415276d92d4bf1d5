/*
 * Builds the help list from a HelpResp reply. Each category becomes a header item carrying its id
 * and title, followed by its entries, all appended to the fragment's item list. If the reply
 * fails, the server's error text is toasted.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.HelpResp;
import com.zenroro.xiaomei.bean.HelpSecondItem;
import com.zenroro.xiaomei.fragment.HelpFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class HelpHandler extends Handler {
    final HelpFragment fragment;

    public HelpHandler(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        HelpResp resp = (HelpResp) msg.obj;
        if (resp.success == 1) {
            for (int i = 0; i < resp.list.size(); i++) {
                // Each category is listed as a header item followed by its entries
                HelpSecondItem parent_item = new HelpSecondItem();
                parent_item.parentId = resp.list.get(i).info.category_id;
                parent_item.parentName = resp.list.get(i).info.title;
                // Items are appended to the fragment's existing list; nothing here clears it
                // first.
                HelpFragment.getItems(this.fragment).add(parent_item);
                for (int j = 0; j < resp.list.get(i).list.size(); j++) {
                    HelpFragment.getItems(this.fragment).add(resp.list.get(i).list.get(j));
                }
                // The adapter is rebuilt and set after each category, so the list shows every item
                // gathered so far. An empty reply list sets no adapter.
                HelpFragment.setAdapter(this.fragment, new HelpListAdapter(this.fragment, this.fragment.context, HelpFragment.getItems(this.fragment)));
                HelpFragment.getListView(this.fragment).setAdapter(HelpFragment.getAdapter(this.fragment));
            }
            return;
        }
        MentionUtil.showToast(this.fragment.context, resp.error);
    }
}

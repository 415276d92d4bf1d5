/*
 * Shows the user's messages as a list that grows a page at a time, and lets a message be opened or
 * deleted. getData posts the current page number, and handler receives each reply. Replies with
 * items go to addData, which appends them to allResumeListItems, the list the adapter is built on.
 * While more pages remain, addData ends that list with a placeholder item whose id is null, and
 * binding that row in DataAdapter.getView calls getData again, guarded by loadingPage. A long
 * press asks for confirmation and posts a delete; handlerDel then removes the row at
 * currentPosition and shows the empty view once nothing is left.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.MessageListItem;
import com.zenroro.xiaomei.bean.MessageListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.FooterListView;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 消息列表
 *
 */
public class MessageListActtivity extends BaseActivity {



    private ImageView ivBack;
    private TextView tvTop;
    private FooterListView lvMessage;
    private RelativeLayout rlDefault;
    private TextView tvDefaultMention;
    private BootstrapButton btnDefaultMention;
    /**
     * Last reply given to handler, stored before any check; the static accessors can read or
     * replace it.
     */
    private MessageListResp messageListResp;
    private DisplayImageOptions options;

    /**
     * Next page to request; addData advances it after each appended page, so getData then asks for
     * the page after the last one shown.
     */
    private int pageIndex = 1;
    /**
     * Total pages, worked out from the first reply with a nonzero pageCount; 0 means not yet
     * known, and while it is 0 addData appends nothing.
     */
    private int pageSumNew = 0;
    /**
     * Items of the most recent page only; each reply's list replaces it.
     */
    private List<MessageListItem> resumeListItems;
    /**
     * Every item shown so far, plus a trailing placeholder while more pages remain. The adapter is
     * built on this same list, so changes here appear after notifyDataSetChanged.
     */
    private List<MessageListItem> allResumeListItems;
    private DataAdapter dataAdapter;
    /**
     * Handles each page response. A failed or empty response hides the list and shows the
     * placeholder view only while no items have been loaded.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            messageListResp = (MessageListResp) msg.obj;
            // Cleared on every reply, success or not, so the placeholder row can trigger another
            // request when it is bound again.
            loadingPage = false;
            if (messageListResp.success == 1) {
                // Only a reply with at least one item reaches addData; an empty page leaves
                // pageIndex unchanged.
                if (messageListResp.list != null && messageListResp.list.size() > 0) {
                    lvMessage.setVisibility(View.VISIBLE);
                    addData(messageListResp);
                } else if (allResumeListItems == null || allResumeListItems.isEmpty()) {
                    lvMessage.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            } else if (allResumeListItems == null || allResumeListItems.isEmpty()) {
                lvMessage.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        };
    };

    /**
     * Row index of the message being deleted; set when deletion is confirmed, then looked up again
     * from the item when the reply arrives.
     */
    private int currentPosition;
    /**
     * True from the moment the placeholder row requests a page until handler receives any reply.
     */
    private boolean loadingPage;
    /**
     * Handles the delete response. currentPosition is set to the current row of the deleted item
     * before this runs.
     */
    private Handler handlerDel = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseBean baseBean = (BaseBean) msg.obj;
            if (baseBean.success == 1) {

                MentionUtil.showToast(MessageListActtivity.this, "删除成功");
                // Removes by index from the list the adapter shares, then notifyDataSetChanged
                // redraws the rows.
                allResumeListItems.remove(currentPosition);
                dataAdapter.notifyDataSetChanged();
                // A placeholder still in the list counts as an item, so the empty view appears
                // only when the list is truly empty.
                if (allResumeListItems.size()<=0) {

                    lvMessage.setVisibility(View.GONE);
                    rlDefault.setVisibility(View.VISIBLE);
                }
            } else {
                MentionUtil.showToast(MessageListActtivity.this, "删除失败，请稍后重试");
            }
        }
    };

    /**
     * Appends one page and keeps the trailing placeholder in step. With total 25, pageSumNew is
     * (25 - 1) / 10 + 1 = 3. Page 1 appends its items; 3 > 1, so a placeholder is added and
     * pageIndex becomes 2. Page 2 removes that placeholder, appends, adds a new one, and pageIndex
     * becomes 3. Page 3 removes the placeholder and appends; 3 > 3 fails, so no placeholder is
     * added, the footer is shown and pageIndex becomes 4.
     */
    private void addData(MessageListResp result) {
        if (resumeListItems == null) {
            resumeListItems = new ArrayList<MessageListItem>();
        }
        if (allResumeListItems == null) {
            allResumeListItems = new ArrayList<MessageListItem>();
        }
        if (pageSumNew == 0) {
            if (result.pageInfo.pageCount != 0) {
                // Ten items per page: total 10 gives 9 / 10 + 1 = 1 page, and total 11 gives 10 /
                // 10 + 1 = 2.
                pageSumNew = (result.pageInfo.total - 1) / 10 + 1;
            }
        }
        // Empties the previous page's list before the reference is replaced; its items were
        // already copied into allResumeListItems.
        resumeListItems.clear();
        resumeListItems = result.list;
        if (dataAdapter == null) {
            // Created once, on the first reply that reaches addData, over allResumeListItems
            // itself. ArrayAdapter works on that list, so add and remove calls through either one
            // stay in step.
            dataAdapter = new DataAdapter(this, R.layout.message_list_item, allResumeListItems);
            lvMessage.setAdapter(dataAdapter);
        }
        if (pageSumNew != 0) {
            if (pageIndex != 1) {
                // On pages after the first, the last row is the placeholder added by the previous
                // page. It is removed before the new items are appended, so the placeholder stays
                // at the end.
                dataAdapter.remove(dataAdapter.getItem((dataAdapter.getCount() - 1)));
            }
            allResumeListItems.addAll(resumeListItems);
            // Compares against the page just appended, then advances pageIndex, so the next
            // getData asks for the following page.
            if (pageSumNew > pageIndex++) {
                MessageListItem p = new MessageListItem();
                // A null id marks the placeholder; getView turns that row into the loading row.
                p.id = null;
                allResumeListItems.add(p);
                lvMessage.hideFooterView();
            } else {
                lvMessage.showFooterView();
            }
            dataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Image options shared by every row: the same default drawable shows while loading, for an
        // empty URI and on failure, and images are cached in memory and on disc.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.topic_bg_default)
                .showImageForEmptyUri(R.drawable.topic_bg_default).showImageOnFail(R.drawable.topic_bg_default)
                .cacheInMemory(true).cacheOnDisc(true).build();
        // Requests page 1; pageIndex still holds its starting value here.
        getData();
    }

    @Override
    public void init() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        tvTop = (TextView) findViewById(R.id.tvTop);
        tvTop.setText("消息");

        lvMessage = (FooterListView) findViewById(R.id.lvMessage);
        rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
        tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
        // Sets the empty view's text and hides its button, so the empty view offers no action.
        tvDefaultMention.setText("暂无消息");
        btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
        btnDefaultMention.setVisibility(View.GONE);
    }

    private void getData() {
        // Writes the page number into the shared request map, overwriting the value from any
        // earlier request.
        map.put("page_id", "" + pageIndex);

        // The reply is parsed as MessageListResp and delivered to handler; pageIndex is passed to
        // the controller as well.
        CommonController.getInstance().post("http://api.service.example/User/getUserMessage", map,
                MessageListActtivity.this, pageIndex, handler, MessageListResp.class);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.message_list_activity);
    }
    /**
     * Binds each MessageListItem to a row. Because the adapter is built on allResumeListItems, its
     * last row may be the placeholder.
     */
    class DataAdapter extends ArrayAdapter<MessageListItem> {
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resource, List<MessageListItem> objects) {
            super(context, resource, objects);
            resourceId = resource;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MessageListItem bean = getItem(position);

            // Rows are recycled, so each branch below sets the visibility of both sections, and
            // the listeners or colors, itself; otherwise a row would keep state from another item.
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tTopicTitle = ViewHolder.get(convertView, R.id.tTopicTitle);
            FrameLayout rlMessageListRoot = ViewHolder.get(convertView, R.id.rlMessageListRoot);
            TextView tvContent = ViewHolder.get(convertView, R.id.tvContent);
            TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
            ImageView ivUserHeadIcon = ViewHolder.get(convertView, R.id.ivUserHeadIcon);
            // Falls back to circle_title when title is empty or null.
            if (TextUtils.isEmpty(bean.title)) {
                tTopicTitle.setText(bean.circle_title);
            } else {
                tTopicTitle.setText(bean.title);
            }
            tvContent.setText(bean.content);
            tvTime.setText(bean.add_time);
            imageLoader.displayImage(bean.logo, ivUserHeadIcon, options);
            // Binding the placeholder row requests the next page. Binding it again while that
            // request is pending sends nothing.
            if (bean.id == null) {
                if (!loadingPage) {
                    loadingPage = true;
                    getData();
                }

                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);

            } else {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
                // An is_read value of "1" gets the read colors; any other value puts the highlight
                // color on the title.
                if (bean.is_read.equals("1")) {
                    tTopicTitle.setTextColor(getResources().getColor(com.litesuits.http.R.color.subtitle_font_color));
                    tvContent.setTextColor(getResources().getColor(com.litesuits.http.R.color.default_page_tips_font_color));
                } else {
                    tTopicTitle.setTextColor(getResources().getColor(com.litesuits.http.R.color.default_highlight_color));
                    tvContent.setTextColor(getResources().getColor(com.litesuits.http.R.color.default_page_tips_font_color));
                }
                // The listener is replaced on every bind, so it captures this row's bean and
                // position rather than those of the item the view showed before.
                rlMessageListRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Routes by link_type. topic and item open topic screens with link_id,
                        // interview opens the subscribe detail, and url passes the title and url;
                        // any other type does nothing. Each route also passes the row position.
                        if (bean.link_type.equals("topic")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("topicId", bean.link_id);
                            bundle.putInt("currentPosition", position);
                            openActivity(TopicDetailActivity.class, bundle);
                        } else if (bean.link_type.equals("interview")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("interview_id", bean.link_id);
                            bundle.putInt("currentPosition", position);
                            openActivity(SubscribeDetailActivity.class, bundle);
                        } else if (bean.link_type.equals("url")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", bean.title);
                            bundle.putString("url_string", bean.url);
                            bundle.putInt("currentPosition", position);
                            openActivity(UrlFragmentActivity.class, bundle);
                        } else if (bean.link_type.equals("item")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("topicId", bean.link_id);
                            bundle.putInt("currentPosition", position);
                            openActivity(TopicNewDetailActivity.class, bundle);
                        }

                    }
                });
                rlMessageListRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View arg0) {
                        String message = "确认删除？";
                        TextView textView = new TextView(MessageListActtivity.this);
                        textView.setText(message);
                        textView.setTextColor(getResources().getColor(R.color.black));
                        // Only the confirm callback below sends the delete request.
                        myDialog = new MyDialog(MessageListActtivity.this, "提示", message, new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                currentPosition = position;
                                // A local map, separate from the activity's shared request map,
                                // carrying only the message id.
                                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                                map.put("id", bean.id);
                                // Wraps handlerDel so the index is looked up from the item itself
                                // when the reply arrives, since rows may have shifted after the
                                // long press.
                                Handler itemHandler = new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        currentPosition = allResumeListItems.indexOf(bean);
                                        handlerDel.handleMessage(msg);
                                    }
                                };
                                CommonController.getInstance().post("http://api.service.example/User/delUserMessage",
                                        map, MessageListActtivity.this, itemHandler, BaseBean.class);
                                // The dialog closes as soon as the request is sent, before any
                                // reply.
                                myDialog.dismiss();
                            }
                        });
                        myDialog.show();
                        // Returning true consumes the long press, so the click listener does not
                        // run when the finger lifts.
                        return true;
                    }
                });
            }

            return convertView;
        }
    }

    /**
     * Static accessors that let other code read and change this activity's private list and paging
     * state; the setters alter values that handler, handlerDel and addData read.
     */
    public static DisplayImageOptions getImageOptions(MessageListActtivity activity) {
        return activity.options;
    }

    /**
     * Returns handlerDel, the handler for delete replies.
     */
    public static Handler getPageHandler(MessageListActtivity activity) {
        return activity.handlerDel;
    }

    public static List<MessageListItem> getAllItems(MessageListActtivity activity) {
        return activity.allResumeListItems;
    }

    public static ArrayAdapter<MessageListItem> getAdapter(MessageListActtivity activity) {
        return activity.dataAdapter;
    }

    public static FooterListView getListView(MessageListActtivity activity) {
        return activity.lvMessage;
    }

    public static RelativeLayout getEmptyLayout(MessageListActtivity activity) {
        return activity.rlDefault;
    }

    public static MessageListResp getLastResponse(MessageListActtivity activity) {
        return activity.messageListResp;
    }

    public static int getSelectedIndex(MessageListActtivity activity) {
        return activity.currentPosition;
    }

    public static void setLastResponse(MessageListActtivity activity, MessageListResp resp) {
        activity.messageListResp = resp;
    }

    public static void setSelectedIndex(MessageListActtivity activity, int position) {
        activity.currentPosition = position;
    }

    /**
     * Runs addData directly, so it advances pageIndex and moves the placeholder just as a page
     * reply would.
     */
    public static void appendPage(MessageListActtivity activity, MessageListResp resp) {
        activity.addData(resp);
    }

    /**
     * Requests pageIndex as it stands, which after a page has been appended is the following page.
     */
    public static void reloadMessages(MessageListActtivity activity) {
        activity.getData();
    }
}

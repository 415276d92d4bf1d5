/*
 * Shows a paged list of circle items for one chosen group, with a left drawer of groups, a header
 * banner, like buttons and a way to post a photo. The group list comes from the cache or from a
 * request answered by leftMenuHandler, which fills labels for LeftMenuAdapter. Picking a group
 * calls getLabelData, which resets paging and posts a list request that handler answers; handler
 * caches page 1 and passes the page to addData. addData appends the rows and, while pages remain,
 * a placeholder row whose display in NewTopicListAdapter.getView fetches the next page through
 * getData. The loadingFinish flag keeps to one list request at a time, and onResume applies
 * changes from detail screens passed through shared preferences and the cache.
 */
package com.zenroro.xiaomei.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.TopicDetailBig;
import com.zenroro.xiaomei.TopicNewDetailActivity;
import com.zenroro.xiaomei.UrlCircleActivity;
import com.zenroro.xiaomei.UrlFMFragmentActivity;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.album.ChoosePicActivity;
import com.zenroro.xiaomei.album.ImageItem;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.LabelOfTopic;
import com.zenroro.xiaomei.bean.LabelOfTopicResp;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.bean.TopicListResp;
import com.zenroro.xiaomei.bean.UserIndexResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.DrawerArrowDrawable;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.CircleHeadListView;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fields below are shared between the view callbacks, the request handlers and both adapters.
 * All of them are read and written from main-thread callbacks, except toTop, which a Timer thread
 * also clears. The class also receives share results as a PlatformActionListener, and on success
 * it posts a share record.
 */
public class HomeFragment extends SuperFragment implements PlatformActionListener {
    /**
     * Set by a tap on the top bar and cleared one second later by a Timer, so a second tap within
     * that second jumps the list to its first row.
     */
    private boolean toTop = false;
    /**
     * Assigned a fixed value in initView and sent as course_id with every list request.
     */
    private String courseId;
    private ListView lv_topic_left_menu;
    /**
     * allTopicListItems is the list that NewTopicListAdapter is built over, so rows removed or
     * appended here show up after notifyDataSetChanged. topicListItems points to the page most
     * recently handed to addData.
     */
    private List<TopicListItem> allTopicListItems, topicListItems;
    private LeftMenuAdapter leftMenuAdapter;
    /**
     * The groups shown in the drawer, and the backing list of LeftMenuAdapter; the checked field
     * of each entry marks the highlighted row, and exactly one entry is set to 1 after addlabel or
     * a drawer click.
     */
    private List<LabelOfTopic> labels;
    private NewTopicListAdapter newTopicListAdapter;
    private RelativeLayout rl_topiclist_leftmenu;
    /**
     * currentPosition, currentTextView and currentStatus describe the like click that the reply
     * being handled answers; each like reply sets all three before handlerZan reads them.
     */
    private int currentPosition = 0;
    private TextView currentTextView;
    private String currentStatus;
    /**
     * labelId is the group last loaded by getLabelData and is reused by getData for later pages.
     * oldLabelId is the group picked in the drawer, which pull-to-refresh sends; -1 means no group
     * is picked yet.
     */
    private int labelId = 0;
    private TextView tvTop, tvRight, tvDefaultMention;
    private BootstrapButton btnDefaultMention;
    private ImageView ivRight, ivBack;
    private View rl_top;

    private CircleHeadListView lv_newtopic_fragment;
    private static DrawerLayout dl_topic_leftmenu;
    private String titleString;
    /**
     * pageIndex is the next page to request. It starts at 1, is reset to 1 by getLabelData and
     * pull-to-refresh, and is raised by one in addData after each page is appended.
     */
    private int pageIndex = 1;
    /**
     * False while a list request is outstanding. It starts false, so neither pull-to-refresh nor
     * the placeholder row sends a request before the first reply sets it true.
     */
    private boolean loadingFinish = false;
    /**
     * Total page count reported by the server; 0 means not yet known, and addData fills it from
     * the first page that has a non-zero pageInfo.num.
     */
    private int pageSumNew = 0;
    /**
     * width is the screen width minus 20dp and bounds the single large photo. smallWidth is a
     * third of the screen width minus 90dp and sizes each square thumbnail. For example, if 20dp
     * is 60px and 90dp is 270px on a 1080px screen, width is 1020 and smallWidth is 270.
     */
    private int width = 100;
    private int smallWidth = 100;
    private int oldLabelId = -1;
    private String labelTitle = "乐享圈子";
    /**
     * drawerArrowDrawable is the icon on ivBack. It is morphed by offset, the latest drawer slide
     * fraction, and is mirrored when flipped is true.
     */
    private DrawerArrowDrawable drawerArrowDrawable;
    private boolean flipped;
    private float offset;
    /**
     * Filled in onCreate from the screen width; defaultHeight is a fifth of it, so a 1080px screen
     * gives a banner 216px high.
     */
    private int defaulWidth = 100;
    private int defaultHeight = 100;
    private SwipeRefreshLayout swipe;
    private RelativeLayout rlDefault;
    private ImageView ivBanner;
    /**
     * The latest list reply from handler. The banner click reads its adItem, so the banner does
     * nothing useful until a network reply has arrived.
     */
    private TopicListResp topicListResp;
    private UserIndexResp userIndexResp;
    /**
     * Set by the first tap that opens another screen, so further taps open nothing more; onResume
     * clears it when the user comes back.
     */
    private boolean iconClicked = false;
    private DisplayImageOptions options;
    private DisplayImageOptions optionsPhoto;
    private DisplayImageOptions optionsLogoOne;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Replaces the drawer groups with those in the reply and marks the first one as checked. It
     * also makes the first group the current oldLabelId and stores it as label_id. Group 0 is
     * stored as 100002, which onResume maps back to 0. A reply of groups 0, 5, 9 therefore checks
     * group 0 and stores "100002". A new LeftMenuAdapter is made over labels each time.
     */
    protected void addlabel(LabelOfTopicResp labelOfTopicResp) {
        if (labels == null) {
            labels = new ArrayList<>();
        }
        // The same list object is cleared and refilled, so an adapter already built over labels
        // keeps pointing at it.
        labels.clear();
        for (int i = 0; i < labelOfTopicResp.list.size(); i++) {
            if (i == 0) {
                labelOfTopicResp.list.get(i).checked = 1;
                oldLabelId = labelOfTopicResp.list.get(i).group_id;
                int passId;
                if (labelOfTopicResp.list.get(i).group_id == 0) {
                    passId = 100002;
                } else {
                    passId = labelOfTopicResp.list.get(i).group_id;
                }
                SharedPreferenceUtil.putInfoString(context, "label_id", passId + "");
            } else {
                labelOfTopicResp.list.get(i).checked = 0;
            }
            labels.add(labelOfTopicResp.list.get(i));
        }
        // The adapter is recreated rather than notified, so the drawer always reflects the reply
        // just applied.
        leftMenuAdapter = new LeftMenuAdapter(context, R.layout.topiclist_leftmenu, labels);
        lv_topic_left_menu.setAdapter(leftMenuAdapter);
    }

    /**
     * Marks bottom tab 1 as current and clears the detail-screen refresh flag, so a change left
     * over from earlier is not applied on the first resume. It also sizes the banner from the
     * screen width.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentBottomState.changeBottomButtonsState(activity, 1);
        SharedPreferenceUtil.putInfoBoolean(context, "is_refresh_topic_list", false);
        defaulWidth = ScreenInfo.getScreenInfo((Activity) context).widthPixels;
        // Integer cast truncates: a 1080px width gives 1080 / 5 = 216, and a 1081px width also
        // gives 216.
        defaultHeight = (int) (ScreenInfo.getScreenInfo((Activity) context).widthPixels * 1.0 / 5);
    }

    private static boolean isExit = false;

    /**
     * Toggles the group drawer on the menu key. It returns true whatever the key code, including
     * keys it does nothing with.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (dl_topic_leftmenu.isDrawerOpen(Gravity.LEFT)) {
                dl_topic_leftmenu.closeDrawers();
            } else {
                dl_topic_leftmenu.openDrawer(Gravity.LEFT);
            }
        }

        return true;
    }

    /**
     * Clears isExit on any message it handles.
     */
    Handler handlerExit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Handles the group-list reply. Only a success of 1 with a non-empty list replaces the drawer,
     * and any other reply leaves the current groups in place. The reply is cached under
     * topiclist_label with a lifetime argument of 24 * 60 * 60 = 86400, a day when counted in
     * seconds, and initView reads that key before asking the server.
     */
    private Handler leftMenuHandler = new Handler() {
        public void handleMessage(Message msg) {
            LabelOfTopicResp labelOfTopicResp = (LabelOfTopicResp) msg.obj;
            if (labelOfTopicResp.success == 1) {
                if (labelOfTopicResp.list != null && labelOfTopicResp.list.size() > 0) {
                    mCache.put("topiclist_label", labelOfTopicResp, 24 * 60 * 60);
                    addlabel(labelOfTopicResp);
                }
            }
        }

        ;
    };

    /**
     * Inflates the layout into the view field, which initView and the handlers read, so initView
     * must run after this assignment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.course_list_newfragment, container, false);
        initView();

        return view;
    }

    /**
     * Builds the screen. It sets up the image options and sizes, the top bar, the drawer and its
     * groups, pull-to-refresh, the banner and the post buttons. It then sends the first list
     * request and finally shows any cached first page, so the user sees old rows while the request
     * is pending.
     */
    private void initView() {
        titleString = "乐享圈子";
        courseId = "10015";

        // options and optionsPhoto use the same default image. optionsLogoOne is used only for the
        // single large photo of a row. All three cache in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_logo_default_big)
                .showImageForEmptyUri(R.drawable.user_logo_default_big)
                .showImageOnFail(R.drawable.user_logo_default_big).cacheInMemory(true)
                .cacheOnDisc(true).considerExifParams(true).build();
        optionsPhoto = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_logo_default_big)
                .showImageForEmptyUri(R.drawable.user_logo_default_big)
                .showImageOnFail(R.drawable.user_logo_default_big).cacheInMemory(true)
                .cacheOnDisc(true).considerExifParams(true).build();
        optionsLogoOne = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.circle_default_icon)
                .showImageForEmptyUri(R.drawable.circle_default_icon)
                .showImageOnFail(R.drawable.circle_default_icon).cacheInMemory(true)
                .cacheOnDisc(true).considerExifParams(true).build();
        rlDefault = (RelativeLayout) view.findViewById(R.id.rlDefault);
        tvDefaultMention = (TextView) view.findViewById(R.id.tvDefaultMention);
        // The placeholder panel shown when a list reply has a success value other than 1; its
        // button is hidden, so it only shows the no-data text.
        tvDefaultMention.setText("暂无数据");
        btnDefaultMention = (BootstrapButton) view.findViewById(R.id.btnDefaultMention);
        btnDefaultMention.setVisibility(View.GONE);
        width = ScreenInfo.getScreenInfo((Activity) context).widthPixels
                - Common.dip2px(context, 20);
        smallWidth = (int) ((ScreenInfo.getScreenInfo((Activity) context).widthPixels - Common
                .dip2px(context, 90)) * 1.0 / 3);
        rl_top = view.findViewById(R.id.top);

        // The first tap sets toTop and starts a one-second Timer. A tap before the Timer fires
        // finds toTop true and jumps to row 0. Because toTop is set true again right after the
        // jump, a third quick tap jumps again. The Timer task runs on its own thread and only
        // clears the flag.
        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toTop) {
                    lv_newtopic_fragment.setSelection(0);
                    toTop = false;
                }
                toTop = true;
                // A new Timer is created per tap and cancels itself after its single run, so
                // earlier timers still pending can clear toTop sooner than one second after the
                // latest tap.
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    public void run() {
                        toTop = false;
                        timer.cancel();
                    }
                };
                timer.schedule(task, 1 * 1000);
            }
        });

        tvTop = (TextView) view.findViewById(R.id.tvTop);
        tvRight = (TextView) view.findViewById(R.id.tvRight);
        ivRight = (ImageView) view.findViewById(R.id.ivRight);
        ivBack = (ImageView) view.findViewById(R.id.ivBack);

        // 左侧筛选部分
        dl_topic_leftmenu = (DrawerLayout) view.findViewById(R.id.dl_topic_leftmenu);
        final Resources resources = getResources();
        ivBack.setVisibility(View.VISIBLE);
        drawerArrowDrawable = new DrawerArrowDrawable(resources);
        drawerArrowDrawable.setStrokeColor(resources.getColor(R.color.white));
        ivBack.setImageDrawable(drawerArrowDrawable);

        // Keeps the arrow icon in step with the drawer. The slide fraction is passed to
        // setParameter on every move, while the flip changes only near the ends, at 0.995 or above
        // and at 0.005 or below, so it does not flicker mid-slide.
        dl_topic_leftmenu.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                offset = slideOffset;
                // Sometimes slideOffset ends up so close to but not quite 1 or 0.
                if (slideOffset >= .995) {
                    flipped = true;
                    drawerArrowDrawable.setFlip(flipped);
                } else if (slideOffset <= .005) {
                    flipped = false;
                    drawerArrowDrawable.setFlip(flipped);
                }
                drawerArrowDrawable.setParameter(offset);
            }
        });
        // isDrawerVisible is true while the drawer is even partly on screen, so a tap during a
        // slide closes it.
        ivBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dl_topic_leftmenu.isDrawerVisible(Gravity.LEFT)) {
                    dl_topic_leftmenu.closeDrawer(Gravity.LEFT);
                } else {
                    dl_topic_leftmenu.openDrawer(Gravity.LEFT);
                }
            }
        });

        lv_topic_left_menu = (ListView) view.findViewById(R.id.lv_topic_left_menu);
        lv_topic_left_menu.setDivider(null);
        // Uses the cached groups when present and asks the server only when the cache has nothing.
        // A cached reply that is not a success or has no groups leaves the drawer empty without a
        // request. The request sends the inherited map field as its parameters.
        LabelOfTopicResp labelOfTopicResp = (LabelOfTopicResp) mCache.getAsObject("topiclist_label");
        if (labelOfTopicResp != null) {
            if (labelOfTopicResp.success == 1) {
                if (labelOfTopicResp.list != null && labelOfTopicResp.list.size() > 0) {
                    addlabel(labelOfTopicResp);
                }
            }
        } else {
            CommonController.getInstance().postNoProgressDialog("http://api.app.example/User/getCircleList", map,
                    context, leftMenuHandler, LabelOfTopicResp.class);
        }
        // A click on a different group resets paging and loads that group through getLabelData. It
        // also sets the title and stores label_id (0 as 100002, as in addlabel), closes the drawer
        // and moves the check mark to the clicked row. A click on the current group only closes
        // the drawer.
        lv_topic_left_menu
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        LabelOfTopic bean = (LabelOfTopic) parent.getAdapter().getItem(position);
                        // Compares against oldLabelId, so picking the group already shown sends no
                        // request.
                        if (oldLabelId != bean.group_id) {
                            oldLabelId = bean.group_id;
                            getLabelData(bean.group_id);
                            labelTitle = bean.title;
                            tvTop.setText(labelTitle);
                            int passId;
                            if (bean.group_id == 0) {
                                passId = 100002;
                            } else {
                                passId = bean.group_id;
                            }
                            SharedPreferenceUtil.putInfoString(context, "label_id",
                                    passId + "");
                            dl_topic_leftmenu.closeDrawers();
                            // Position indexes labels directly because the adapter is built over
                            // that list.
                            for (int i = 0; i < labels.size(); i++) {
                                labels.get(i).checked = 0;
                            }
                            labels.get(position).checked = 1;
                            leftMenuAdapter.notifyDataSetChanged();
                        } else {
                            dl_topic_leftmenu.closeDrawers();
                        }
                    }
                });

        lv_newtopic_fragment = (CircleHeadListView) view.findViewById(R.id.lv_newtopic_framgment);
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        swipe.setColorScheme(R.color.holo_blue_bright, R.color.holo_orange_light,
                R.color.holo_green_light, R.color.holo_red_light);
        // Refresh reloads page 1 of the group picked in the drawer, but only when no list request
        // is pending. Otherwise the spinner shows and the title reads the refreshing text until
        // the pending reply arrives and handler restores labelTitle. The adapter is kept, and
        // handler clears allTopicListItems when the page-1 reply comes in.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                tvTop.setText("刷新中...");
                if (loadingFinish) {// 当前未处于加载状态
                    loadingFinish = false;
                    pageSumNew = 0;
                    pageIndex = 1;
                    LinkedHashMap<String, String> paramMap = new LinkedHashMap<String, String>();
                    paramMap.put("course_id", courseId);
                    paramMap.put("page_id", "" + pageIndex);
                    paramMap.put("review_num", "3");
                    paramMap.put("select_type", "new");
                    // Before any group is picked oldLabelId is -1, and it is turned into group 0
                    // here so the request and later drawer comparisons use 0.
                    if (oldLabelId < 0) {
                        oldLabelId = 0;
                    }
                    // Sends oldLabelId, while getData later uses labelId for following pages. A
                    // refresh does not change labelId.
                    paramMap.put("group_id", oldLabelId + "");
                    Log.e("aab", "swipe加载时间 = " + System.currentTimeMillis());
                    CommonController.getInstance().postNoProgressDialog("http://api.app.example/UserV3/getCircleItemListV3",
                            paramMap, context, handler, TopicListResp.class);
                }
            }
        });
        // The banner lives in the list's header view. A tap opens an item detail screen for
        // link_type item, or a web screen for link_type url. With no reply or no adItem it shows a
        // toast. Any other link_type opens nothing, yet iconClicked stays set until the next
        // onResume.
        ivBanner = (ImageView) lv_newtopic_fragment.getHeadView().findViewById(R.id.ivBanner);
        if (ivBanner != null) {
            ivBanner.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (!iconClicked) {
                        iconClicked = true;

                        if (topicListResp != null && topicListResp.adItem != null) {
                            if (topicListResp.adItem.link_type.equals("item")) {// 话题
                                Intent intent = new Intent(context, TopicNewDetailActivity.class);
                                intent.putExtra("topicId", topicListResp.adItem.link_id);
                                intent.putExtra("currentPosition", 0);
                                context.startActivity(intent);
                            } else if (topicListResp.adItem.link_type.equals("url")) {// 链接
                                Intent intent1 = new Intent(context, UrlFragmentActivity.class);
                                intent1.putExtra("title", topicListResp.adItem.title);
                                intent1.putExtra("url_string", topicListResp.adItem.link_url);
                                startActivity(intent1);
                            }
                        } else {
                            MentionUtil.showToast(context, "别点我,点箭头指的地方");
                        }
                    }
                }
            });
        }
        // The post text and the camera icon behave the same. Without a login they open the login
        // screen. With a login they open the photo source dialog and drop the cached postList
        // entry.
        tvTop.setText(titleString);
        tvRight.setText("发表");
        ivRight.setImageResource(R.drawable.button_camera);
        tvRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!SharedPreferenceUtil.isLogin(context)) {
                    Intent intent = new Intent(context, CheckCodeLoginActivity.class);
                    startActivity(intent);
                } else {
                    // 拍照
                    showDialog();
                    mCache.remove("postList");
                }
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!SharedPreferenceUtil.isLogin(context)) {
                    Intent intent = new Intent(context, CheckCodeLoginActivity.class);
                    startActivity(intent);
                } else {
                    // 拍照
                    showDialog();
                    mCache.remove("postList");
                }
            }
        });
        // Image loading pauses while the list is being dragged (second argument true) but keeps
        // going during a fling (third argument false).
        lv_newtopic_fragment.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, false));
        // Opens a web screen with a fixed title and a fixed address.
        view.findViewById(R.id.tvXiaomeiFM).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent1 = new Intent(context, UrlFMFragmentActivity.class);
                intent1.putExtra("title", "乐享FM");
                intent1.putExtra("url_string",
                        "http://www.duotin.com/play/index/content_id/660557?from=message&isappinstalled=0");
                startActivity(intent1);
            }
        });
        // The network request goes out before the cached page is shown. Either way the cached rows
        // are replaced when handler clears allTopicListItems for the page-1 reply.
        getDataInit();
        // 新鲜参与数据
        TopicListResp topicListResp = (TopicListResp) mCache.getAsObject("TopicListResp");
        // This local topicListResp hides the field of the same name, so showing the cached page
        // does not set the field and the banner click still has no adItem until a network reply
        // arrives.
        if (topicListResp != null) {
            displayTopBanner(topicListResp);

            // The adapter is built over the cached response's own list, which then becomes
            // allTopicListItems and is cleared and refilled by the next page-1 reply.
            allTopicListItems = topicListResp.list;
            newTopicListAdapter = new NewTopicListAdapter(context, R.layout.new_course_list_item,
                    allTopicListItems);
            lv_newtopic_fragment.setAdapter(newTopicListAdapter);
        }
    }

    /**
     * Requests page pageIndex of group labelId, which are 1 and 0 on first use, and shows the
     * refresh spinner until handler answers. It does not touch loadingFinish, which is still
     * false, so pull-to-refresh and the placeholder wait for this reply.
     */
    private void getDataInit() {
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("course_id", courseId);
        paramMap.put("page_id", "" + pageIndex);
        paramMap.put("review_num", "3");
        paramMap.put("select_type", "new");
        paramMap.put("group_id", labelId + "");
        Log.e("aab", "dataInit加载时间 = " + System.currentTimeMillis());
        CommonController.getInstance().postNoProgressDialog("http://api.app.example/UserV3/getCircleItemListV3", paramMap,
                context, handler, TopicListResp.class);
        swipe.setRefreshing(true);

    }

    /**
     * Request code for the camera intent; path is set to the photo file just before the camera
     * starts.
     */
    private static final int TAKE_PICTURE = 0;
    private String path = "";

    /**
     * Any RESULT_OK reaching this method is treated as a finished camera shot. The photo at path
     * is copied into the gallery and then passed to PostTopicActivity in an ImageItem.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ImageItem photoItem = new ImageItem();
            photoItem.imagePath = path;
            // 保存图片
            saveImageToGallery(context, path);
            Intent intent = new Intent(context, PostTopicActivity.class);
            intent.putExtra("photo", photoItem);
            startActivity(intent);
        }

    }

    /**
     * 保存图片到图库
     */
    public static void saveImageToGallery(Context context, String path) {
        // 保存图片
        try {
            // 把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, "image.jpg",
                    null);
        } catch (FileNotFoundException e) {
            // A missing file is only printed; the media scan broadcast below is still sent for the
            // same path.
            e.printStackTrace();
        }
        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + path)));
    }

    /**
     * Applies what other screens left behind: a single row's changes or removal after a detail
     * screen, and a full reload when isTopicListNeedRefresh is set. It then re-enables the taps
     * blocked by iconClicked.
     */
    @Override
    public void onResume() {
        Log.e("aab",
                "ArgsKeyList.IS_REFRESH_TOPIC_LIST  =  "
                        + SharedPreferenceUtil.getInfoBoolean(context,
                        "is_refresh_topic_list", false));
        // TopicDetailData holds the row changed on a detail screen. currentPosition is the row
        // index passed in the row click, so it only matches while the list has not been reloaded
        // in between. The flag is cleared once applied, so a later resume does not copy it again.
        if (SharedPreferenceUtil.getInfoBoolean(context, "is_refresh_topic_list", false)) {
            SharedPreferenceUtil.putInfoBoolean(context, "is_refresh_topic_list", false);
            TopicListItem topic = (TopicListItem) mCache.getAsObject("TopicDetailData");
            if (topic != null) {
                if (topic.isDel) {
                    // Removes by index, so the row at currentPosition goes even if it is not the
                    // same item after a reload.
                    allTopicListItems.remove(topic.currentPosition);
                    notifyHandler.sendEmptyMessage(0);
                    // isDel is reset and written back so the same row is not removed again.
                    topic.isDel = false;
                    mCache.put("TopicDetailData", topic);
                } else {
                    // Only updates when the stored index still fits the list; with 10 rows, index
                    // 10 or above is ignored.
                    if (topic.currentPosition < allTopicListItems.size()) {
                        allTopicListItems.get(topic.currentPosition).count_good = topic.count_good;
                        allTopicListItems.get(topic.currentPosition).count_review = topic.count_review;
                        allTopicListItems.get(topic.currentPosition).good_for_me = topic.good_for_me;
                        notifyHandler.sendEmptyMessage(0);
                    }
                }
            }
        }
        // Reloads the group stored in label_id. An empty value or 100002 maps to group 0, and "7"
        // loads group 7. The flag is cleared first, so it triggers one reload.
        Boolean isNeedRefreshing = (Boolean) SharedPreferenceUtil.getInfoBoolean(context,
                "isTopicListNeedRefresh", false);
        if (isNeedRefreshing) {
            SharedPreferenceUtil.putInfoBoolean(context, "isTopicListNeedRefresh",
                    false);
            String idString = SharedPreferenceUtil.getInfoString(context, "label_id");
            if (TextUtils.isEmpty(idString) || Integer.parseInt(idString) == 100002) {
                getLabelData(0);
            } else {
                getLabelData(Integer.valueOf(idString));
            }
        }
        // Cleared on every resume, so taps that opened another screen work again when the user
        // returns.
        iconClicked = false;
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Nothing is refreshed while the fragment is hidden; each time it is shown again, bottom
        // tab 1 is marked current.
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        CurrentBottomState.changeBottomButtonsState(activity, 1);
        if (Common.isNetAvailable(activity)) {
            // When the fragment is shown with a network, the groups are fetched if none
            // are loaded, and group 0 is loaded if the list is empty.
            if (labels == null || labels.size() == 0) {
                // Uses the inherited map field as the request parameters, as initView does.
                CommonController.getInstance().postNoProgressDialog("http://api.app.example/User/getCircleList", map,
                        context, leftMenuHandler, LabelOfTopicResp.class);
            }

            if (allTopicListItems == null || allTopicListItems.size() == 0) {
                getLabelData(0);
            }
        }
    }

    /**
     * Handles every list reply. It stops the spinner and restores the group title. On success it
     * shows the banner and the list; for page 1 it caches the reply and clears the old rows before
     * addData appends the new ones. A successful reply with no rows only shows a toast. A failed
     * reply hides the list and shows the placeholder panel.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            topicListResp = (TopicListResp) msg.obj;
            swipe.setRefreshing(false);
            tvTop.setText(labelTitle);
            if (topicListResp.success == 1) {
                displayTopBanner(topicListResp);
                lv_newtopic_fragment.setVisibility(View.VISIBLE);
                rlDefault.setVisibility(View.GONE);
                if (topicListResp.list != null && topicListResp.list.size() > 0) {
                    Log.i("aab", "" + topicListResp.list.size());
                    lv_newtopic_fragment.setVisibility(View.VISIBLE);
                    // Checked before addData, which raises pageIndex, so this still sees the page
                    // the reply answers.
                    if (pageIndex == 1) {
                        mCache.put("TopicListResp", topicListResp);
                        if (allTopicListItems != null) {
                            allTopicListItems.clear();
                        }
                    }
                    addData(topicListResp);
                } else {
                    Toast.makeText(context, "加载不成功", Toast.LENGTH_SHORT).show();
                }
                // loadingFinish becomes true again when any reply arrives. Pull-to-refresh and the
                // placeholder row wait for it before sending another request.
                loadingFinish = true;
            } else {
                // Set on failure too, so the next refresh or placeholder can try again.
                loadingFinish = true;
                lv_newtopic_fragment.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        }

        ;
    };
    /**
     * Applies a like reply to the clicked row and its text view, and re-enables the view in both
     * the success and the failure case. A like turns an empty count into "1" and otherwise adds
     * one ("4" becomes "5"). An unlike subtracts one and shows an empty count when the result is 0
     * or less, so "1" becomes "".
     */
    private Handler handlerZan = new Handler() {
        public void handleMessage(Message msg) {
            BaseBean bean = (BaseBean) msg.obj;
            currentTextView.setEnabled(true);
            if (bean.success == 1) {
                // currentStatus is the status sent with the request that this reply answers. "1"
                // means like and "2" means unlike.
                if (currentStatus.equals("1")) {
                    // Indexes allTopicListItems by the clicked position, so the row must still be
                    // at that index when the reply arrives.
                    allTopicListItems.get(currentPosition).good_for_me = 1;
                    if (TextUtils.isEmpty(allTopicListItems.get(currentPosition).count_good)) {
                        allTopicListItems.get(currentPosition).count_good = "1";
                    } else {
                        int count = Integer.parseInt(allTopicListItems.get(currentPosition).count_good) + 1;
                        allTopicListItems.get(currentPosition).count_good = count + "";
                    }
                    currentTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_zan_yes, 0, 0, 0);
                    currentTextView.setText(allTopicListItems.get(currentPosition).count_good);
                } else {
                    allTopicListItems.get(currentPosition).good_for_me = 2;
                    // An empty count_good here would not parse; the unlike path only runs for rows
                    // the server marked as liked.
                    int count = Integer.parseInt(allTopicListItems.get(currentPosition).count_good) - 1;
                    if (count > 0) {
                        allTopicListItems.get(currentPosition).count_good = count + "";
                    } else {
                        allTopicListItems.get(currentPosition).count_good = "";
                    }
                    currentTextView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_zan_no, 0, 0, 0);
                    currentTextView.setText(allTopicListItems.get(currentPosition).count_good);
                }
            } else {
                MentionUtil.showToast(context, bean.error);
            }
        }
    };

    ;
    /**
     * Redraws the list from allTopicListItems; onResume posts to it after changing rows so the
     * redraw happens on a later pass of the main loop.
     */
    private Handler notifyHandler = new Handler() {
        public void handleMessage(Message msg) {
            newTopicListAdapter.notifyDataSetChanged();
        }

        ;
    };

    /**
     * Appends one page to allTopicListItems and keeps the trailing placeholder row in step with
     * the remaining pages. With a pageCount of 3, page 1 appends its rows plus a placeholder and
     * moves pageIndex to 2. Page 2 removes the placeholder, appends, adds a new placeholder and
     * moves to 3. Page 3 removes the placeholder, appends, adds none because 3 > 3 is false, and
     * moves to 4. While pageSumNew is 0 nothing is appended and the list is not notified.
     */
    private void addData(TopicListResp result) {
        if (topicListItems == null) {
            topicListItems = new ArrayList<>();
        }
        if (allTopicListItems == null) {
            allTopicListItems = new ArrayList<>();
        }
        // pageSumNew is read only once after each reset, so a later page reporting a different
        // count does not change it.
        if (pageSumNew == 0) {
            if (result.pageInfo.num != 0) {
                pageSumNew = result.pageInfo.pageCount;
            }
        }
        topicListItems.clear();
        topicListItems = result.list;
        // getLabelData sets the adapter to null, so a new group gets a fresh adapter over
        // allTopicListItems.
        if (newTopicListAdapter == null) {
            Log.i("aab", "加载adapter");
            newTopicListAdapter = new NewTopicListAdapter(context, R.layout.new_course_list_item,
                    allTopicListItems);
            lv_newtopic_fragment.setAdapter(newTopicListAdapter);
        }

        if (pageSumNew != 0) {
            // 判断是否是loadmore状态
            if (pageIndex != 1) {
                // 当加载内容时,去掉占位项
                TopicListItem t = newTopicListAdapter.getItem(newTopicListAdapter.getCount() - 1);
                // The last row is the placeholder added with the previous page.
                // ArrayAdapter.remove takes it out of its backing list, which here is
                // allTopicListItems.
                newTopicListAdapter.remove(t);
            }
            allTopicListItems.addAll(topicListItems);

            // Post-increment: the comparison uses the page just appended, then pageIndex moves on
            // to the page getData will ask for next.
            if (pageSumNew > pageIndex++) {
                // 还有下一页,添加占位项,显示时加载下一页
                TopicListItem p = new TopicListItem();
                // A null item_id is what getView treats as the loading placeholder.
                p.item_id = null;
                allTopicListItems.add(p);
            }
            newTopicListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Draws the item rows and the loading placeholder. Row views are reused, so every visibility,
     * size and image that one kind of row changes is set again in each branch. Clicks on a row,
     * its thumbnails and its like button all read the row's bean captured when the row was drawn.
     */
    private class NewTopicListAdapter extends ArrayAdapter<TopicListItem> {
        int resourceId;
        LayoutInflater inflater;

        public NewTopicListAdapter(Context context, int textViewResourceId,
                                   List<TopicListItem> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            inflater = ((Activity) context).getLayoutInflater();
        }

        /**
         * position is the index into allTopicListItems that the like and detail clicks carry
         * forward.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final TopicListItem bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvUserName = ViewHolder.get(convertView, R.id.tvUserName);
            TextView tvPostTime = ViewHolder.get(convertView, R.id.tvPostTime);
            RelativeLayout rl_new_toplist_image = ViewHolder.get(convertView,
                    R.id.rl_new_toplist_image);
            TextView tvTopicContent = ViewHolder.get(convertView, R.id.tvTopicContent);
            final TextView tvZan = ViewHolder.get(convertView, R.id.tvZan);
            TextView tvReview = ViewHolder.get(convertView, R.id.tvReview);
            TextView tvAddress = ViewHolder.get(convertView, R.id.tvAddress);
            ImageView ivUserHeadIcon = ViewHolder.get(convertView, R.id.ivUserHeadIcon);
            ImageView ivTopicContentSmallOne = ViewHolder.get(convertView,
                    R.id.ivTopicContentSmallOne);
            ImageView ivTopicContentSmallTwo = ViewHolder.get(convertView,
                    R.id.ivTopicContentSmallTwo);
            ImageView ivTopicContentSmallThree = ViewHolder.get(convertView,
                    R.id.ivTopicContentSmallThree);
            TextView ivTopicContentSmallNumber = ViewHolder.get(convertView,
                    R.id.ivTopicContentSmallNumber);
            ImageView iv_gif = ViewHolder.get(convertView, R.id.iv_gif);
            // The three thumbnails open the full-screen viewer with all of the row's photo
            // addresses, starting at index 0, 1 or 2. Each is guarded by iconClicked, like the
            // other screen-opening taps.
            ivTopicContentSmallOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!iconClicked) {
                        iconClicked = true;

                        Intent intent = new Intent(context, TopicDetailBig.class);
                        ArrayList<String> imageUrls = new ArrayList<>();
                        for (int i = 0; i < bean.photos.size(); i++) {
                            imageUrls.add(bean.photos.get(i).url);
                        }
                        intent.putStringArrayListExtra("topiclist_photos", imageUrls);
                        intent.putExtra("topiclist_photo_position", 0);
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
            });
            ivTopicContentSmallTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!iconClicked) {
                        iconClicked = true;
                        Intent intent = new Intent(context, TopicDetailBig.class);
                        ArrayList<String> imageUrls = new ArrayList<>();
                        for (int i = 0; i < bean.photos.size(); i++) {
                            imageUrls.add(bean.photos.get(i).url);
                        }
                        intent.putStringArrayListExtra("topiclist_photos", imageUrls);
                        intent.putExtra("topiclist_photo_position", 1);
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
            });
            ivTopicContentSmallThree.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!iconClicked) {
                        iconClicked = true;
                        Intent intent = new Intent(context, TopicDetailBig.class);
                        ArrayList<String> imageUrls = new ArrayList<>();
                        for (int i = 0; i < bean.photos.size(); i++) {
                            imageUrls.add(bean.photos.get(i).url);
                        }
                        intent.putStringArrayListExtra("topiclist_photos", imageUrls);
                        intent.putExtra("topiclist_photo_position", 2);
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
            });
            // Reset first, as the view may come from a row with other photos; the third thumbnail
            // is set in each photo branch instead.
            ivTopicContentSmallOne.setVisibility(View.GONE);
            ivTopicContentSmallTwo.setVisibility(View.GONE);
            ivTopicContentSmallNumber.setVisibility(View.GONE);
            iv_gif.setVisibility(View.GONE);
            // loadingFinish is set false right after the request, so repeated getView calls for
            // the placeholder row send only one request. The handler sets it true again once the
            // response arrives.
            if (bean.item_id == null) {
                // getData runs before loadingFinish is cleared, so the request goes out with
                // pageIndex as addData left it.
                if (loadingFinish) {
                    // 当前未处于加载状态
                    getData();
                    loadingFinish = false;

                }
                // The placeholder hides the item content and shows only the loading footer.
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
                tvUserName.setText(bean.user_name);
                tvPostTime.setText(bean.add_time_show);
                // 地址
                if (!TextUtils.isEmpty(bean.address)) {
                    // An empty address hides the address line, so a recycled row does not keep an
                    // older address.
                    tvAddress.setText(bean.address);
                    tvAddress.setVisibility(View.VISIBLE);
                } else {
                    tvAddress.setVisibility(View.GONE);
                }
                tvTopicContent.setText(bean.description);
                // A missing or zero like count shows the word for like instead of a number.
                if (TextUtils.isEmpty(bean.count_good)
                        || Integer.valueOf(bean.count_good) == 0) {
                    tvZan.setText("赞");
                } else {
                    tvZan.setText("" + bean.count_good);
                }
                // Without a login the tap opens the login screen. Otherwise it sends status "2" to
                // unlike a row the user has liked, or "1" to like it, using the inherited map
                // field for the parameters. The view stays disabled until the reply re-enables it,
                // which blocks a second request from the same view.
                tvZan.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!SharedPreferenceUtil.isLogin(context)) {
                            Intent intent = new Intent(context, CheckCodeLoginActivity.class);
                            startActivity(intent);
                        } else {
                            // 记住当前点击位置和当前点击的tvZan
                            currentPosition = position;
                            currentTextView = tvZan;
                            if (bean.good_for_me == 1) {
                                map.put("item_id", bean.item_id);
                                map.put("status", "2");
                            } else {
                                map.put("item_id", bean.item_id);
                                map.put("status", "1");
                            }
                            currentTextView.setEnabled(false);
                            // Read back into a local right away, because map is shared and a later
                            // click can overwrite its status before this reply arrives.
                            final String status = map.get("status");
                            CommonController.getInstance().postNoProgressDialog(
                                    "http://api.app.example/User/setCircleGoodStatus", map, context, new Handler() {
                                        @Override
                                        public void handleMessage(Message msg) {
                                            // Each reply sets the row, view and status of its own click.
                                            currentPosition = position;
                                            currentTextView = tvZan;
                                            currentStatus = status;
                                            handlerZan.handleMessage(msg);
                                        }
                                    },
                                    BaseBean.class);
                        }
                    }
                });
                // The icon follows good_for_me, where 1 is liked; handlerZan writes 2 after an
                // unlike.
                if (bean.good_for_me == 1) {
                    tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_yes,
                            0, 0, 0);
                } else {
                    tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_no, 0,
                            0, 0);

                }
                // An empty review count shows as blank text rather than 0.
                if (!TextUtils.isEmpty(bean.count_review)) {
                    tvReview.setText("" + bean.count_review);
                } else {
                    tvReview.setText("");
                }
                // 个人头像
                imageLoader.displayImage(bean.logo, ivUserHeadIcon, options,
                        new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            // A failed avatar load falls back to a fixed drawable instead of the
                            // loading default.
                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                ivUserHeadIcon
                                        .setImageResource(R.drawable.default_bg_400);
                            }

                            @Override
                            public void onLoadingComplete(String s, View view,
                                                          Bitmap bitmap) {

                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }
                        });
                // No photos hide the image area. One photo is shown large, sized from its own
                // proportions. Two photos show two squares of smallWidth. Three or more show three
                // squares, plus a count label when there are more than three.
                if (bean.photos == null || bean.photos.size() <= 0) {
                    rl_new_toplist_image.setVisibility(View.GONE);
                } else {
                    rl_new_toplist_image.setVisibility(View.VISIBLE);
                    if (bean.photos != null && bean.photos.size() == 1) {
                        ivTopicContentSmallTwo.setVisibility(View.GONE);
                        ivTopicContentSmallTwo
                                .setImageResource(R.drawable.user_logo_default_big);
                        ivTopicContentSmallThree.setVisibility(View.GONE);
                        ivTopicContentSmallThree
                                .setImageResource(R.drawable.user_logo_default_big);
                        ivTopicContentSmallNumber.setVisibility(View.GONE);
                        ivTopicContentSmallOne.setVisibility(View.VISIBLE);
                        ivTopicContentSmallOne
                                .setImageResource(R.drawable.user_logo_default_big);
                        // Marks a single photo as a gif from its small address ending; the badge
                        // was hidden at the top of getView.
                        if (bean.photos.get(0).small_url.endsWith(".gif")) {
                            iv_gif.setVisibility(View.VISIBLE);
                        }
                        imageLoader.displayImage(bean.photos.get(0).small_url,
                                ivTopicContentSmallOne, optionsLogoOne,
                                new ImageLoadingListener() {
                                    // Sizes the view as soon as loading starts so the row has its
                                    // final height before the bitmap arrives. The photo's weight
                                    // field is used as its width in the ratio.
                                    @Override
                                    public void onLoadingStarted(String arg0, View arg1) {
                                        int bigwidth, height;
                                        RelativeLayout.LayoutParams sp_params;
                                        // Portrait photos get a height of width * 9 / 16 and a
                                        // width to match. With width 1020 the height is 573, so a
                                        // photo 600 wide and 800 high is shown 429 wide.
                                        if (bean.photos.get(0).height > bean.photos
                                                .get(0).weight) {
                                            height = (int) (width
                                                    * 9
                                                    * 1.0
                                                    / 16);
                                            bigwidth = (int) (bean.photos.get(
                                                    0).weight
                                                    * height * 1.0 / bean.photos
                                                    .get(0).height);
                                            sp_params = new RelativeLayout.LayoutParams(
                                                    bigwidth, height);
                                        } else {
                                            // Other photos get a width of width * 9 / 16 and a
                                            // height to match. With width 1020 the width is 573,
                                            // so a photo 800 wide and 600 high is shown 429 high.
                                            bigwidth = (int) (width
                                                    * 9
                                                    * 1.0
                                                    / 16);
                                            height = (int) (bean.photos.get(0).height
                                                    * bigwidth * 1.0 / bean.photos
                                                    .get(0).weight);
                                            sp_params = new RelativeLayout.LayoutParams(
                                                    bigwidth, height);
                                        }
                                        ivTopicContentSmallOne
                                                .setLayoutParams(sp_params);
                                        ivTopicContentSmallOne
                                                .setScaleType(ImageView.ScaleType.FIT_XY);

                                    }

                                    @Override
                                    public void onLoadingFailed(String arg0, View arg1,
                                                                FailReason arg2) {
                                        // A failed load hides the single photo, while the image
                                        // area itself stays visible.
                                        ivTopicContentSmallOne.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingComplete(String arg0, View arg1,
                                                                  Bitmap arg2) {
                                        // Repeats the sizing from onLoadingStarted once a bitmap
                                        // arrives, using the same photo dimensions.
                                        if (arg2 != null) {
                                            int bigwidth, height;
                                            RelativeLayout.LayoutParams sp_params;
                                            if (bean.photos.get(0).height > bean.photos
                                                    .get(0).weight) {
                                                height = (int) (width
                                                        * 9
                                                        * 1.0
                                                        / 16);
                                                bigwidth = (int) (bean.photos
                                                        .get(0).weight
                                                        * height * 1.0 / bean.photos
                                                        .get(0).height);
                                                sp_params = new RelativeLayout.LayoutParams(
                                                        bigwidth, height);
                                            } else {
                                                bigwidth = (int) (width
                                                        * 9
                                                        * 1.0
                                                        / 16);
                                                height = (int) (bean.photos.get(0).height
                                                        * bigwidth * 1.0 / bean.photos
                                                        .get(0).weight);
                                                sp_params = new RelativeLayout.LayoutParams(
                                                        bigwidth, height);
                                            }
                                            ivTopicContentSmallOne
                                                    .setLayoutParams(sp_params);
                                            ivTopicContentSmallOne
                                                    .setScaleType(ImageView.ScaleType.FIT_XY);
                                        }
                                    }

                                    @Override
                                    public void onLoadingCancelled(String arg0,
                                                                   View arg1) {
                                    }
                                });
                    } else if (bean.photos.size() == 2) {
                        // Both thumbnails share one LayoutParams of smallWidth square with an 8dp
                        // right margin; with smallWidth 270 each is 270 by 270.
                        RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                smallWidth, smallWidth);
                        sp_params.rightMargin = Common.dip2px(context, 8);
                        ivTopicContentSmallOne.setLayoutParams(sp_params);
                        ivTopicContentSmallOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ivTopicContentSmallOne.setVisibility(View.VISIBLE);
                        ivTopicContentSmallOne
                                .setImageResource(R.drawable.user_logo_default_big);
                        ivTopicContentSmallTwo.setLayoutParams(sp_params);
                        ivTopicContentSmallTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ivTopicContentSmallTwo.setVisibility(View.VISIBLE);
                        ivTopicContentSmallTwo
                                .setImageResource(R.drawable.user_logo_default_big);
                        ivTopicContentSmallThree.setVisibility(View.GONE);
                        ivTopicContentSmallNumber.setVisibility(View.GONE);
                        // 加载图片
                        imageLoader.displayImage(bean.photos.get(0).small_url,
                                ivTopicContentSmallOne, optionsPhoto);
                        imageLoader.displayImage(bean.photos.get(1).small_url,
                                ivTopicContentSmallTwo, optionsPhoto);
                    } else {
                        // Only the first three photos are shown; the rest are counted in the label
                        // below.
                        RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                smallWidth, smallWidth);
                        sp_params.rightMargin = Common.dip2px(context, 8);
                        ivTopicContentSmallOne.setLayoutParams(sp_params);
                        ivTopicContentSmallOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ivTopicContentSmallOne.setVisibility(View.VISIBLE);
                        ivTopicContentSmallOne
                                .setImageResource(R.drawable.user_logo_default_big);
                        ivTopicContentSmallTwo.setLayoutParams(sp_params);
                        ivTopicContentSmallTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ivTopicContentSmallTwo.setVisibility(View.VISIBLE);
                        ivTopicContentSmallTwo
                                .setImageResource(R.drawable.user_logo_default_big);
                        ivTopicContentSmallThree.setLayoutParams(sp_params);
                        ivTopicContentSmallThree.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ivTopicContentSmallThree.setVisibility(View.VISIBLE);
                        ivTopicContentSmallThree
                                .setImageResource(R.drawable.user_logo_default_big);

                        // 加载图片
                        imageLoader.displayImage(bean.photos.get(0).small_url,
                                ivTopicContentSmallOne, optionsPhoto);
                        imageLoader.displayImage(bean.photos.get(1).small_url,
                                ivTopicContentSmallTwo, optionsPhoto);
                        imageLoader.displayImage(bean.photos.get(2).small_url,
                                ivTopicContentSmallThree, optionsPhoto);
                        // With 5 photos the label reads 共5张 (5 in all).
                        if (bean.photos.size() > 3) {
                            ivTopicContentSmallNumber.setText("共" + bean.photos.size() + "张");
                            ivTopicContentSmallNumber.setVisibility(View.VISIBLE);
                        }

                    }

                }

                // A row with type "1" opens UrlCircleActivity with the description as its title.
                // Any other row opens the item detail screen. Both receive the row's index as
                // currentPosition, which onResume later uses to find the row that changed.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!iconClicked) {
                            iconClicked = true;
                            if (TextUtils.equals(bean.type, "1")) {
                                Intent intent = new Intent(context, UrlCircleActivity.class);
                                intent.putExtra("topicId", bean.item_id);
                                intent.putExtra("title", bean.description);
                                intent.putExtra("from", "topic_new");
                                intent.putExtra("currentPosition", position);
                                startActivity(intent);

                            } else {
                                // Started through the host activity's startActivityForResult with
                                // request code 20, so its result goes to the activity rather than
                                // this fragment's onActivityResult.
                                Intent intent = new Intent(context, TopicNewDetailActivity.class);
                                intent.putExtra("topicId", bean.item_id);
                                intent.putExtra("from", "topic_new");
                                intent.putExtra("currentPosition", position);
                                ((Activity) context).startActivityForResult(intent,
                                        20);
                            }
                        }
                    }
                });
            }

            return convertView;
        }
    }

    /**
     * Requests the page named by pageIndex for group labelId; called from the placeholder row
     * after addData has moved pageIndex on. Unlike the other list requests it uses the post
     * variant that also takes pageIndex.
     */
    public void getData() {
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("course_id", courseId);
        paramMap.put("page_id", "" + pageIndex);
        paramMap.put("review_num", "3");
        paramMap.put("select_type", "new");
        // group_id comes from the field labelId, the group that getLabelData last loaded.
        paramMap.put("group_id", labelId + "");
        Log.e("aab", "getData加载时间 = " + System.currentTimeMillis());
        CommonController.getInstance().post("http://api.app.example/UserV3/getCircleItemListV3", paramMap, context,
                pageIndex, handler, TopicListResp.class);

    }

    /**
     * Starts a fresh load of one group. It records the group in labelId for later pages, resets
     * the page counters and drops the adapter so addData builds a new one. It shows the spinner
     * and sends the page-1 request. Old rows stay in allTopicListItems until handler clears them
     * when the page-1 reply comes.
     */
    public void getLabelData(int labelId) {
        this.labelId = labelId;
        pageSumNew = 0;
        pageIndex = 1;
        newTopicListAdapter = null;
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<String, String>();
        paramMap.put("course_id", courseId);
        paramMap.put("page_id", "" + pageIndex);
        paramMap.put("review_num", "3");
        paramMap.put("select_type", "new");
        paramMap.put("group_id", labelId + "");
        Log.e("aab", "getLabelData加载时间 = " + System.currentTimeMillis());
        // Does not change loadingFinish, so a placeholder shown before the reply can still send
        // its own request.
        swipe.setRefreshing(true);
        CommonController.getInstance().post("http://api.app.example/UserV3/getCircleItemListV3", paramMap, context,
                handler, TopicListResp.class);

    }

    /**
     * A cancelled share does nothing.
     */
    @Override
    public void onCancel(Platform arg0, int arg1) {

    }

    /**
     * After a successful share, writes a uid entry into the inherited map field and posts a share
     * record. The bare Handler drops the reply.
     */
    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        map.put("uid", "uid");
        CommonController.getInstance().post("http://api.app.example/User/ShareApp", map, activity, new Handler(),
                BaseBean.class);
    }

    /**
     * A failed share does nothing.
     */
    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
    }

    /**
     * Shows a bottom sheet with cancel, album and camera choices. Tapping outside the sheet closes
     * it, and each choice closes it after starting its screen.
     */
    private void showDialog() {
        final View viewD = ((Activity) context).getLayoutInflater().inflate(
                R.layout.photo_choose_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStylePhoto);
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the content fills the width
        // and wraps its height.
        dialog.setContentView(viewD, new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, -2));// 设置布局
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);// 设置窗口弹出动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;// 这句设置窗口所在位置的ｘ坐标
        // A y equal to the screen height places the sheet at the bottom edge.
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();// 这句设置窗口所在位置的ｙ坐标
        wl.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        viewD.findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        viewD.findViewById(R.id.btnAlbum).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the album picker with none chosen yet and a limit of 9, naming this
                // fragment as the caller.
                Intent intent = new Intent(context, ChoosePicActivity.class);
                intent.putExtra("pic_count", 0);
                intent.putExtra("total_count", 9);
                intent.putExtra("class_name", "HomeFragment");
                startActivity(intent);
                dialog.cancel();
            }
        });

        viewD.findViewById(R.id.btnCamera).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The shot is written to image.jpg at the root of external storage, replacing any
                // earlier shot there. path is kept so onActivityResult knows where to find it.
                File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                path = file.getPath();
                Uri imageUri = Uri.fromFile(file);
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Started through the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(openCameraIntent, TAKE_PICTURE);
                dialog.cancel();
            }
        });
        // Pushes the changed position and size in wl onto the dialog window before it is shown.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Draws each group with its title and icon, and highlights the checked one with a different
     * background and text color.
     */
    private class LeftMenuAdapter extends ArrayAdapter<LabelOfTopic> {
        int resourceId;
        LayoutInflater inflater;

        public LeftMenuAdapter(Context context, int textViewResourceId, List<LabelOfTopic> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LabelOfTopic bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            ImageView tv_topiclist_leftmenu_pic = ViewHolder.get(convertView,
                    R.id.tv_topiclist_leftmenu_pic);
            TextView tv_topiclist_leftmenu_text = ViewHolder.get(convertView,
                    R.id.tv_topiclist_leftmenu_text);
            // Overwrites the fragment field with the row being drawn, so after a draw pass it
            // holds the last row's view.
            rl_topiclist_leftmenu = ViewHolder.get(convertView, R.id.rl_topiclist_leftmenu);
            if (bean.checked == 1) {
                rl_topiclist_leftmenu.setBackgroundColor(activity.getResources().getColor(
                        R.color.selector_leftmenu_click));
                tv_topiclist_leftmenu_text.setTextColor(activity.getResources().getColor(
                        com.litesuits.http.R.color.top_bg));
            } else {
                rl_topiclist_leftmenu.setBackgroundColor(activity.getResources().getColor(
                        R.color.white));
                tv_topiclist_leftmenu_text.setTextColor(activity.getResources().getColor(
                        R.color.selector_leftmenu_text));
            }
            tv_topiclist_leftmenu_text.setText(bean.title);
            // A group without logo1 has its icon hidden.
            if (!TextUtils.isEmpty(bean.logo1)) {
                imageLoader.displayImage(bean.logo1, tv_topiclist_leftmenu_pic);
            } else {
                tv_topiclist_leftmenu_pic.setVisibility(View.GONE);
            }
            return convertView;
        }
    }


    /**
     * Loads the banner into the header from adItem.link_url, or from a fixed drawable when the
     * reply has no adItem. Both branches keep the banner at defaultHeight across the full width.
     * They crop while loading, stretch to fit once loaded and hide the banner on failure.
     */
    private void displayTopBanner(TopicListResp topicListResp){
        if (topicListResp.adItem != null) {
            imageLoader.displayImage(topicListResp.adItem.link_url,
                    ivBanner, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                        // A new list is made for each call, so the fade-in runs on the first
                        // completed load of every call rather than once per address.
                        final List<String> displayedImages = Collections
                                .synchronizedList(new LinkedList<String>());

                        // The height is set before the bitmap exists so the header does not jump
                        // when it arrives.
                        @Override
                        public void onLoadingStarted(String s, View view) {
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
                            ivBanner.setLayoutParams(sp_params);
                            ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
                            ivBanner.setLayoutParams(sp_params);
                            ivBanner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            if (bitmap != null) {
                                int i = (int) ( width * bitmap.getHeight() * 1.0  / bitmap
                                        .getWidth() );
                                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
                                // The loaded banner is stretched to defaultHeight regardless of
                                // the bitmap's own proportions.
                                ivBanner.setLayoutParams(sp_params);
                                ivBanner.setScaleType(ImageView.ScaleType.FIT_XY);

                                ImageView imageView = (ImageView) view;
                                boolean firstDisplay = !displayedImages
                                        .contains(topicListResp.adItem.link_url);
                                if (firstDisplay) {
                                    // Fades the bitmap in over 500 ms.
                                    FadeInBitmapDisplayer.animate(imageView, 500);
                                    displayedImages.add(topicListResp.adItem.link_url);
                                }
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
        } else {
            // Same handling as above with a fixed drawable address in place of the ad image.
            imageLoader.displayImage("drawable://2130837622",
                    ivBanner, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                        final List<String> displayedImages = Collections
                                .synchronizedList(new LinkedList<String>());

                        @Override
                        public void onLoadingStarted(String s, View view) {
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
                            ivBanner.setLayoutParams(sp_params);
                            ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
                            ivBanner.setLayoutParams(sp_params);
                            ivBanner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            if (bitmap != null) {
                                int i = (int) ( width * bitmap.getHeight() * 1.0  / bitmap
                                        .getWidth() ) ;
                                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
                                ivBanner.setLayoutParams(sp_params);
                                ivBanner.setScaleType(ImageView.ScaleType.FIT_XY);

                                ImageView imageView = (ImageView) view;
                                boolean firstDisplay = !displayedImages
                                        .contains("drawable://2130837622");
                                if (firstDisplay) {
                                    FadeInBitmapDisplayer.animate(imageView, 500);
                                    displayedImages.add("drawable://2130837622");
                                }
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
        }
    }

    /**
     * Static accessors for the user index reply held by a given fragment; refreshUserInfo reads
     * what setUserIndex stores.
     */
    public static UserIndexResp getUserIndex(HomeFragment fragment) {
        return fragment.userIndexResp;
    }

    public static void setUserIndex(HomeFragment fragment, UserIndexResp resp) {
        fragment.userIndexResp = resp;
    }

    /**
     * Stores the user's details from the user index, where the topic screens read them.
     */
    public static void refreshUserInfo(HomeFragment fragment) {
        // Reads the reply stored by setUserIndex, so that must run first with a reply whose
        // list.company is filled in. The values are written as they are, including empty ones.
        UserIndexResp resp = fragment.userIndexResp;
        SharedPreferenceUtil.putInfoString(fragment.activity, "user_name", resp.list.company.true_name);
        SharedPreferenceUtil.putInfoString(fragment.activity, "user_gender", resp.list.company.gender);
        SharedPreferenceUtil.putInfoString(fragment.activity, "user_birthday", resp.list.company.birthday);
        SharedPreferenceUtil.putInfoString(fragment.activity, "user_logo", resp.list.company.logo);
        SharedPreferenceUtil.putInfoString(fragment.activity, "user_age", resp.list.company.age);
        // The message count is turned into text by concatenation before it is stored.
        SharedPreferenceUtil.putInfoString(fragment.context, "bottomMessageCount", resp.list.company.messageCount + "");
    }

}

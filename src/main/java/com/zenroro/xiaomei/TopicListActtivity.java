/*
 * Shows a two-page ViewPager for one topic, identified by the "title" and "courseId" intent
 * extras, with two tab labels and a sliding indicator image under them. init() reads the extras
 * and wires the header, and onCreate then measures the indicator, wires the tab clicks and
 * attaches the adapter. The adapter builds page 0 from TopicNewView2 and page 1 from TopicHotView2
 * and keeps them in view0 and view1. Page changes keep currentPosition, the tab colours and the
 * indicator in step, and page 1 loads its data on first selection. Results from child screens are
 * routed back to view0 or view1 by result code and the "from" extra.
 */
package com.zenroro.xiaomei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.LabelOfTopic;
import com.zenroro.xiaomei.bean.TopicDetailData;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.TopicHotView;
import com.zenroro.xiaomei.view.TopicHotView2;
import com.zenroro.xiaomei.view.TopicNewView;
import com.zenroro.xiaomei.view.TopicNewView2;
import com.zenroro.xiaomei.x.R;

import java.util.List;

/**
 * 专题详情
 */
public class TopicListActtivity extends BaseActivity {

    /**
     * Index of the last page seen by onPageSelected, 0 or 1; case 1 compares it with the new
     * position to decide whether the indicator slides right.
     */
    private int currentPosition;//当前选中的ViewPager 
    private String titleString;// 标题名
    private String courseId;
    private ImageView ivBack;
    private ImageView ivRight;
    private MyViewPagerAdapter myPageAdapter;
    private ViewPager mViewPager;
    private TextView tvTop;
    private TextView tvEnterprise;
    private LeftMenuAdapter leftMenuAdapter;

    private View courseNewView;
    private View courseHotView;

    /**
     * Page controllers created by the adapter; null until their page is first instantiated, and
     * replaced whenever the adapter instantiates that page again.
     */
    private TopicNewView2 view0;
    private TopicHotView2 view1;
    /**
     * Held only for the static accessors at the end of the class; no other code in this class
     * reads or writes these two fields.
     */
    private TopicNewView topicNewView;
    private TopicHotView topicHotView;

    private ImageView ivFlag;// 动画图片
    /**
     * Left margin in pixels that centres the indicator inside the first half of the screen; it is
     * applied once as the image matrix and is not an animation delta.
     */
    private int offset = 0;// 动画图片偏移量
    private int bmpW;// 动画图片宽度
    /**
     * Distance in pixels between the indicator's position under the first tab and under the second
     * tab, computed as offset * 2 + bmpW.
     */
    private int two;// 移动一页的偏移量
	private RelativeLayout rl_topiclist_leftmenu;
	private ListView lv_topic_left_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any page change, because startAnimation uses ivFlag and two, both set
        // here.
        initImageView();
        dealEvents();
        myPageAdapter = new MyViewPagerAdapter();
        // A limit of 2 keeps both pages alive once created, so switching tabs does not destroy and
        // rebuild them through instantiateItem.
        mViewPager.setOffscreenPageLimit(2);
        changeTabTextColor(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Selecting page 0 slides the indicator from two back to 0. Selecting page 1 slides it
            // only when coming from a lower index, so re-selecting page 1 does not replay the
            // animation. Page 1 fetches its data once, on the first selection, guarded by
            // view1.isInit().
            public void onPageSelected(int position) {
                try {
                    switch (position) {
                        case 0:
                            startAnimation(two, 0);
                            changeTabTextColor(0);
                            break;
                        case 1:
                            if (currentPosition < position) {
                                startAnimation(0, two);
                            }
                            changeTabTextColor(1);
                            if (!view1.isInit()) {
                                view1.getData();
                            }
                            break;
                    }
                    // Updated after the switch so the next comparison in case 1 sees the previous
                    // page, not the current one.
                    currentPosition = position;

                } catch (Exception e) {
                }


            }
        });
        myPageAdapter = new MyViewPagerAdapter();
        // The adapter is attached only after the page-change listener is installed.
        mViewPager.setAdapter(myPageAdapter);
    }


    @Override
    public void init() {
        // courseId is a precondition here, because equals is called on it directly.
        titleString = getIntent().getStringExtra("title");
        courseId = getIntent().getStringExtra("courseId");
        tvEnterprise = (TextView) findViewById(R.id.tvEnterprise);
        // For courseId "10000" the second tab's label text is replaced with "排行"; the tab's
        // behaviour is unchanged.
        if (courseId.equals("10000")) {
            tvEnterprise.setText("排行");
        }
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TopicListActtivity.this.finish();
            }
        });
        tvTop = (TextView) findViewById(R.id.tvTop);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        tvTop.setText(titleString);
        ivRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.drawable.release);
        // onCreate relies on this lookup having run before it configures the pager.
        mViewPager = (ViewPager) findViewById(R.id.pagerDetail);

        ivRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Logged-in users open PostTopicActivity with this topic's title and courseId
                // under request code 20; anyone else is sent to CheckCodeLoginActivity instead.
                if (SharedPreferenceUtil.isLogin(TopicListActtivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", titleString);
                    bundle.putString("courseId", courseId);
                    openActivity(PostTopicActivity.class, bundle, 20);
                } else {
                    openActivity(CheckCodeLoginActivity.class);
                }
            }
        });

    }

    /**
     * 改变标题栏的颜色
     *
     * @param position
     */
    private void changeTabTextColor(int position) {
        // Highlights the label for the given page and dims the other; any position other than 0 or
        // 1 leaves both colours unchanged.
        switch (position) {
            case 0:
                ((TextView) findViewById(R.id.tvPosition)).setTextColor(getResources()
                        .getColor(com.litesuits.http.R.color.scroll_menu_current_font_color));
                ((TextView) findViewById(R.id.tvEnterprise)).setTextColor(getResources()
                        .getColor(com.litesuits.http.R.color.scroll_menu_font_color));

                break;
            case 1:
                ((TextView) findViewById(R.id.tvPosition)).setTextColor(getResources()
                        .getColor(com.litesuits.http.R.color.scroll_menu_font_color));
                ((TextView) findViewById(R.id.tvEnterprise)).setTextColor(getResources()
                        .getColor(com.litesuits.http.R.color.scroll_menu_current_font_color));

                break;

        }
    }

    /**
     * Tab clicks switch the page with smooth scrolling and set the colours at once; onPageSelected
     * then sets them again and moves the indicator.
     */
    private void dealEvents() {
        findViewById(R.id.tvPosition).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mViewPager.setCurrentItem(0, true);
                changeTabTextColor(0);
            }
        });
        findViewById(R.id.tvEnterprise).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mViewPager.setCurrentItem(1, true);
                changeTabTextColor(1);
            }
        });


    }

    /**
     * 初始化动画
     */
    private void initImageView() {
        ivFlag = (ImageView) findViewById(R.id.projectChangeFlag);
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.slide_bar).getWidth();// 获取图片宽度
        DisplayMetrics dm = ScreenInfo.getScreenInfo(this);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Example: on a 1080-pixel-wide screen with a 60-pixel bar, offset = (540 - 60) / 2 = 240
        // and two = 240 * 2 + 60 = 540, which is half the screen width.
        offset = (screenW / 2 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        ivFlag.setImageMatrix(matrix);// 设置动画初始位置
        two = offset * 2 + bmpW;// 移动一页的偏移量
    }

    /**
     * 开始动画
     */
    private void startAnimation(float fromXDelta, int toXDelta) {
        // Deltas are relative to the matrix start position, so 0 means under the first tab and two
        // means under the second. fillAfter keeps the image at the end point after the 200 ms run,
        // so the next call's from value must match where the last one ended.
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        animation.setDuration(200);
        animation.setFillAfter(true);
        ivFlag.startAnimation(animation);
    }


    @Override
    public void loadViewLayout() {
        setContentView(R.layout.course_list_activity);
    }

    // 专题viewpager适配器
    private class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged discard both pages and instantiate
            // them again, which also replaces view0 and view1.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Each page comes from its controller's getview, called with this activity, courseId
            // and the inherited imageLoader; the view is added to the container and returned as
            // the key that isViewFromObject compares against.
            switch (position) {
                case 0:
                    try {
                        view0 = new TopicNewView2();
                        courseNewView = view0.getview(TopicListActtivity.this, courseId, imageLoader);
                        view.addView(courseNewView);
                        return courseNewView;
                       
                    } catch (Exception ex) {
                        System.out.println("ex" + ex);
                    }
                    break;
                case 1:
                    try {
                        view1 = new TopicHotView2();
                        courseHotView = view1.getview(TopicListActtivity.this,
                                courseId, imageLoader);
                        view.addView(courseHotView);
                        return courseHotView;
                    } catch (Exception ex) {
                        System.out.println("ex" + ex);
                    }
                    break;
            }
            // Reached only when building the page threw; the exception is printed and the
            // container itself is returned as the key, with no child added.
            return view;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no pager state, and restoreState ignores what it is given, so
            // the pages are always rebuilt from scratch.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Result 21 carries an updated TopicDetailData for one page, 22 carries a list index
            // to remove, and 23 makes page 0 refresh itself. A "from" extra of "topic_hot" picks
            // page 1 and anything else page 0, and the pager then switches to that page.
            if (resultCode == 21) {
                String fromString = data.getStringExtra("from");
                TopicDetailData topicDetailData = (TopicDetailData) data
                        .getSerializableExtra("TopicDetailData");
                if (!TextUtils.isEmpty(fromString) && fromString.equals("topic_hot")) {
                    view1.refeshView(topicDetailData);
                    mViewPager.setCurrentItem(1);
                } else {
                    if (view0 != null && topicDetailData != null) {
                        view0.refeshView(topicDetailData);
                        mViewPager.setCurrentItem(0);
                    }
                }
            } else if (resultCode == 22) {
                String fromString = data.getStringExtra("from");
                // This local shadows the field currentPosition; it is a row index inside the
                // page's list, not a pager page.
                int currentPosition = data.getIntExtra("currentPosition", 0);
                if (!TextUtils.isEmpty(fromString) && fromString.equals("topic_hot")) {
                    view1.removeTopic(currentPosition);
                    mViewPager.setCurrentItem(1);
                } else {
                    view0.removeTopic(currentPosition);
                    mViewPager.setCurrentItem(0);
                }
            } else if (resultCode == 23) {
                view0.refeshView();
                mViewPager.setCurrentItem(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	
	/**
	 * Renders LabelOfTopic rows. A row whose checked is 1 gets the click background and top_bg
	 * text colour, and any other row gets white with the normal text colour. The logo is loaded
	 * through imageLoader, or its image is hidden when logo1 is empty.
	 */
	private class LeftMenuAdapter extends ArrayAdapter<LabelOfTopic> {

           int resourceId;
      	   LayoutInflater inflater;
           
		public LeftMenuAdapter(Context context, int resource,
				List<LabelOfTopic> objects) {
			super(context, resource, objects);
			this.resourceId = resource;
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LabelOfTopic bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			ImageView tv_topiclist_leftmenu_pic = ViewHolder.get(convertView, R.id.tv_topiclist_leftmenu_pic);
			TextView tv_topiclist_leftmenu_text = ViewHolder.get(convertView,	R.id.tv_topiclist_leftmenu_text);
			// Stores the row layout in the activity field rl_topiclist_leftmenu, so that field
			// always refers to the most recently bound row.
			rl_topiclist_leftmenu = ViewHolder.get(convertView,R.id.rl_topiclist_leftmenu);
			ImageView ivTopicListItemIcon = ViewHolder.get(convertView, R.id.ivTopicListItemIcon);
			// The item icon is hidden on every row this adapter binds.
			ivTopicListItemIcon.setVisibility(View.GONE);
			if(bean.checked == 1) {//选中
				rl_topiclist_leftmenu.setBackgroundColor(getResources().getColor(
						R.color.selector_leftmenu_click));
				tv_topiclist_leftmenu_text.setTextColor(getResources().getColor(com.litesuits.http.R.color.top_bg));
			} else {//未选中
				rl_topiclist_leftmenu.setBackgroundColor(getResources().getColor(
						R.color.white));
				tv_topiclist_leftmenu_text.setTextColor(getResources().getColor(
						R.color.selector_leftmenu_text));
			}
			
			tv_topiclist_leftmenu_text.setText(bean.title);	
			if (!TextUtils.isEmpty(bean.logo1)) {
				imageLoader.displayImage(
						bean.logo1, tv_topiclist_leftmenu_pic);
	        }else {
	        	tv_topiclist_leftmenu_pic.setVisibility(View.GONE);
	        }
			return convertView;
		}
	}
	

    /**
     * These static accessors read and write the same private fields the activity uses, so
     * setCurrentPage changes the comparison in the next onPageSelected call.
     */
    public static ViewPager getViewPager(TopicListActtivity activity) {
        return activity.mViewPager;
    }

    public static void selectTab(TopicListActtivity activity, int position) {
        activity.changeTabTextColor(position);
    }

    /**
     * Deltas follow startAnimation's convention: pass 0 for the first tab and getSecondTabOffset
     * for the second, not getFirstTabOffset.
     */
    public static void moveIndicator(TopicListActtivity activity, float fromXDelta, int toXDelta) {
        activity.startAnimation(fromXDelta, toXDelta);
    }

    public static int getFirstTabOffset(TopicListActtivity activity) {
        return activity.offset;
    }

    public static int getSecondTabOffset(TopicListActtivity activity) {
        return activity.two;
    }

    public static int getCurrentPage(TopicListActtivity activity) {
        return activity.currentPosition;
    }

    public static void setCurrentPage(TopicListActtivity activity, int position) {
        activity.currentPosition = position;
    }

    public static String getCourseId(TopicListActtivity activity) {
        return activity.courseId;
    }

    public static String getTopicTitle(TopicListActtivity activity) {
        return activity.titleString;
    }

    public static View getNewPageView(TopicListActtivity activity) {
        return activity.courseNewView;
    }

    /**
     * Replacing a stored page view here does not add it to or remove it from the pager.
     */
    public static void setNewPageView(TopicListActtivity activity, View view) {
        activity.courseNewView = view;
    }

    public static View getHotPageView(TopicListActtivity activity) {
        return activity.courseHotView;
    }

    public static void setHotPageView(TopicListActtivity activity, View view) {
        activity.courseHotView = view;
    }

    public static TopicNewView getTopicNewView(TopicListActtivity activity) {
        return activity.topicNewView;
    }

    public static void setTopicNewView(TopicListActtivity activity, TopicNewView view) {
        activity.topicNewView = view;
    }

    public static TopicHotView getTopicHotView(TopicListActtivity activity) {
        return activity.topicHotView;
    }

    public static void setTopicHotView(TopicListActtivity activity, TopicHotView view) {
        activity.topicHotView = view;
    }
}

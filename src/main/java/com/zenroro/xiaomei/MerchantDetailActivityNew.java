/*
 * Shows one merchant's detail screen. onCreate reads a merchant id and a rating from the launching
 * intent and posts the id, with the city chosen earlier, through CommonController; the parsed
 * MerchantInfoResp comes back on handler, which hands it to addData. addData builds a banner
 * carousel from up to three photo URLs, colours the split title, fills the review summary, star
 * rows and latest review, and lists the jobs, first capped at two rows with a link that expands to
 * all. The banner auto-advances through messages on timerHandler, and touches on an image pause it
 * through the isOnTouch and isNeedRestartRecycle flags. Tapping a job row adds it to a browsing
 * list saved in mCache and opens the job detail screen.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.MerchantInfoDetailItem;
import com.zenroro.xiaomei.bean.MerchantInfoResp;
import com.zenroro.xiaomei.bean.MerchantListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyScroller;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * addData writes to views looked up in init, so init must have run before handler delivers a
 * response.
 */
public class MerchantDetailActivityNew extends BaseActivity {
    private TextView tvTop;
    private ImageView ivBack;
    private ViewPager vPagerImage;
    private ImageView ivUserLogo;
    private ImageView ivUserHeadIcon;
    private ImageView iv_photo1;
    private ImageView iv_photo2;
    private ImageView iv_photo3;
    private ImageView iv_photo4;
    private ListView lvMerchant;
    private TextView tv_companyTitle;
    private TextView tv_merchantTitle;
    private TextView tv_evaluate_count;
    private TextView tv_position_count;
    private TextView tv_other_position;

    private TextView tvUserName;
    private TextView tvPostTime;
    private TextView tvTopicContent;
    private TextView tv_merchant_more;
    private TextView tv_evaluate_more;
    private TextView tv_evaluate_count2;
    private TextView tv_evaluate_point;
    private RelativeLayout rlDefault;
    private ScrollView sv;
    private RelativeLayout rl_position;
    private RelativeLayout rl_whole_evaluate;
    private RelativeLayout rl_merchant_more;
    private ImageView iv_person_general_1;
    private ImageView iv_person_general_2;
    private ImageView iv_person_general_3;
    private ImageView iv_person_general_4;
    private ImageView iv_person_general_5;
    private ImageView iv_person_general2_1;
    private ImageView iv_person_general2_2;
    private ImageView iv_person_general2_3;
    private ImageView iv_person_general2_4;
    private ImageView iv_person_general2_5;

    private TextView tvDefaultMention;
    private BootstrapButton btnDefaultMention;
    private View viewLine4;
    private LinearLayout ll_evaluate;

    private LinearLayout flagLinearLayout;
    /**
     * Index of the banner page last shown. The timer advances it with wrap-around, and
     * onPageSelected overwrites it with the pager position.
     */
    private int currentItem = 0;
    private DisplayImageOptions options;
    private String merchant_id;
    /**
     * True while a finger is down or moving on a banner image. While it is set, the timer does not
     * advance the pager.
     */
    private boolean isOnTouch;
    /**
     * Set by the timer when it finds a touch in progress and stops rescheduling itself.
     * startGallery clears it and posts a new message, so auto-advance resumes only after the old
     * chain has ended.
     */
    private boolean isNeedRestartRecycle;
    /**
     * Banner sources filled by addData from the response photos. Its size gives the page count,
     * the number of indicator dots and the modulus for auto-advance.
     */
    private List<AdimageListItem> adimageListItems = new ArrayList<AdimageListItem>();
    /**
     * One ImageView per banner entry, built in initData. MyPageAdapter adds and removes these same
     * views rather than creating new ones.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private MerchantInfoResp merchantInfoResp;
    /**
     * Full job list from the response, replaced by result.list.JobList when that list has entries.
     */
    private List<JobListItem> merchantItems;
    /**
     * Adapter list used when there are more than two jobs: it starts with the first two, and the
     * expand click refills it with every job.
     */
    private List<JobListItem> allMerchantItems;
    /**
     * Browsing history saved to mCache under "jobListItems" when a job row is tapped. It is
     * created on the first tap.
     */
    private List<JobListItem> jobListItems;
    private DataAdapterJob dataAdapterJob;
    /**
     * Rating passed in the intent extra "evaluate_point". addData parses it as a float for the
     * score text and the star count.
     */
    private String xj;
    private boolean isAdmin =false;
    private boolean isApply =false;
    /**
     * Both halves of the split title. They are passed on to the review list and to the
     * other-branches screen.
     */
    private String companyTitle;
    private String merchantTitle;

    /**
     * Receives the result posted by CommonController, with msg.obj cast to MerchantInfoResp. When
     * success is 1 it fills the screen and shows the scroll view. Any other value hides the scroll
     * view and shows the default panel, whose text init sets.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            merchantInfoResp = (MerchantInfoResp) msg.obj;
            if (merchantInfoResp.success == 1) {
                addData(merchantInfoResp);
                sv.setVisibility(View.VISIBLE);
                rlDefault.setVisibility(View.GONE);
            } else {
                sv.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Options for job logos and banner images: one default picture while loading, for an empty
        // URI and on failure, cached both in memory and on disc.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_job_photo)
                .showImageForEmptyUri(R.drawable.default_job_photo)
                .showImageOnFail(R.drawable.default_job_photo).cacheInMemory(true)
                .cacheOnDisc(true).build();
        merchant_id = getIntent().getStringExtra("merchant_id");
        xj = getIntent().getStringExtra("evaluate_point");
        // City id and name are read from shared preferences and go into the same request map as
        // the merchant id.
        String cityId = SharedPreferenceUtil.getInfoString(this, "selectCityId");
        String cityName = SharedPreferenceUtil.getInfoString(this, "selectCityName");
        map.put("city_id", cityId);
        map.put("city_name", cityName);
        map.put("merchant_id", merchant_id);
        // The response arrives later through handler, so no view is filled here. The result is
        // parsed into MerchantInfoResp.
        CommonController.getInstance().post("http://api.app.example/User/getMerchantInfoV2", map, this, handler, MerchantInfoResp.class);
    }




    /**
     * Fills every section from result.list, in this order: banner, title, review count, rating,
     * latest review, branch count, job list, then the click listeners for the expand link and the
     * branch row.
     */
    protected void addData(MerchantInfoResp result) {
        MerchantInfoDetailItem item = result.list;
        // Cleared so that a later response does not append to the banner sources already held.
        adimageListItems.clear();
        // Only the first three photos are read, and a URL counts only if it is non-empty and
        // longer than 10 characters. For example, URLs of 30, 5 and 40 characters give two banner
        // entries, taken from indexes 0 and 2.
        if(item.photo !=null) {
            if (item.photo.size() >= 1) {
                if(!TextUtils.isEmpty(item.photo.get(0).url) && item.photo.get(0).url.length()>10) {
                    AdimageListItem adimageListItem = new AdimageListItem();
                    adimageListItem.ad_image = item.photo.get(0).url;
                    adimageListItems.add(adimageListItem);
                }
            }
            if (item.photo.size() >= 2) {
                if(!TextUtils.isEmpty(item.photo.get(1).url) && item.photo.get(1).url.length()>10) {
                    AdimageListItem adimageListItem = new AdimageListItem();
                    adimageListItem.ad_image = item.photo.get(1).url;
                    adimageListItems.add(adimageListItem);
                }
            }
            if (item.photo.size() >= 3) {
                if(!TextUtils.isEmpty(item.photo.get(2).url) && item.photo.get(2).url.length()>10) {
                    AdimageListItem adimageListItem = new AdimageListItem();
                    adimageListItem.ad_image = item.photo.get(2).url;
                    adimageListItems.add(adimageListItem);
                }
            }
            // initData and the timer divide by the entry count, so the carousel is set up only
            // when at least one URL passed the checks.
            if(adimageListItems.size()>0) {
                initData();
            }
        }
        // The title step is wrapped so that an exception while splitting or building the HTML is
        // printed and the rest of addData still runs.
        try{
            if(!TextUtils.isEmpty(item.title)) {
                String title = item.title;
                // The title is split at the first '('. "Acme(Downtown)" gives companyTitle "Acme"
                // (pink) and merchantTitle "(Downtown)" (grey), bracket included. With no '(' the
                // whole title becomes companyTitle and merchantTitle is empty.
                int i = title.indexOf('(');
                if (i < 0) i = title.length();
                companyTitle = title.substring(0, i);
                merchantTitle = title.substring(i, title.length());
                // Both halves go into tv_companyTitle as one coloured string. The second font tag
                // is not closed, so Html.fromHtml applies it to the rest of the text.
                String html = "<font color=\"#ff598f\">"+companyTitle+"</font><font color=\"#999999\">"+merchantTitle;
                tv_companyTitle.setText(Html.fromHtml(html));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // job_comment_count arrives as a string. A positive value such as "12" shows "(12)" and a
        // link text carrying 12, and it reveals the panel that opens the review list. An empty or
        // zero value hides that panel.
        if(!TextUtils.isEmpty(item.job_comment_count) && Integer.valueOf(item.job_comment_count)>0){
            int count = Integer.valueOf(item.job_comment_count);
            tv_evaluate_count2.setText("("+count+")");
            tv_evaluate_more.setText("查看全部"+count+"条评价");
            rl_whole_evaluate.setVisibility(View.VISIBLE);
        }else{
            rl_whole_evaluate.setVisibility(View.GONE);
        }
        // The score is shown with one decimal, so 4.36 shows "4.4分". The stars use the truncated
        // whole part, so 4.36 fills four. A score below 1 truncates to 0, which switchGeneralSet
        // ignores, leaving the stars the layout sets.
        if(!TextUtils.isEmpty(xj) && Float.valueOf(xj)>0){
            float scale = Float.valueOf(xj);
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String dd = fnum .format(scale);
            tv_evaluate_count.setText(dd + "分");
            int point = (int) scale;
            switchGeneralSet(point);
        }
        // Time, author, avatar and text of the latest review are all read from new_job_comment,
        // and the brand logo is loaded into its own view.
        tvPostTime.setText(item.new_job_comment.add_time);


        tvUserName.setText(item.new_job_comment.true_name);
        imageLoader.displayImage(item.new_job_comment.logo, ivUserHeadIcon);
        imageLoader.displayImage(item.brandLogo, ivUserLogo);

        tvTopicContent.setText(item.new_job_comment.content);

        // merchant_count is a string. When it is positive, the count is shown in pink between two
        // grey fragments and the row that opens the other-branches screen is shown. Otherwise that
        // row is hidden.
        if(!TextUtils.isEmpty(item.merchant_count) && Integer.valueOf(item.merchant_count)>0){

            String str1 = "查看全部";
            String str2 = item.merchant_count;
            String str3 = "家门店";
            String html = "<font color=\"#999999\">"+str1+"</font><font color=\"#ff598f\">"+str2+"</font><font color=\"#999999\">"+str3;
            tv_merchant_more.setText(Html.fromHtml(html));
            rl_merchant_more.setVisibility(View.VISIBLE);
        }else{
            rl_merchant_more.setVisibility(View.GONE);
        }

        // Both lists are made non-null here so that the expand listener below can read
        // merchantItems even when the response carries no jobs.
        if(merchantItems==null){
            merchantItems = new ArrayList<JobListItem>();
        }
        if(allMerchantItems==null){
            allMerchantItems = new ArrayList<JobListItem>();
        }
        if(result.list!=null && result.list.JobList!=null && result.list.JobList.size()>0) {
            rl_position.setVisibility(View.VISIBLE);
            merchantItems = result.list.JobList;
            tv_position_count.setText("("+merchantItems.size()+")");
            // With more than two jobs, only the first two rows are shown at first. For example, 5
            // jobs show two rows and a link naming the other 3. The adapter is built on
            // allMerchantItems so the expand click can grow that list in place.
            if(merchantItems.size()>2){
                allMerchantItems.add(merchantItems.get(0));
                allMerchantItems.add(merchantItems.get(1));
                // The adapter is created only once. After the rows are set, Utility recomputes the
                // list height from its children.
                if(dataAdapterJob==null){
                    dataAdapterJob = new DataAdapterJob(MerchantDetailActivityNew.this, R.layout.job_list_item_fragment, allMerchantItems);
                    lvMerchant.setAdapter(dataAdapterJob);
                    Utility.setListViewHeightBasedOnChildren(lvMerchant);
                    lvMerchant.setEnabled(false);}
                lvMerchant.setVisibility(View.VISIBLE);
                tv_other_position.setText("查看其它"+(merchantItems.size()-2)+"个职位");
                tv_other_position.setVisibility(View.VISIBLE);
            }else{
                // Two or fewer jobs: the adapter wraps merchantItems directly, and neither the
                // expand link nor the divider is shown.
                if(dataAdapterJob==null){
                    dataAdapterJob = new DataAdapterJob(MerchantDetailActivityNew.this, R.layout.job_list_item_fragment, merchantItems);
                    lvMerchant.setAdapter(dataAdapterJob);
                    Utility.setListViewHeightBasedOnChildren(lvMerchant);
                    lvMerchant.setEnabled(false);}
                lvMerchant.setVisibility(View.VISIBLE);
                tv_other_position.setVisibility(View.GONE);
                viewLine4.setVisibility(View.GONE);
            }
        }else{
            // No jobs: the list, the expand link and the divider are hidden. rl_position keeps
            // whatever visibility the layout gives it.
            lvMerchant.setVisibility(View.GONE);
            tv_other_position.setVisibility(View.GONE);
            viewLine4.setVisibility(View.GONE);
        }
        // Expand: puts every job from merchantItems into the adapter's list, refreshes the same
        // adapter and resizes the list, then hides the link. The link is visible only in the
        // more-than-two branch, where the adapter wraps allMerchantItems.
        tv_other_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(allMerchantItems==null){allMerchantItems = new ArrayList<JobListItem>();}
                allMerchantItems.clear();
                allMerchantItems.addAll(merchantItems);
                dataAdapterJob.notifyDataSetChanged();
                Utility.setListViewHeightBasedOnChildren(lvMerchant);
                tv_other_position.setVisibility(View.GONE);
                viewLine4.setVisibility(View.GONE);
            }
        });
        // Opens the branch list with the merchant id and the company half of the title, then
        // closes this screen.
        rl_merchant_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(MerchantDetailActivityNew.this, OtherMerchantListActivity.class);
                intent.putExtra("merchant_id", merchant_id);
                intent.putExtra("company_title", companyTitle);
                startActivity(intent);
                finish();
            }
        });
    }








    /**
     * Row adapter for MerchantListItem that shows the title and street. It inflates the given
     * layout only when no recycled row is supplied, and fetches both text views through
     * ViewHolder.get.
     */
    class DataAdapter extends ArrayAdapter<MerchantListItem> {

        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resourceId, List<MerchantListItem> objects) {
            super(context, resourceId, objects);
            this.resourceId = resourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MerchantListItem bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvMerchantSubName = ViewHolder.get(convertView, R.id.tvMerchantSubName);
            TextView tvMerchantSubAddress = ViewHolder.get(convertView, R.id.tvMerchantSubAddress);

            tvMerchantSubAddress.setText(bean.street);
            tvMerchantSubName.setText(bean.title);
            return convertView;
        }
    }

    /**
     * Row adapter for jobs. A row is inflated only when none is recycled, and every field is set
     * again on each bind, so a reused row never shows another job's data.
     */
    class DataAdapterJob extends ArrayAdapter<JobListItem> {
        int resourceId;
        LayoutInflater inflater;

        public DataAdapterJob(Context context, int resourceId, List<JobListItem> objects) {
            super(context, resourceId, objects);
            this.resourceId = resourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            final JobListItem bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvSalaryUnit = ViewHolder.get(convertView, R.id.tvSalaryUnit);
            TextView tvSalary = ViewHolder.get(convertView, R.id.tvSalary);
            TextView tvSubtitle = ViewHolder.get(convertView, R.id.tvSubtitle);
            TextView tvtitle = ViewHolder.get(convertView, R.id.tvtitle);
            TextView tvPositionName = ViewHolder.get(convertView, R.id.tvPositionName);
            TextView tvHeadCount = ViewHolder.get(convertView, R.id.tvHeadCount);

            TextView tvDist = ViewHolder.get(convertView, R.id.tvDist);
            ImageView ivPositionPhoto = ViewHolder.get(convertView, R.id.ivPositionPhoto);
            ImageView ivAddress = ViewHolder.get(convertView, R.id.ivAddress);
            final TextView tvFlag = ViewHolder.get(convertView, R.id.tvFlag);
            // Uses the activity's image options, so a missing or failing logo falls back to the
            // default job picture.
            MerchantDetailActivityNew.this.imageLoader.displayImage(bean.logo, ivPositionPhoto, MerchantDetailActivityNew.this.options);

            tvPositionName.setText(bean.job_title);
            tvtitle.setText(bean.title);
            tvSubtitle.setText(bean.sub_title);
            tvSalaryUnit.setText(bean.base_treatment_unit);
            tvSalary.setText(bean.base_treatment);
            tvHeadCount.setText(bean.head_count+ "名");
            // The distance text is set and then hidden along with the address icon, so the
            // distance never shows in this list.
            tvDist.setText(bean.dist + bean.dist_unit);
            ivAddress.setVisibility(View.GONE);
            tvDist.setVisibility(View.GONE);


            // The flag view shows only when is_apply equals 1. Any other value hides it, which
            // also resets a recycled row.
            if(bean.is_apply ==1){
                tvFlag.setVisibility(View.VISIBLE);
            }else{
                tvFlag.setVisibility(View.GONE);
            }


            // A new listener is set on every bind, so a recycled row opens the job now bound at
            // this position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        boolean history =false;
                        // History is deduplicated by job_id: the tapped job is appended only if no
                        // stored entry has the same id, so tapping the same job twice leaves one
                        // entry. Entries that are null or have an empty id are skipped in the
                        // comparison.
                        if (jobListItems == null || jobListItems.isEmpty()) {
                            jobListItems = new ArrayList<JobListItem>();
                        }
                        for(int i=0;i<jobListItems.size();i++){
                            if(jobListItems.get(i)!=null && !TextUtils.isEmpty(jobListItems.get(i).job_id)){
                                if(jobListItems.get(i).job_id.equals(bean.job_id)){
                                    history =true;
                                    break;
                                }
                            }
                        }
                        if(!history){
                            jobListItems.add(bean);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // The whole list is written to the cache under "jobListItems" after every tap,
                    // including repeats.
                    mCache.put("jobListItems", (Serializable) jobListItems);
                    // Opens job detail with the job id, merchant id and merchant title, plus the
                    // row position under "positionid".
                    Intent intent = new Intent(MerchantDetailActivityNew.this, JobDetailActivityNewFrist.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jobId", bean.job_id);
                    bundle.putString("merchant_id", bean.merchant_id);
                    bundle.putString("merchantTitle", bean.merchant_title);
                    bundle.putInt("positionid", position);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * Sets the layout whose ids init looks up.
     */
    @Override
    public void loadViewLayout() {
        setContentView(R.layout.merchant_detail_activity_new);
    }

    /**
     * Removes every pending timer message so the banner stops advancing once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Drives the banner's auto-advance. Each message either moves the pager and schedules the next
     * one, or, if a finger is down, ends the chain and leaves the flag for startGallery.
     * Exceptions are caught and ignored.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (!isOnTouch) {
                    // Wraps around the banner count. With 3 images, currentItem goes 0, 1, 2, 0,
                    // and the next step follows 2 seconds later.
                    currentItem = (currentItem + 1) % adimageListItems.size();
                    vPagerImage.setCurrentItem(currentItem);
                    timerHandler.sendEmptyMessageDelayed(0, 2000);
                } else if (isOnTouch) {
                    isNeedRestartRecycle = true;
                }
            }catch(Exception e){

            }
        }
    };

    /**
     * Looks up the views of the layout, sets the fixed texts and sets the back and review-list
     * clicks. The visibility of the scroll view and of the default panel is left to handler.
     */
    @Override
    public void init() {
        tvTop = (TextView) findViewById(R.id.tvTop);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTop.setText("门店");
        vPagerImage = (ViewPager) findViewById(R.id.vPagerImage);
        // Reflection replaces ViewPager's private mScroller field with a MyScroller that uses an
        // accelerating interpolator, which changes how a page change is animated. If the field
        // cannot be found or set, the error is printed and the default scroller stays.
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            MyScroller mScroller = new MyScroller(this,
                    new AccelerateInterpolator());
            mField.set(vPagerImage, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Banner height is two thirds of the screen width, so a screen 1080 px wide gives 720 px.
        // The new params replace any rules the layout gave the pager.
        int height = (int) (ScreenInfo.getScreenInfo(this).widthPixels * 2.0 / 3.0);
        vPagerImage.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height));
        ivUserLogo = (ImageView) findViewById(R.id.ivUserLogo);
        ivUserHeadIcon = (ImageView) findViewById(R.id.ivUserHeadIcon);
        iv_photo1 = (ImageView) findViewById(R.id.iv_photo1);
        iv_photo2 = (ImageView) findViewById(R.id.iv_photo2);
        iv_photo3 = (ImageView) findViewById(R.id.iv_photo3);
        iv_photo4 = (ImageView) findViewById(R.id.iv_photo4);
        tv_companyTitle = (TextView) findViewById(R.id.tv_companyTitle);
        tv_merchantTitle = (TextView) findViewById(R.id.tv_merchantTitle);
        tv_evaluate_count = (TextView) findViewById(R.id.tv_evaluate_count);
        tv_position_count = (TextView) findViewById(R.id.tv_position_count);
        tv_other_position = (TextView) findViewById(R.id.tv_other_position);
        tv_evaluate_count2 = (TextView) findViewById(R.id.tv_evaluate_count2);
        tv_evaluate_point = (TextView) findViewById(R.id.tv_evaluate_point);

        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvPostTime = (TextView) findViewById(R.id.tvPostTime);

        tvTopicContent = (TextView) findViewById(R.id.tvTopicContent);
        tv_evaluate_more = (TextView) findViewById(R.id.tv_evaluate_more);
        tv_merchant_more = (TextView) findViewById(R.id.tv_merchant_more);
        tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
        btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
        // The default panel serves as the state shown when the merchant fails to load: its button
        // is hidden and its text is fixed.
        btnDefaultMention.setVisibility(View.GONE);
        tvDefaultMention.setText("该门店已下架");
        viewLine4 = findViewById(R.id.viewLine4);
        ll_evaluate = (LinearLayout) findViewById(R.id. ll_evaluate);
        rl_whole_evaluate = (RelativeLayout) findViewById(R.id. rl_whole_evaluate);
        // Opens the review list for this merchant with both title halves. These are null until
        // addData has split a non-empty title.
        rl_whole_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(MerchantDetailActivityNew.this, EvaluateListFromMerchantActivity.class);
                intent.putExtra("merchant_id", merchant_id);
                intent.putExtra("company_title", companyTitle);
                intent.putExtra("merchantTitle", merchantTitle);
                startActivity(intent);
            }
        });
        rl_merchant_more= (RelativeLayout) findViewById(R.id. rl_merchant_more);
        rl_position = (RelativeLayout) findViewById(R.id. rl_position);
        rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
        sv = (ScrollView) findViewById(R.id. sv);
        lvMerchant = (ListView) findViewById(R.id.lvMerchant);
        iv_person_general_1 = (ImageView) findViewById(R.id.iv_person_general_1);
        iv_person_general_2 = (ImageView) findViewById(R.id.iv_person_general_2);
        iv_person_general_3 = (ImageView) findViewById(R.id.iv_person_general_3);
        iv_person_general_4 = (ImageView) findViewById(R.id.iv_person_general_4);
        iv_person_general_5 = (ImageView) findViewById(R.id.iv_person_general_5);
        iv_person_general2_1 = (ImageView) findViewById(R.id.iv_person_general2_1);
        iv_person_general2_2 = (ImageView) findViewById(R.id.iv_person_general2_2);
        iv_person_general2_3 = (ImageView) findViewById(R.id.iv_person_general2_3);
        iv_person_general2_4 = (ImageView) findViewById(R.id.iv_person_general2_4);
        iv_person_general2_5 = (ImageView) findViewById(R.id.iv_person_general2_5);

    }

    /**
     * Builds one full-size ImageView per banner entry, draws the indicator dots, sets the adapter
     * and page listener, and starts the timer. It expects adimageListItems to hold at least one
     * entry.
     */
    private void initData() {
        for (int i = 0; i < adimageListItems.size(); i++) {
            ImageView bannerItemView = new ImageView(this);

            bannerItemView.setScaleType(ImageView.ScaleType.FIT_XY);

            imageLoader.displayImage(adimageListItems.get(i).ad_image, bannerItemView, options);

            // Pauses auto-advance while a finger is down or moving, and resumes it on lift or
            // cancel.
            bannerItemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            stopGallery();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            startGallery();
                            break;
                        default:
                            break;
                    }
                    // Returning true keeps the following events coming here. The ViewPager still
                    // takes a swipe by intercepting it, which sends ACTION_CANCEL.
                    return true;
                }
            });
            imageViews.add(bannerItemView);
        }
        // Dots are created before the adapter is set, with the dot at currentItem highlighted.
        showCurrentFlag(currentItem);
        // The first advance comes after 3 seconds. After that, timerHandler repeats every 2
        // seconds.
        timerHandler.sendEmptyMessageDelayed(0, 3000);
        vPagerImage.setAdapter(new MyPageAdapter());
        vPagerImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is reduced modulo the banner count before the dot is marked. Since
                // the page count equals that count, the value is unchanged.
                showCurrentFlag(position % adimageListItems.size());
                currentItem = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        vPagerImage.setCurrentItem(currentItem);
        // startGallery clears isOnTouch here. isNeedRestartRecycle is still false, so no extra
        // message is posted.
        startGallery();


        // A single image gets no indicator, so the dot row is hidden.
        if (adimageListItems.size() == 1) {
            flagLinearLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Fills the first level stars in both five-star rows and greys the rest. For example, 3 gives
     * three filled and two empty stars in each row. A value outside 1 to 5 changes nothing.
     */
    private void switchGeneralSet(int level) {
        switch (level) {
            case 1:
                iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general2_1.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_2.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general2_3.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general2_4.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general2_5.setImageResource(R.drawable.evaluate_small_star_notyet);
                break;
            case 2:
                iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general2_1.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_2.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_3.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general2_4.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general2_5.setImageResource(R.drawable.evaluate_small_star_notyet);
                break;
            case 3:
                iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general2_1.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_2.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_3.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_4.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general2_5.setImageResource(R.drawable.evaluate_small_star_notyet);
                break;
            case 4:
                iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
                iv_person_general2_1.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_2.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_3.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_4.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_5.setImageResource(R.drawable.evaluate_small_star_notyet);
                break;
            case 5:
                iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_1.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_2.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_3.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_4.setImageResource(R.drawable.evaluate_small_star_did);
                iv_person_general2_5.setImageResource(R.drawable.evaluate_small_star_did);
                break;
        }
    }
    /**
     * The first call finds bannerIndexLayout and adds one dot per banner, with 2 dp margins on
     * each side. Later calls only restyle the existing dots, so the first call fixes how many
     * there are. The dot at index is highlighted.
     */
    private void showCurrentFlag(int index) {
        if (flagLinearLayout == null) {
            flagLinearLayout = (LinearLayout) findViewById(R.id.bannerIndexLayout);
            for (int i = 0; i < adimageListItems.size(); i++) {
                ImageView imageView = new ImageView(this);

                if (i == index) {
                    imageView.setImageResource(R.drawable.focus_slider_current);
                } else {
                    imageView.setImageResource(R.drawable.focus_slider_white_default);
                }
                LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                sp_params.leftMargin = Common.dip2px(this, 2);
                sp_params.rightMargin = Common.dip2px(this, 2);
                imageView.setLayoutParams(sp_params);
                flagLinearLayout.addView(imageView);
            }
        } else {
            for (int i = 0; i < adimageListItems.size(); i++) {
                if (i == index) {
                    ((ImageView) flagLinearLayout.getChildAt(i))
                            .setImageResource(R.drawable.focus_slider_current);
                } else {
                    ((ImageView) flagLinearLayout.getChildAt(i))
                            .setImageResource(R.drawable.focus_slider_white_default);
                }
            }
        }
    }



    /**
     * Only raises the flag. The next timer message still arrives, sees the flag and ends the
     * chain.
     */
    private void stopGallery() {
        isOnTouch = true;
    }

    /**
     * Posts a new message after 1 second only if the timer ended its chain during the touch.
     * Otherwise the running chain goes on, so a second chain is never started beside it.
     */
    private void startGallery() {
        isOnTouch = false;
        if (isNeedRestartRecycle) {
            isNeedRestartRecycle = false;
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Serves the prebuilt views in imageViews, so the page count equals the banner count and the
     * pager stops at the last page. instantiateItem adds the stored view and returns it as the
     * key. isViewFromObject matches that key by identity, and destroyItem removes the view so it
     * can be added again later. No state is saved or restored.
     */
    private class MyPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            return imageViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public void finishUpdate(View container) {

        }
    }

}

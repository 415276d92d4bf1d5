/*
 * Lists job positions from a brand's other stores page by page, with pull-to-refresh, and a tap
 * that opens the job's detail. getData posts the page number along with the position, brand and
 * city ids. handler drops replies for a different page, clears the list when a refresh is under
 * way, and passes successful pages to addData. addData appends to allMerchantItems, which the
 * adapter is built on, and ends it with a placeholder while pages remain. Binding that row in
 * getView asks for the next page, guarded by isLoadingNextPage, while refData resets paging to
 * page 1 before asking again.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.JobListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.FooterListView;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表（职位）
 *
 */
public class MoreBrandMechantListActtivity extends BaseActivity {



    /**
     * True from a pull-to-refresh until its reply arrives; the handler then clears the old items
     * before page 1 is appended.
     */
    private boolean isRefreshing = false;
    private ImageView ivBack;
    private TextView tvTop;
    private FooterListView lvMerchant;
    private RelativeLayout rlDefault;
    private TextView tvDefaultMention;
    private BootstrapButton btnDefaultMention;
    private JobListResp jobListResp;
    private SwipeRefreshLayout swipe;
    private DisplayImageOptions options;
    /**
     * brandId and position_id come from the launching intent and are sent with every request.
     */
    private String brandId;
    private String position_id;

    /**
     * 分页
     */
    private int pageIndex = 1;
    /**
     * Total pages, taken from the first reply with a nonzero num; 0 means unknown, and addData
     * then appends nothing.
     */
    private int pageSumNew = 0;
    /**
     * Set when the placeholder row requests a page, and cleared by any reply, even one that is
     * dropped.
     */
    private boolean isLoadingNextPage = false;
    private List<JobListItem> merchantItems;
    /**
     * Items shown so far plus a trailing placeholder while pages remain; the adapter shares this
     * list.
     */
    private List<JobListItem> allMerchantItems;
    private DataAdapter dataAdapter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jobListResp = (JobListResp) msg.obj;
            // Reset before the page check, so a dropped reply still lets the placeholder request
            // again.
            isLoadingNextPage = false;
            // A reply for another page than the one last asked for, such as a next page asked before
            // a pull-to-refresh, is dropped.
            if (jobListResp.pageInfo != null && jobListResp.pageInfo.pageId != pageIndex) {
                return;
            }
            // On a refresh, page 1 replaces the old items. They are cleared here, and because
            // pageIndex is 1, addData does not try to remove a placeholder.
            if (isRefreshing) {
                if (allMerchantItems != null) {
                    allMerchantItems.clear();
                }
                isRefreshing = false;
            }
            // Stops the refresh spinner for any reply that passed the page check.
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
            if (jobListResp.success == 1) {

                addData(jobListResp);

            } else {// 失败
                // A failed reply hides the list even when earlier pages are already shown.
                lvMerchant.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_job_photo)
                .showImageForEmptyUri(R.drawable.default_job_photo).showImageOnFail(R.drawable.default_job_photo)
                .cacheInMemory(true).cacheOnDisc(true).build();
        // getStringExtra gives null when an extra is missing, and that null is then put into the
        // request map.
        position_id = getIntent().getStringExtra("positionid");
        brandId = getIntent().getStringExtra("brandId");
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
        tvTop.setText("其他门店职位");
        lvMerchant = (FooterListView) findViewById(R.id.lvMerchant);
        rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
        tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
        btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
        tvDefaultMention.setText("门店信息");
        btnDefaultMention.setVisibility(View.GONE);

        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipe.setColorScheme(R.color.holo_blue_bright, R.color.holo_orange_light, R.color.holo_green_light,
                R.color.holo_red_light);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The stored coordinates go into the shared map on every pull, even while a
                // refresh is already running, and later requests carry them too.
                map.put("user_lat", SharedPreferenceUtil.getInfoString(MoreBrandMechantListActtivity.this, "curLat"));
                map.put("user_lng", SharedPreferenceUtil.getInfoString(MoreBrandMechantListActtivity.this, "curLng"));
                // Ignores a pull while an earlier refresh has not yet had its reply.
                if (!isRefreshing) {
                    isRefreshing = true;
                    refData();
                }

            }
        });

    }

    /**
     * Appends one page and keeps the placeholder last. With pageCount 2, page 1 appends its items;
     * 2 > 1, so a placeholder is added and pageIndex becomes 2. Page 2 removes the placeholder and
     * appends; 2 > 2 fails, so the footer is shown and pageIndex becomes 3. The visibility check
     * at the end runs even when nothing was appended.
     */
    private void addData(JobListResp result) {
        if (merchantItems == null) {
            merchantItems = new ArrayList<JobListItem>();
        }
        if (allMerchantItems == null) {
            allMerchantItems = new ArrayList<JobListItem>();
        }
        if (pageSumNew == 0) {
            // The page count is used as sent; num only decides whether it is read.
            if (result.pageInfo.num != 0) {
                pageSumNew = result.pageInfo.pageCount;
            }
        }
        // Empties the previous page's list before the reference is replaced; its items were
        // already copied into allMerchantItems.
        merchantItems.clear();
        merchantItems = result.list;
        if (dataAdapter == null) {
            dataAdapter = new DataAdapter(this, R.layout.job_list_item, allMerchantItems);
            lvMerchant.setAdapter(dataAdapter);
        }
        if (pageSumNew != 0) {
            if (pageIndex != 1) {
                // Removes the placeholder left by the previous page. After a refresh pageIndex is
                // 1, so nothing is removed from the list the handler has just cleared.
                dataAdapter.remove(dataAdapter.getItem((dataAdapter.getCount() - 1)));
            }
            allMerchantItems.addAll(merchantItems);
            if (pageSumNew > pageIndex++) {
                JobListItem p = new JobListItem();
                p.job_id = null;
                allMerchantItems.add(p);
                lvMerchant.hideFooterView();
            } else {
                lvMerchant.showFooterView();
            }
            dataAdapter.notifyDataSetChanged();
        }
        // The placeholder counts here, so a list holding only the placeholder is still shown.
        if (allMerchantItems.size() > 0) {
            lvMerchant.setVisibility(View.VISIBLE);
            rlDefault.setVisibility(View.GONE);
        } else {
            lvMerchant.setVisibility(View.GONE);
            rlDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets paging so the next reply is treated as page 1 and the page count is read again.
     */
    private void refData() {
        pageIndex = 1;
        pageSumNew = 0;
        getData();
    }

    private void getData() {
        map.put("pageId", "" + pageIndex);
        map.put("position_id", position_id);
        map.put("brand_id", brandId);
        // Uses the stored city id, or a fixed default id when none is stored.
        String cityId = SharedPreferenceUtil.getInfoString(this, "city_id");
        if (TextUtils.isEmpty(cityId)) {
            cityId = "10000";
        }
        map.put("city_id", cityId);
        CommonController.getInstance().post("http://api.service.example/UserV3/getBrandPositionListV3",
                map, MoreBrandMechantListActtivity.this, handler, JobListResp.class);
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.more_mechant_list_activity);
    }

    /**
     * Binds each JobListItem to a job row; the last row may be the placeholder, whose job_id is
     * null.
     */
    class DataAdapter extends ArrayAdapter<JobListItem> {
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resource, List<JobListItem> objects) {
            super(context, resource, objects);
            resourceId = resource;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final JobListItem bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }

            TextView tvPositionName = ViewHolder.get(convertView, R.id.tvPositionName);
            TextView tvHeadCount = ViewHolder.get(convertView, R.id.tvHeadCount);
            TextView tvSalary = ViewHolder.get(convertView, R.id.tvSalary);
            TextView tvCompanyName = ViewHolder.get(convertView, R.id.tvCompanyName);
            TextView tvDist = ViewHolder.get(convertView, R.id.tvDist);
            ImageView ivBonus = ViewHolder.get(convertView, R.id.ivBonus);

            ImageView ivDoubleRest = ViewHolder.get(convertView, R.id.ivDoubleRest);
            ImageView ivEat = ViewHolder.get(convertView, R.id.ivEat);
            ImageView ivLive = ViewHolder.get(convertView, R.id.ivLive);
            ImageView ivFresh = ViewHolder.get(convertView, R.id.ivFresh);
            ImageView ivInsure = ViewHolder.get(convertView, R.id.ivInsure);
            TextView tvSalaryUnit = ViewHolder.get(convertView, R.id.tvSalaryUnit);
            TextView tvDetailTime = ViewHolder.get(convertView, R.id.tvDetailTime);
            FrameLayout flJoblistRoot = ViewHolder.get(convertView, R.id.flJoblistRoot);
            ImageView ivPositionPhoto = ViewHolder.get(convertView, R.id.ivPositionPhoto);
            // Binding the placeholder row requests the next page. Rebinds of this row before the
            // reply arrives send no further request.
            if (bean.job_id == null) {
                if (!isLoadingNextPage) {
                    isLoadingNextPage = true;
                    getData();
                }
                // Calls the list's changeText each time the placeholder row is bound.
                lvMerchant.changeText();
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);

            } else {
                // Both sections' visibility is set on every bind because a recycled view may have
                // shown the placeholder before.
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
                // Each flag shows its grey icon when empty. If icons is null, all six show the
                // grey icon.
                if (bean.icons != null) {
                    if (TextUtils.isEmpty(bean.icons.is_bonus)) {
                        ivBonus.setImageResource(R.drawable.s_bonus_grey);
                    } else {
                        ivBonus.setImageResource(R.drawable.s_bonus);
                    }
                    if (TextUtils.isEmpty(bean.icons.res_time)) {
                        ivDoubleRest.setImageResource(R.drawable.s_double_rest_grey);
                    } else {
                        ivDoubleRest.setImageResource(R.drawable.s_double_rest);
                    }

                    if (TextUtils.isEmpty(bean.icons.meals)) {
                        ivEat.setImageResource(R.drawable.s_eat_grey);
                    } else {
                        ivEat.setImageResource(R.drawable.s_eat);
                    }
                    if (TextUtils.isEmpty(bean.icons.is_accommodation)) {
                        ivLive.setImageResource(R.drawable.s_live_grey);
                    } else {
                        ivLive.setImageResource(R.drawable.s_live);
                    }
                    if (TextUtils.isEmpty(bean.icons.work_experience_type)) {
                        ivFresh.setImageResource(R.drawable.s_fresh_grey);
                    } else {
                        ivFresh.setImageResource(R.drawable.s_fresh);
                    }
                    if (TextUtils.isEmpty(bean.icons.insurance)) {
                        ivInsure.setImageResource(R.drawable.s_insure_grey);
                    } else {
                        ivInsure.setImageResource(R.drawable.s_insure);
                    }
                } else {
                    ivBonus.setImageResource(R.drawable.s_bonus_grey);
                    ivDoubleRest.setImageResource(R.drawable.s_double_rest_grey);
                    ivEat.setImageResource(R.drawable.s_eat_grey);
                    ivLive.setImageResource(R.drawable.s_live_grey);
                    ivFresh.setImageResource(R.drawable.s_fresh_grey);
                    ivInsure.setImageResource(R.drawable.s_insure_grey);
                }
                tvPositionName.setText(bean.job_title);
                tvCompanyName.setText(bean.title);
                tvSalary.setText(bean.sub_title);
                tvSalaryUnit.setText(bean.base_treatment_unit);
                tvDetailTime.setText(bean.base_treatment);
                // The head count gets a "名" suffix, and the distance joins dist and dist_unit with
                // no space.
                tvHeadCount.setText(bean.head_count + "名");
                tvDist.setText(bean.dist + bean.dist_unit);
                imageLoader.displayImage(bean.logo, ivPositionPhoto, options);
                flJoblistRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Opens the job detail with jobId and merchant_id, then finishes this
                        // list, so going back from the detail skips it.
                        Intent intent = new Intent(MoreBrandMechantListActtivity.this, JobDetailActivityNewFrist.class);
                        intent.putExtra("jobId", bean.job_id);
                        intent.putExtra("merchant_id", bean.merchant_id);
                        startActivity(intent);

                        finish();
                    }
                });
            }
            return convertView;
        }

    }
}

/*
 * Shows a brand's detail page: its title, description and list of stores, fetched once from
 * getBrandDetail in onCreate. The reply arrives in handler, which fills the text views. When
 * stores exist, handler builds a DataAdapter over them and shows the store count. Otherwise, or on
 * failure, it hides the list and the count, and a failed reply also shows its error as a toast.
 * The static accessors at the end let other code read and replace the reply and adapter and reach
 * the views.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.zenroro.xiaomei.bean.BrandIndexResp;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.MerchantListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class MerchantDetailActivity extends BaseActivity {

    /**
     * 显示线下店
     */
    private ListView lvJob;
    private TextView tvTop;
    private String merchantTitle;
    private ImageView ivBack;
    private String from;
    private DisplayImageOptions options;
    private String refreshResume = "";
    private ArrayAdapter<MerchantListItem> dataAdapter;
    /**
     * Last reply from getBrandDetail; null until handler has run.
     */
    private BrandIndexResp result;
    private List<JobListItem> jobListItems;
    /**
     * Brand title, description and store-count label, filled by handler.
     */
    private TextView tvUserName, tvMerchantSubDetail, tvMerchantSubCount;
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_job_photo)
                .showImageForEmptyUri(R.drawable.default_job_photo)
                .showImageOnFail(R.drawable.default_job_photo).cacheInMemory(true)
                .cacheOnDisc(true).build();
        // brandId comes from the launching intent; MerchantActivityNew sets it from the brand id
        // in its last reply. Only brand_id and city_id are added to map here before the single
        // request.
        String brandId = getIntent().getStringExtra("brandId");
        map.put("brand_id", brandId);
        map.put("city_id", SharedPreferenceUtil.getInfoString(
                MerchantDetailActivity.this, "selectCityId"));
        CommonController.getInstance().post("http://api.brandhire.example/User/getBrandDetail", map, MerchantDetailActivity.this, handler, BrandIndexResp.class);
    }

    @Override
    public void init() {
        tvTop = (TextView) findViewById(R.id.tvTop);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvMerchantSubDetail = (TextView) findViewById(R.id.tvMerchantSubDetail);
        tvMerchantSubCount = (TextView) findViewById(R.id.tvMerchantSubCount);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTop.setText("品牌信息");
        lvJob = (ListView) findViewById(R.id.lvJob);
        // Initializes the Baidu map SDK with the application context rather than the activity.
        SDKInitializer.initialize(getApplicationContext());
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.merchant_detail_activity);
    }

    /**
     * Draws one store row with its title and street address.
     */
    class DataAdapter extends ArrayAdapter<MerchantListItem> {

        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context,
                           int textViewResourceId, List<MerchantListItem> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MerchantListItem bean = getItem(position);
            // Reuses a recycled row when one is given; both text fields are set on every call, so
            // no stale text remains.
            convertView = null == convertView ? inflater.inflate(resourceId,
                    parent, false) : convertView;
            TextView tvMerchantSubName = (TextView) ViewHolder.get(convertView,
                    R.id.tvMerchantSubName);
            TextView tvMerchantSubAddress = (TextView) ViewHolder.get(convertView,
                    R.id.tvMerchantSubAddress);
            tvMerchantSubAddress.setText(bean.street);
            tvMerchantSubName.setText(bean.title);
            return convertView;
        }
    }

    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            result = (BrandIndexResp) msg.obj;
            // On success the title and description are always set, whether or not the brand lists
            // any stores.
            if (result.success == 1) {
                tvUserName.setText(result.list.title);
                tvMerchantSubDetail.setText(result.list.description);
                if (result.list.merchantList != null && result.list.merchantList.size() > 0) {
                    lvJob.setVisibility(View.VISIBLE);
                    tvMerchantSubCount.setVisibility(View.VISIBLE);
                    // Shows count from the reply, not the size of merchantList, in the 门店(N家)
                    // ('stores (N)') label.
                    tvMerchantSubCount.setText("门店(" + result.list.count + "家)");
                    // A new adapter is made for each successful reply with stores, wrapping
                    // merchantList directly.
                    dataAdapter = new DataAdapter(MerchantDetailActivity.this, R.layout.merchant_sub_list_item, result.list.merchantList);
                    lvJob.setAdapter(dataAdapter);
                    Utility.setListViewHeightBasedOnChildren(lvJob);
                } else {
                    lvJob.setVisibility(View.GONE);
                    tvMerchantSubCount.setVisibility(View.GONE);
                }
            } else {
                lvJob.setVisibility(View.GONE);
                tvMerchantSubCount.setVisibility(View.GONE);
                // Shows the reply's error text as a toast; the title and description keep whatever
                // they held before.
                MentionUtil.showToast(MerchantDetailActivity.this, result.error);
            }
        }

    };

    public static BrandIndexResp getBrandIndex(MerchantDetailActivity activity) {
        return activity.result;
    }

    public static void setBrandIndex(MerchantDetailActivity activity, BrandIndexResp result) {
        activity.result = result;
    }

    public static TextView getBrandNameView(MerchantDetailActivity activity) {
        return activity.tvUserName;
    }

    public static TextView getDescriptionView(MerchantDetailActivity activity) {
        return activity.tvMerchantSubDetail;
    }

    public static TextView getStoreCountView(MerchantDetailActivity activity) {
        return activity.tvMerchantSubCount;
    }

    /**
     * Both getContentLayout and getJobListView return lvJob.
     */
    public static View getContentLayout(MerchantDetailActivity activity) {
        return activity.lvJob;
    }

    public static ListView getJobListView(MerchantDetailActivity activity) {
        return activity.lvJob;
    }

    public static ArrayAdapter<MerchantListItem> getJobListAdapter(MerchantDetailActivity activity) {
        return activity.dataAdapter;
    }

    public static void setJobListAdapter(MerchantDetailActivity activity, ArrayAdapter<MerchantListItem> adapter) {
        activity.dataAdapter = adapter;
    }

}

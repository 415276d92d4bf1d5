/*
 * Lets a user write a topic post of at least six characters with up to nine pictures, adds a
 * city-and-district tag from the Baidu location client, sends it through
 * CommonController.postTopic and reports the result through a Handler. allDataList backs the
 * picture grid and ends with a sentinel item whose imageId is "-1"; tapping that item opens the
 * picker. Before the picker opens, the draft text and the list are saved in mCache under
 * "temp_edit" and "postList", and onCreate and onResume read them back when the activity is
 * started again. Camera shots arrive in onActivityResult, using the path set through
 * setTempImagePath. Static accessors and showPhotoDialog let outside listener classes reach the
 * activity's views, list and handler.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenroro.xiaomei.album.BitmapCache;
import com.zenroro.xiaomei.album.ChoosePicActivity;
import com.zenroro.xiaomei.album.ImageItem;
import com.zenroro.xiaomei.album.PostTopicImageGridNewAdapter;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.LabelOfTopic;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import unnamed.PostTopicCameraListener;
import unnamed.PostTopicChoosePicListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description: 发帖
 */
public class PostTopicActivity extends BaseActivity {
    private static int labelId = -1;
    private String titlle;
    private TextView tvRight;
    private TextView tvTop;
    private TextView tPostWhere;
    private TextView tvUserName;
    private ImageView ivBack;
    private ImageView ivUserHeadIcon;
    private GridView gvPic;
    private EditText betContent;
    private EditText betTitle;
    private List<LabelOfTopic> labels;
    private MyDialog myDialog;
    private DisplayImageOptions options;
    // 照片List容器
    private List<ImageItem> dataList = new ArrayList<ImageItem>();
    /**
     * Pictures shown in the grid, followed by the add tile while room remains; the click handlers
     * change it in place and then notify the adapter.
     */
    private List<ImageItem> allDataList = new ArrayList<ImageItem>();
    private PostTopicImageGridNewAdapter adapter;
    /**
     * One shared sentinel instance that is added back after each change; its imageId "-1" is how
     * the grid click, isAdditem and removeSame recognise it.
     */
    private ImageItem addItem;
    private int publishLength = 0;
    private ArrayList<View> textViews = new ArrayList<View>();
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = null;
    private int j = 0;
    /**
     * Blocks a second submit from the publish button until the handler reports back; the handler
     * resets it on both success and failure.
     */
    private boolean clicked = false;
    /**
     * Receives the postTopic result as a BaseBean in msg.obj. When success is 1 it stores a
     * preference flag asking the topic list to refresh, returns result code 23 to the caller and
     * closes; otherwise it shows the server's error text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BaseBean baseBean = (BaseBean) msg.obj;
            if (baseBean.success == 1) {
                MentionUtil.showToast(PostTopicActivity.this, "发表成功");
                clicked = false;
                SharedPreferenceUtil.putInfoBoolean(
                        PostTopicActivity.this, "isTopicListNeedRefresh",
                        true);
                PostTopicActivity.this.setResult(23);
                finish();
            } else {
                Log.e("aab", "12121");
                MentionUtil.showToast(PostTopicActivity.this, baseBean.error);
                clicked = false;
            }
        }
    };
    private String courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.logo_default_company)
                .showImageForEmptyUri(R.drawable.logo_default_company) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.logo_default_company) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                .build();
        // 清空了话题图片数量的保存参数
        SharedPreferenceUtil.putIntInfo(this, "image_count", 0);
        // tPostWhere is looked up in init, so this line needs init to have run by this point in
        // onCreate.
        tPostWhere.setText("发布到 " + titlle);
        // 缓存图片没有的话 注意判断
        if (allDataList.size() == 0) {
            // Restores the grid saved before the picker was opened; a null result is replaced by
            // an empty list.
            allDataList = (List<ImageItem>) mCache.getAsObject("postList");
            if (allDataList == null) {
                allDataList = new ArrayList<ImageItem>();
            }
        }
        Log.e("aab", "allDataList.size() = " + allDataList.size());
        dataList.clear();
        // Pictures returned by the picker arrive as "picList"; a single camera shot may arrive as
        // "photo" instead, and it is used only when no list was passed.
        dataList = (List<ImageItem>) getIntent().getSerializableExtra(
                "picList");
        ImageItem postPicItem1 = (ImageItem) getIntent().getSerializableExtra(
                "photo");
        if (dataList == null) {
            dataList = new ArrayList<ImageItem>();
            if (postPicItem1 != null) {
                postPicItem1.isSelected = true;
                dataList.add(postPicItem1);
            }
        }
        Log.e("aab", "dataList.size() = " + dataList.size());
        // Merges the incoming pictures into the restored list without repeating paths and drops
        // any old tile; the result may be the restored list itself.
        allDataList = removeSame(allDataList, dataList);
        Log.e("aab", "allDataList.size() = " + allDataList.size());
        // 添加上 - 一控件
        addItem = new ImageItem();
        addItem.imageId = "-1";
        addItem.isSelected = false;
        // The add tile appears only while at most eight pictures are held, so nine pictures leave
        // no tile and no tenth slot.
        if (allDataList.size() <= 8) {
            allDataList.add(addItem);
        }
        // The adapter is built on allDataList; later edits show through notifyDataSetChanged, and
        // after a camera shot also through refreshData.
        adapter = new PostTopicImageGridNewAdapter(PostTopicActivity.this,allDataList);
        gvPic.setAdapter(adapter);
        gvPic.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The sentinel opens the picker; tapping any other cell removes that picture.
                if ("-1".equals(allDataList.get(position).imageId)) {

                    Intent intent1 = new Intent(PostTopicActivity.this,
                            ChoosePicActivity.class);
                    // size - 1 counts the pictures without the tile; once nine are held the picker
                    // is refused.
                    if (allDataList.size() - 1 >= 9) {
                        Toast.makeText(PostTopicActivity.this, "您已选择了9张", Toast.LENGTH_SHORT).show();
                    } else {
                        // 保存编辑内容和已选图片

                        String text = betContent.getText().toString().trim();
                        if (!TextUtils.isEmpty(text)) {
                            // The draft is cached because this activity finishes right after
                            // starting the picker; onResume puts the text back when the screen is
                            // opened again.
                            mCache.put("temp_edit", text);
                            Log.i("TAG", "这是个啥==============》" + text);
                        }
                        // The whole list is cached, tile included; removeSame strips the tile when
                        // the list is restored.
                        mCache.put("postList", (Serializable) allDataList);
                        // Remaining slots are 9 - size + 1 because the list still holds the tile;
                        // for example, three pictures plus the tile give 9 - 4 + 1 = 6.
                        intent1.putExtra("total_count", 9 - allDataList.size() + 1);
                        intent1.putExtra("class_name", "PostTopicActivity");
                        startActivity(intent1);
                        finish();
                    }
                } else {
                    // 去掉末尾的加号,移除点击的item,再添加上加号
                    if ("-1".equals(allDataList.get(allDataList.size() - 1).imageId)) {
                        allDataList.remove(allDataList.size() - 1);
                    }
                    allDataList.remove(position);
                    addItem.isSelected = false;
                    allDataList.add(addItem);
                    gvPic.setFocusable(false);
                    adapter.notifyDataSetChanged();

                }

            }
        });
    }

    @Override
    public void loadViewLayout() {
        setContentView(R.layout.post_topic_activity);
    }

    @Override
    public void init() {
        // The target name shown in tPostWhere and the courseId returned by getCourseId both come
        // from the launching intent.
        titlle = getIntent().getStringExtra("title");
        courseId = getIntent().getStringExtra("courseId");
        tvRight = (TextView) this.findViewById(R.id.tvRight);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发表");
        tvRight.setTextSize(16);
        tvRight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String contentString = betContent.getText().toString().trim();
                // The trimmed content must be non-empty and at least six characters long before
                // anything is sent.
                if (TextUtils.isEmpty(contentString)) {
                    MentionUtil.showToast(PostTopicActivity.this, "亲，输入你想说的话吧");
                } else if (contentString.length() < 6) {
                    MentionUtil.showToast(PostTopicActivity.this, "亲，请输入至少6个文字哦！");
                } else {
                    if (!clicked) {
                        clicked = true;
                        String group_id = SharedPreferenceUtil.getInfoString(PostTopicActivity.this, "label_id");
                        // An empty or "0" stored label falls back to group 100002.
                        if (TextUtils.isEmpty(group_id) || "0".equals(group_id)) {
                            map.put("group_id", "100002");
                        } else {
                            map.put("group_id", group_id);
                        }
                        // address is filled by the location listener; if no fix has arrived yet, a
                        // fixed city name is used.
                        if (TextUtils.isEmpty(address)) {
                            address = "北京";
                        }
                        // Accounts whose stored phone ends in certain digits get a fixed display
                        // location instead of the located one.
                        if (SharedPreferenceUtil.getInfoString(PostTopicActivity.this, "user_phone").endsWith("9593")) {
                            address = "来自火星";
                        }
                        if (SharedPreferenceUtil.getInfoString(PostTopicActivity.this, "user_phone").endsWith("2166")) {
                            address = "来自海洋";
                        }
                        map.put("address", address);
                        map.put("content", contentString);
                        Log.i("aab", "allDataList =" + allDataList.size());
                        List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();

                        // Only items with a path are uploaded, so the tile is skipped; each upload
                        // is named by its index in allDataList.
                        for (int j = 0; j < allDataList.size(); j++) {
                            if (!TextUtils.isEmpty(allDataList.get(j).imagePath)) {
                                File file = new File(allDataList.get(j).imagePath);
                                // Integer division happens before widening, so 20479 bytes give 19
                                // and trigger the warning while 20480 bytes give 20. The toast
                                // does not stop the picture from being added.
                                double PhotoSize = file.length() / 1024;
                                Log.i("aab", "file.length()　= " + PhotoSize);
                                Log.i("aab", "file.length()　= " + file.length());
                                if (PhotoSize < 20) {
                                    MentionUtil.showToast(PostTopicActivity.this, "上传图片中含有小于20K的图片，请重新上传");
                                }

                                UploadImageInfo uploadImageInfo = new UploadImageInfo();
                                uploadImageInfo.imageName = "" + j;
                                uploadImageInfo.imagePath = allDataList.get(j).imagePath;
                                uploadImageInfos.add(uploadImageInfo);
                            }
                        }
                        Log.i("aab", "uploadImageInfos =" + uploadImageInfos.size());
                        // The outcome is delivered to handler, which resets clicked.
                        CommonController.getInstance().postTopic("http://api.topics.example/UserV2/addCircleTopicV2", PostTopicActivity.this,
                                handler, uploadImageInfos, map, BaseBean.class);
                        // 清除缓存
                        removeMCache();
                    } else {
                        return;
                    }
                }
            }
        });
        tvTop = (TextView) this.findViewById(R.id.tvTop);
        tPostWhere = (TextView) this.findViewById(R.id.tPostWhere);
        tvUserName = (TextView) this.findViewById(R.id.tvUserName);

        tvTop.setText("新话题");
        ivBack = (ImageView) this.findViewById(R.id.ivBack);
        ivUserHeadIcon = (ImageView) this.findViewById(R.id.ivUserHeadIcon);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = betContent.getText().toString().trim();
                // Leaves without asking only when there is no text and the list holds just the
                // tile; otherwise the exit dialog asks first.
                if (TextUtils.isEmpty(text) && isAdditem()) {
                    removeMCache();
                    finish();
                } else {
                    showExitDialog();
                }


            }
        });

        gvPic = (GridView) findViewById(R.id.gvPic);
        betContent = (EditText) this.findViewById(R.id.betContent);
        tv_posttopic_locate = (TextView) findViewById(R.id.tv_posttopic_locate);
        /**
         * 百度定位功能
         * */
        // 声明LocationClient类
        myListener = new MyLocationListener();
        // Location starts here and keeps reporting every 5000 ms into MyLocationListener until
        // onDestroy stops it.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);

        // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setAddrType("all");// 返回的定位结果包含地址信息
        option.setCoorType("gcj02");// 返回的定位结果是国测局经纬度坐标
        option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
        option.disableCache(true);// 禁止启用缓存定位
        option.setPoiNumber(5); // 最多返回POI个数
        option.setPoiDistance(1000); // poi查询距离
        option.setPoiExtraInfo(true); // 是否需要POI的电话和地址等详细信息
        mLocationClient.setLocOption(option);
        // 启动定位并请求一次定位
        mLocationClient.start();
        mLocationClient.requestLocation();
        /**
         * 百度定位功能 结束
         * */
    }

    /**
     * Confirming discards the cached draft and pictures before closing, so a later visit starts
     * empty.
     */
    protected void showExitDialog() {
        myDialog = new MyDialog(PostTopicActivity.this, "退出", "退出此次编辑？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeMCache();
                myDialog.dismiss();
                PostTopicActivity.this.finish();
            }
        });
        myDialog.show();
    }

    /**
     * True only when the sole item in the list is the tile, meaning no picture has been chosen.
     */
    protected boolean isAdditem() {
        boolean flag;
        flag = allDataList.size() == 1;
        return "-1".equals(allDataList.get(0).imageId) & flag;
    }

    @Override
    protected void onResume() {
        // Restores the text cached when the picker was opened; the current content is replaced
        // only by non-empty text.
        String text = mCache.getAsString("temp_edit");
        Log.i("TAG", "有没有东西" + text);
        if (!TextUtils.isEmpty(text)) {
            betContent.setText(text);
        }

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping ends the periodic fixes, so the listener no longer writes
        // into this activity's views.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works like the back arrow; returning true consumes the key so the system does not
        // close the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String text = betContent.getText().toString().trim();
            if (TextUtils.isEmpty(text) && isAdditem()) {
                removeMCache();
                finish();
            } else {
                showExitDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE:
                System.out.println("resultCode=" + resultCode);
                // -1 is Activity.RESULT_OK; any other code is only logged.
                if (resultCode == -1) {
                    ImageItem postPicItem = new ImageItem();
                    // path must hold the camera output file that was set through setTempImagePath.
                    postPicItem.imagePath = path;
                    saveImageToGallery(this, path);
                    // Drops the trailing tile, appends the photo, then adds the tile back if room
                    // remains; for example, 8 pictures plus the tile become 8, then 9 pictures,
                    // and no tile is added.
                    allDataList.remove(allDataList.size() - 1);
                    postPicItem.isSelected = true;
                    allDataList.add(postPicItem);
                    addItem.isSelected = false;
                    if (allDataList.size() <= 8) {
                        allDataList.add(addItem);
                    }
                    adapter.refreshData(allDataList);
                    adapter.notifyDataSetChanged();
                    // 清空path
                    path = "";
                } else {
                    Log.e(TAG, "requestCode = " + requestCode);
                    Log.e(TAG, "resultCode = " + resultCode);
                    Log.e(TAG, "data = " + data);
                }
                break;

        }
    }

    /**
     * Request code matched in onActivityResult for camera results.
     */
    private static final int TAKE_PICTURE = 0;
    private String path = "";

    /**
     * 用于其他程序查看相册
     *
     * @param context
     * @param filePath (文件目录)
     */
    public static void saveImageToGallery(Context context, String filePath) {
        try {
            // Copies the file into the system image store with the title "image.jpg"; the
            // broadcast then asks the media scanner to index the original path. A
            // FileNotFoundException is only logged, and the broadcast is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    filePath, "image.jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
    }

    // 清理缓存数据,需要注意的是调用的位置
    private void removeMCache() {
        // Called after publishing and on the exits that discard the draft; leaving for the picker
        // keeps these entries.
        mCache.remove("postList");
        mCache.remove("temp_edit");
    }

    // 过滤重复
    public List<ImageItem> removeSame(List<ImageItem> allDatalist2,
                                      List<ImageItem> dataList2) {
        // list refers to allDatalist2 itself, so new items are appended to the caller's list and
        // the inner loop's bound grows as they are.
        List<ImageItem> list = allDatalist2;
        // With nothing restored, the incoming list is returned as it is, without the
        // tile-stripping pass.
        if (allDatalist2.size() == 0) {
            return dataList2;
        }
        for (int i = 0; i < dataList2.size(); i++) {
            String path = dataList2.get(i).imagePath;

            // An incoming item is appended only when the last index is reached without a match;
            // for example, with existing [A, B] and incoming [B, C], B breaks at index 1, while C
            // reaches index 1 unmatched and is appended, giving [A, B, C].
            for (int j = 0; j < allDatalist2.size(); j++) {
                if (path.equals(allDatalist2.get(j).imagePath)) {
                    break;
                }
                // 最后一个也没有重复的
                if (j == allDatalist2.size() - 1) {
                    list.add(dataList2.get(i));
                }

            }
        }
        // 除去图片+的Item
        for (int i = 0; i < list.size(); i++) {
            if ("-1".equals(list.get(i).imageId)) {
                list.remove(i);
            }
        }
        return list;
    }

    /**
     * Builds "X", then ten digits of month, day, hour, minute and second, then a two-digit number;
     * Math.random() * 89 + 10 truncates to a value from 10 to 98.
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
        Date date = new Date();
        String key = "X" + format.format(date);
        String rendomString = String.valueOf((int) (Math.random() * 89 + 10));
        key += rendomString;
        return key;
    }

    private TextView tv_posttopic_locate;
    /**
     * 百度定位之后的缓存
     */
    private String address;
    /**
     * Receives each periodic fix; city and district are joined without a separator, stored for
     * publishing and shown in tv_posttopic_locate.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {

                try {
                    address = location.getCity() + location.getDistrict();
                    Log.i("TAG", "地址======>" + location.getCity());
                    Log.i("TAG", "地址======>" + location.getProvince());
                    Log.i("TAG", "地址======>" + location.getDistrict());
                    tv_posttopic_locate.setText(address);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * POI results are ignored.
         */
        @Override
        public void onReceivePoi(BDLocation poiLocation) {
        }

    }

    /**
     * Divides by 1024 per unit step and formats with two decimals, but returns only the number
     * without a unit; for example, 1536 bytes give 1.5, shown as "1.50", and 3145728 bytes give 3,
     * shown as "3.00".
     */
    public String FormetFileSize(long fileS) {// 格式化文件大小
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS);
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024);
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576);
        } else {
            fileSizeString = df.format((double) fileS / 1073741824);
        }
        return fileSizeString;
    }

    public final String TAG = getClass().getSimpleName();
    /**
     * Sets the bitmap only if the view's tag still equals the requested url in params[0], so a
     * grid cell reused for another picture does not show a stale image.
     */
    BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {
        @Override
        public void imageLoad(ImageView imageView, Bitmap bitmap,
                              Object... params) {
            if (imageView != null && bitmap != null) {
                String url = (String) params[0];
                if (url != null && url.equals((String) imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    Log.e(TAG, "callback, bmp not match");
                }
            } else {
                Log.e(TAG, "callback, bmp null");
            }
        }
    };

    /**
     * These static accessors give code that holds an activity reference access to its private
     * views, list, handler and adapter.
     */
    public static EditText getContentEdit(PostTopicActivity activity) {
        return activity.betContent;
    }

    public static EditText getTitleEdit(PostTopicActivity activity) {
        return activity.betTitle;
    }

    public static String getCourseId(PostTopicActivity activity) {
        return activity.courseId;
    }

    public static List<ImageItem> getImageItems(PostTopicActivity activity) {
        return activity.allDataList;
    }

    public static Handler getHandler(PostTopicActivity activity) {
        return activity.handler;
    }

    public static GridView getImageGrid(PostTopicActivity activity) {
        return activity.gvPic;
    }

    public static PostTopicImageGridNewAdapter getImageGridAdapter(PostTopicActivity activity) {
        return activity.adapter;
    }

    /**
     * Stores the camera output path that onActivityResult reads when the shot returns.
     */
    public static void setTempImagePath(PostTopicActivity activity, String path) {
        activity.path = path;
    }

    /**
     * Bottom dialog offering the camera or the album as the source of a picture.
     */
    public static void showPhotoDialog(PostTopicActivity activity) {
        View viewD = activity.getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStylePhoto);
        dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the screen height pushes the window to the bottom edge; these attributes
        // take effect through onWindowAttributesChanged below.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewD.findViewById(R.id.btnCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // The album and camera choices are handled by listeners that receive both the activity and
        // the dialog.
        viewD.findViewById(R.id.btnAlbum).setOnClickListener(new PostTopicChoosePicListener(activity, dialog));
        viewD.findViewById(R.id.btnCamera).setOnClickListener(new PostTopicCameraListener(activity, dialog));
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}

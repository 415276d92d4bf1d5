/*
 * Shows one bucket's images in a selectable grid and then either uploads the selection or hands it
 * back to ChoosePicActivity. ImageGridAdapter receives the counts and mHandler, and it reports the
 * selection count through a callback that relabels the confirm button. On confirm, a non-empty
 * "from" extra sends the paths taken from the adapter's map through CommonController, and
 * handlerPic turns a successful reply into result code 23 or 22. Without "from", the adapter's
 * list is returned under a key chosen by class_name, with result code 21.
 */
package com.zenroro.xiaomei.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ImageGridActivity extends Activity {
	
	
	/**
	 * Read from the "from" extra only when confirm is pressed; handlerPic relies on that, because
	 * a reply only arrives after the upload that the same click started.
	 */
	private String fromString;

	private ImageView ivBack;
	private String className ;

	List<ImageItem> dataList;
	GridView gridView;
	public ImageGridAdapter adapter;
	AlbumHelper helper;
	public BootstrapButton bt;
	private int picCount;
	private int totalCount;

	/**
	 * Message 0 shows a toast with picCount and totalCount; the adapter is given this handler in
	 * initView.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(ImageGridActivity.this,
						"您已上传" + picCount + "张,最多上传" + totalCount + "张图片", 400)
						.show();
				break;
			}
		}

	};
	private Handler handlerPic = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean baseBean = (BaseBean) msg.obj;
			// success == 1 clears the adapter's map and closes with 23 for "resumeuploadpic",
			// otherwise with 22; any other value shows baseBean.error and keeps the screen open.
			if (baseBean.success == 1) {
				MentionUtil.showToast(ImageGridActivity.this, "上传成功");

				adapter.map.clear();
				// 通知上一页面上传结果后关闭
				if (!TextUtils.isEmpty(fromString) && fromString.equals("resumeuploadpic")) {
					setResult(23);
				}else {
					setResult(22);
				}
				finish();

			} else {
				MentionUtil
						.showToast(ImageGridActivity.this, baseBean.error);
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageGridActivity.this.finish();
			}
		});

		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());

		dataList = (List<ImageItem>) getIntent().getSerializableExtra(
				"extra_image_list");
		// Reverses, in place, the list taken from the intent, so the grid shows the bucket's
		// images in the opposite order from the one they arrived in.
		Collections.reverse(dataList);

		initView();

		bt = (BootstrapButton) findViewById(R.id.btnConfirm);
		bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ArrayList<String> list = new ArrayList<String>();
				// Copies the map's values into a list and then clears the map, so the paths
				// survive the clear that follows.
				Collection<String> c = adapter.map.values();
				Iterator<String> it = c.iterator();
				for (; it.hasNext();) {
					list.add(it.next());
				}
				adapter.map.clear();
				
				fromString = getIntent().getStringExtra("from");

				// 上传图片
				List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();

				if (!TextUtils.isEmpty(fromString)) {

					for (int j = 0; j < list.size(); j++) {
						UploadImageInfo uploadImageInfo = new UploadImageInfo();
						// Images are named by their index: three selected paths are uploaded as
						// "0", "1" and "2".
						uploadImageInfo.imageName = j + "";
						uploadImageInfo.imagePath = list.get(j);
						uploadImageInfos.add(uploadImageInfo);
						System.out.println("uploadImageInfo.imagePath ="
								+ uploadImageInfo.imagePath);
						Log.i("aab", "uploadImageInfo.imagePath ="
								+ uploadImageInfo.imagePath);
					}
					// With nothing selected, the activity finishes without setResult, so
					// ChoosePicActivity gets a code that matches none of its branches.
					if (uploadImageInfos.size() <= 0) {
						
						ImageGridActivity.this.finish();
						return;
					}
					CommonController.getInstance().LiteHttp(
							"http://api.app.example/User/uploadUserResumePhoto",
							ImageGridActivity.this, handlerPic,
							uploadImageInfos, BaseBean.class);
				}else {
					// 数据需要返回到上一页面
					Intent intent = new Intent();
					//从PostTopic页面进入
					if ("PostTopicActivity".equals(className) || "HomeFragment".equals(className)) {
						intent.putExtra("picList", (Serializable)(adapter.list));
					}else if("EvaluateActivity".equals(className)){
						if (adapter.list != null) {
							Log.e("aab", "adapter.list.size() = " +  adapter.list.size());
						}else {
							Log.e("aab", "adapter.list.size() = null");
						}
						intent.putExtra("eva_picList", (Serializable)(adapter.list));
						
					}
					setResult(21, intent);
					finish();
				}
			}
		});

	}

	private void initView() {
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// 传递该相册已选择图片数目
		picCount = getIntent().getIntExtra("pic_count", 0);

		// 传递可上传图片的总数
		totalCount = getIntent().getIntExtra("total_count", 9);
		
		// Read before the adapter is built, so it is already set when confirm is pressed.
		className = getIntent().getStringExtra("class_name");

		Log.i("aab", picCount + "ImageG");

		adapter = new ImageGridAdapter(ImageGridActivity.this, dataList,
				mHandler, picCount, totalCount);
		adapter.map.clear();
		gridView.setAdapter(adapter);
		adapter.setTextCallback(new ImageGridAdapter.TextCallback() {
			// Relabels confirm with the count, for example 3 gives "确认上传(3)".
			public void onListen(int count) {
				// 实时更改按钮text
				bt.setText("确认上传" + "(" + count + ")");
			}
		});

		adapter.map.clear();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The tap changes no state here; it only redraws the rows so they reflect whatever
				// the adapter holds.
				adapter.notifyDataSetChanged();
			}

		});
	}

	/**
	 * Static accessors expose private state to code holding an instance.
	 */
	public static int getPicCount(ImageGridActivity activity) {
		return activity.picCount;
	}

	public static Handler getProgressHandler(ImageGridActivity activity) {
		return activity.handlerPic;
	}

}

/*
 * Shows one bucket's images and uploads the tapped image at once as a resume photo, with no
 * multi-select step. A tap records the image path and sends it, named after the "photoName" extra,
 * through CommonController. On success handlerPic returns result code 21 carrying both the local
 * path and the server's data field; on failure it shows the server's error and the grid stays open
 * for another try.
 */
package com.zenroro.xiaomei.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.List;

public class OneImageGridActivity extends Activity {

	private ImageView ivBack;

	public List<ImageItem> dataList;
	GridView gridView;
	public OneImageGridAdapter adapter;
	AlbumHelper helper;
	private String photoName;
	/**
	 * Set on each tap before the upload starts, so handlerPic can return the path of the image
	 * that was sent.
	 */
	private String photoPath;

	private Handler handlerPic = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean baseBean = (BaseBean) msg.obj;
			// success == 1 returns "photoPath" (local) and "photo_path_service" (baseBean.data)
			// with result 21; any other value only shows baseBean.error.
			if (baseBean.success == 1) {
				MentionUtil.showToast(OneImageGridActivity.this, "上传成功");
				adapter.map.clear();
				Intent intent = new Intent();
				intent.putExtra("photoPath", photoPath);
				intent.putExtra("photo_path_service", baseBean.data);
				setResult(21, intent);
				finish();
			} else {
				MentionUtil.showToast(OneImageGridActivity.this, baseBean.error);
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.one_image_grid_activity);

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OneImageGridActivity.this.finish();
			}
		});

		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());

		dataList = (List<ImageItem>) getIntent().getSerializableExtra(
				"extra_image_list");

		photoName = getIntent().getStringExtra("photoName");

		initView();
	}

	private void initView() {
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		adapter = new OneImageGridAdapter(OneImageGridActivity.this, dataList);
		gridView.setAdapter(adapter);
		// Cleared after setAdapter so no entries are carried into this screen.
		adapter.map.clear();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				photoPath = dataList.get(position).imagePath;
				// 上传简历照片
				List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();

				UploadImageInfo uploadImageInfo = new UploadImageInfo();
				// The upload name is the caller's photoName extra, not the file's own name.
				uploadImageInfo.imageName = photoName;
				uploadImageInfo.imagePath = dataList.get(position).imagePath;
				uploadImageInfos.add(uploadImageInfo);

				// The list always holds exactly one image; the reply is delivered to handlerPic.
				CommonController.getInstance().LiteHttp("http://api.app.example/User/addResumePhoto",
						OneImageGridActivity.this, handlerPic, uploadImageInfos,
						BaseBean.class);
				
			}

		});
	}

	/**
	 * Static accessors let code with an instance read or replace photoName, photoPath and the
	 * upload handler.
	 */
	public static String getPhotoName(OneImageGridActivity activity) {
		return activity.photoName;
	}

	public static String getPhotoPath(OneImageGridActivity activity) {
		return activity.photoPath;
	}

	public static void setPhotoPath(OneImageGridActivity activity, String photoPath) {
		activity.photoPath = photoPath;
	}

	public static Handler getHandler(OneImageGridActivity activity) {
		return activity.handlerPic;
	}
}

/*
 * Composes a topic for a course, with title, body text and at least one photo, and uploads it in
 * one request. Photos come back through onActivityResult. The album picker (request 20) replaces
 * dataList wholesale, while the camera (request TAKE_PICTURE) appends the file it wrote to path.
 * Tapping a photo in the grid removes it. Both btnPost and tvRight build the same field map and
 * image list, but only btnPost insists on a title. The reply reaches handler, which finishes with
 * result code 23 on success.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.album.BitmapCache;
import com.zenroro.xiaomei.album.ChooseAcademyPicActivity;
import com.zenroro.xiaomei.album.ImageItem;
import com.zenroro.xiaomei.album.PostTopicImageGridAdapter;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.bean.UserIndexResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class PostAcademyTopicActivity extends BaseActivity {
	
	private DisplayImageOptions options;
	private TextView tvTop, tvRight, tPostWhere, tvUserName;
	private ImageView ivUserHeadIcon;
	private ImageView ivBack;
	private EditText betContent, betTitle; // 话题内容
	private String titlle;
	private String courseId;
	private UserIndexResp userIndexResp;
	private TextView tvAddPhoto;
	private GridView gvPic;
	private PostTopicImageGridAdapter adapter;
	private static final int TAKE_PICTURE = 0; // 相机拍照
	/**
	 * Holds the chosen photos in grid order. An album result swaps in a new list object, so
	 * adapter.refreshData is called after each change to hand the current list to the adapter.
	 */
	private List<ImageItem> dataList = new ArrayList<ImageItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cached userIndexResp and its list.company are dereferenced directly below, so that
		// cache entry must exist before this screen opens.
		userIndexResp = (UserIndexResp) mCache.getAsObject("userIndexResp");
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.logo_default_company)
				.showImageForEmptyUri(R.drawable.logo_default_company).showImageOnFail(R.drawable.logo_default_company).cacheInMemory(true)
				.cacheOnDisc(true).build();
		// Resets the stored "image_count" to 0 on every creation; an album result later writes the
		// picked count there.
		SharedPreferenceUtil.putIntInfo(PostAcademyTopicActivity.this, "image_count", 0);
		imageLoader.displayImage(userIndexResp.list.company.logo, ivUserHeadIcon, options);
		tPostWhere.setText("发布到 " + titlle);
		tvUserName.setText(userIndexResp.list.company.nick_name);

		adapter = new PostTopicImageGridAdapter(PostAcademyTopicActivity.this, dataList);
		gvPic.setAdapter(adapter);

		gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long row) {
				// A tap deletes that photo from dataList immediately, with no confirmation.
				dataList.remove(position);
				gvPic.setFocusable(false);
				adapter.notifyDataSetChanged();
			}
		});
		tvAddPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog();
			}
		});
		
		findViewById(R.id.btnPost).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String titleString = betTitle.getText().toString().trim();
				String contentString = betContent.getText().toString().trim();
				// Checks run in order: title, then content, then at least one image. The first
				// failure shows its toast and nothing is sent.
				if(TextUtils.isEmpty(titleString)){
					MentionUtil.showToast(PostAcademyTopicActivity.this, "亲，输入一个标题吧");
					return;
				}
				if (!TextUtils.isEmpty(contentString)) {
					map.put("course_id", courseId);
					map.put("title", titleString);
					map.put("content", contentString);
					List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
					// Entries without an imagePath are skipped but the rest keep their list index
					// as the name. With paths only at positions 0 and 2, the names sent are "0"
					// and "2".
					for (int j = 0; j < dataList.size(); j++) {
						if (!TextUtils.isEmpty(dataList.get(j).imagePath)) {
							System.out.println("imagePath=" + dataList.get(j).imagePath);
							UploadImageInfo uploadImageInfo = new UploadImageInfo();
							uploadImageInfo.imageName = j + "";
							uploadImageInfo.imagePath = dataList.get(j).imagePath;
							uploadImageInfos.add(uploadImageInfo);
						}
					}

					if (uploadImageInfos.size() <= 0) {
						MentionUtil.showToast(PostAcademyTopicActivity.this, "无图无真相哦,来点图片吧~");
						return;
					}
					// Images and map fields go out together through postTopic, and the reply
					// arrives on handler as a BaseBean.
					CommonController.getInstance().postTopic("http://api.app.example/User/addTopic", PostAcademyTopicActivity.this, handler,
							uploadImageInfos, map, BaseBean.class);

				} else {
					MentionUtil.showToast(PostAcademyTopicActivity.this, "亲，输入你想说的话吧");
					return;
				}	
			}
			
		});
		
	}

	@Override
	public void loadViewLayout() {
		this.setContentView(R.layout.post_academy_topic_activity);
	}

	@Override
	public void init() {
		titlle = getIntent().getStringExtra("title");
		courseId = getIntent().getStringExtra("courseId");
		tvAddPhoto = (TextView) findViewById(R.id.tvAddPhoto);
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("发表");
		// Same send steps as btnPost except that an empty title is allowed and is sent as an empty
		// string.
		tvRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String titleString = betTitle.getText().toString().trim();
				String contentString = betContent.getText().toString().trim();
				if (!TextUtils.isEmpty(contentString)) {
					map.put("course_id", courseId);
					map.put("title", titleString);
					map.put("content", contentString);
					List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
					for (int j = 0; j < dataList.size(); j++) {
						if (!TextUtils.isEmpty(dataList.get(j).imagePath)) {
							System.out.println("imagePath=" + dataList.get(j).imagePath);
							UploadImageInfo uploadImageInfo = new UploadImageInfo();
							uploadImageInfo.imageName = j + "";
							uploadImageInfo.imagePath = dataList.get(j).imagePath;
							uploadImageInfos.add(uploadImageInfo);
						}
					}

					if (uploadImageInfos.size() <= 0) {
						MentionUtil.showToast(PostAcademyTopicActivity.this, "无图无真相哦,来点图片吧~");
						return;
					}
					CommonController.getInstance().postTopic("http://api.app.example/User/addTopic", PostAcademyTopicActivity.this, handler,
							uploadImageInfos, map, BaseBean.class);

				} else {
					MentionUtil.showToast(PostAcademyTopicActivity.this, "亲，输入你想说的话吧");
					return;
				}
			}
		});
		tvTop = (TextView) findViewById(R.id.tvTop);
		tPostWhere = (TextView) findViewById(R.id.tPostWhere);
		tvUserName = (TextView) findViewById(R.id.tvUserName);
		tvTop.setText("新话题");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivUserHeadIcon = (ImageView) findViewById(R.id.ivUserHeadIcon);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Every view that onCreate touches is looked up in this method, so onCreate relies on
		// init() having run first.
		gvPic = (GridView) findViewById(R.id.gvPic);
		betContent = (EditText) findViewById(R.id.betContent);
		betTitle = (EditText) findViewById(R.id.betTitle);
	}

	/**
	 * 
	 * show dialog 
	 */
	private void showDialog() {
		// Builds a photo-source sheet with Cancel, Album and Camera buttons. Each button closes
		// the dialog after acting.
		View viewD = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
		final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStylePhoto);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// The y offset is the display height and the width is MATCH_PARENT. These attributes only
		// take effect through onWindowAttributesChanged just before show().
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		viewD.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();

			}
		});
		viewD.findViewById(R.id.btnAlbum).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PostAcademyTopicActivity.this, ChooseAcademyPicActivity.class);
				// Request code 20 is matched in onActivityResult, which accepts only result code
				// 21 carrying a "picList" extra.
				startActivityForResult(intent, 20);
				dialog.cancel();
			}
		});
		viewD.findViewById(R.id.btnCamera).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes its photo to image.jpg in external storage via EXTRA_OUTPUT.
				// The path field keeps that location because onActivityResult reads the file from
				// there, not from the returned intent.
				File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");
				path = file.getPath();
				Uri imageUri = Uri.fromFile(file);
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(openCameraIntent, TAKE_PICTURE);
				dialog.cancel();
			}
		});
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	final String TAG = getClass().getSimpleName();
	BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {
		@Override
		public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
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
	 * Set when the camera is launched and read when its result returns; empty until then.
	 */
	private String path = "";// 图片路径

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("aab", resultCode + " = resultCode");
		Log.i("aab", requestCode + " = requestCode");
		switch (requestCode) {
			case 20:
				// The picked list replaces dataList rather than merging with it, and its size
				// becomes the stored "image_count".
				if (resultCode == 21) {
					dataList = (ArrayList<ImageItem>) data.getSerializableExtra("picList");
					Log.i("aab", dataList.size() + " = dataList.size()");
					adapter.refreshData(dataList);
					SharedPreferenceUtil.putIntInfo(PostAcademyTopicActivity.this, "image_count", dataList.size());
					adapter.notifyDataSetChanged();
				}
				break;
			case TAKE_PICTURE:
				System.out.println("resultCode=" + resultCode);
				// -1 is Activity.RESULT_OK. Any other code, such as a cancelled capture, only logs
				// the request code, result code and intent.
				if (resultCode == -1) {
					ImageItem postPicItem = new ImageItem();
					postPicItem.imagePath = path;
					// The captured photo is also inserted into the system gallery before it joins
					// the grid.
					saveImageToGallery(PostAcademyTopicActivity.this, path);
					dataList.add(postPicItem);
					adapter.refreshData(dataList);
					adapter.notifyDataSetChanged();
				} else {
					Log.e(TAG, "requestCode = " + requestCode);
					Log.e(TAG, "resultCode = " + resultCode);
					Log.e(TAG, "data = " + data);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Inserts the file into the MediaStore image collection under the title "image.jpg", then asks
	 * the media scanner to index the file path. A missing file is only printed, and the scan
	 * broadcast is still sent.
	 */
	public static void saveImageToGallery(Context context, String fileName) {
		// 将图片插入到系统图库
		try {
			MediaStore.Images.Media.insertImage(context.getContentResolver(), fileName, "image.jpg", null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// 通知图库更新
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
	}

	/**
	 * Casts msg.obj to BaseBean. Success 1 shows a toast, returns result code 23 and closes the
	 * screen. Any other value shows the server error and leaves the draft in place for another
	 * try.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean baseBean = (BaseBean) msg.obj;
			if (baseBean.success == 1) {
				MentionUtil.showToast(PostAcademyTopicActivity.this, "发表成功");
				setResult(23);
				finish();
			} else {
				MentionUtil.showToast(PostAcademyTopicActivity.this, baseBean.error);
			}
		}
	};
}

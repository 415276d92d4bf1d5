/*
 * Shows the device's image buckets in a grid and relays the chosen pictures to whichever screen
 * opened it. AlbumHelper supplies the bucket list; tapping a bucket starts ImageGridActivity with
 * that bucket's images and the caller's class_name, from, pic_count and total_count extras. The
 * result code that comes back decides the next step: open PostTopicActivity or EvaluateActivity
 * with the picture list, or pass a result up to this activity's own caller. The class_name extra
 * read in initData steers both the back button and every result branch.
 */
package com.zenroro.xiaomei.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.EvaluateActivity;
import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.x.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoosePicActivity extends Activity {
	private String photoName;

	/**
	 * Decoded again on every onCreate into a public static field, so the bitmap outlives this
	 * activity and is shared by any code that reads ChoosePicActivity.bimap.
	 */
	public static Bitmap bimap;

	ImageBucketAdapter adapter;
	AlbumHelper helper;
	public List<ImageBucket> dataList;
	GridView gridView;
	private TextView tvTop;
	public ImageView ivBack;
	/**
	 * Value of the "class_name" extra; it picks the screen to return to and the extra key for the
	 * picture list, and it is forwarded unchanged to ImageGridActivity.
	 */
	private String className;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		helper = AlbumHelper.getHelper();
		// init must run before initData, because initData asks the helper for the bucket list.
		helper.init(getApplicationContext());
		// initData has to come first: initView builds the adapter from dataList, which would still
		// be null otherwise.
		initData();
		initView();
	}

	private void initData() {
		// 显示所有相册名称列表
		className = this.getIntent().getStringExtra("class_name");
		dataList = helper.getImagesBucketList(false);
		bimap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);
	}

	private void initView() {
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("相册");

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//如果从PostTopicActivity进入 finish 后进入PostTopicActivity
				if ("PostTopicActivity".equals(className)) {  
					Intent intent = new Intent(ChoosePicActivity.this,
							PostTopicActivity.class);
					startActivity(intent);
				}else if ("EvaluateActivity".equals(className)) {  
					Intent intent = new Intent(ChoosePicActivity.this,
							EvaluateActivity.class);
					startActivity(intent);
				}
				ChoosePicActivity.this.finish();
				
			}
		});

		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ImageBucketAdapter(ChoosePicActivity.this, dataList);
		gridView.setAdapter(adapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				String fromString = getIntent().getStringExtra("from");

				Intent intent = new Intent(ChoosePicActivity.this,
						ImageGridActivity.class);
				// The "from" extra is forwarded only when non-empty; its presence is what makes
				// ImageGridActivity upload instead of returning a list.
				if (!TextUtils.isEmpty(fromString)) {
					intent.putExtra("from", fromString);
				}
				intent.putExtra("extra_image_list",
						(Serializable) dataList.get(position).imageList);
				// 传递该相册已选择图片数目
				int picCount = getIntent().getIntExtra("pic_count", 0);
				Log.i("aab", picCount + "Choose");
				intent.putExtra("pic_count", picCount);

				// 传递可上传图片的总数
				int totalCount = getIntent().getIntExtra("total_count", 9);
				Log.i("aab", totalCount + "total");
				intent.putExtra("total_count", totalCount);
				intent.putExtra("class_name", className);

				// Request code 20 is never checked on return; onActivityResult branches only on
				// resultCode.
				ChoosePicActivity.this.startActivityForResult(intent, 20);
			}
		});

	}

	// 返回相册GridView选择的图片的集合
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//返回已选择图片列表
        if (resultCode == 21) {
        	if ("PostTopicActivity".equals(className)) {
        		ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("picList");
    			// 数据需要传递到发布话题
    			Intent intent = new Intent(ChoosePicActivity.this,
    					PostTopicActivity.class);
    			intent.putExtra("picList", list);
    			startActivity(intent);
    			finish();
        	}else if ("EvaluateActivity".equals(className)) {
        		ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("eva_picList");
        		
        		if (list != null) {
        			Log.e("aab", "list.size() = " + list.size());
				}else {
					Log.e("aab", "list.size() = null");
				}
        		
    			// 数据需要传递到评价页面
    			Intent intent = new Intent(ChoosePicActivity.this,
    					EvaluateActivity.class);
    			intent.putExtra("eva_picList", list);
    			startActivity(intent);
    			finish();
        	}else {
        		ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("picList");
    			// 数据需要传递到发布话题
    			Intent intent = new Intent(ChoosePicActivity.this,
    					PostTopicActivity.class);
    			intent.putExtra("picList", list);
    			startActivity(intent);
    			finish();
        	}
		}
		//图片上传完成
		else if (resultCode == 22) {
			//finish 后进入PostTopicActivity
			Intent intent = new Intent(ChoosePicActivity.this,
					PostTopicActivity.class);
			startActivity(intent);
			finish();
		} 
		//从个人简历界面进入
		else if (resultCode == 23) {
			
			Intent intent =new Intent();
			//返回到个人简历界面
			setResult(22, intent);
			finish();
		}
	}

}

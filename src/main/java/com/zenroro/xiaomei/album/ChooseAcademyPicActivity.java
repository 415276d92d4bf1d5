/*
 * Lists the device's image albums in a grid and sends the tapped album's pictures to
 * ImageGridActivity. When that screen ends with result 21, its result intent is passed unchanged
 * to this activity's caller and this screen closes. AlbumHelper is set up with the application
 * context before the album list is read.
 */
package com.zenroro.xiaomei.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.x.R;

import java.io.Serializable;
import java.util.List;

/**
 * Album list for PostAcademyTopicActivity. Tapping an album opens ImageGridActivity; the pictures
 * picked there are handed back to the caller as result 21 with the "picList" extra.
 */
public class ChooseAcademyPicActivity extends Activity {

	/**
	 * Albums in grid order; the tapped item's position indexes into this list.
	 */
	List<ImageBucket> dataList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		AlbumHelper helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
		dataList = helper.getImagesBucketList(false);

		((TextView) findViewById(R.id.tvTop)).setText("相册");
		ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(new ImageBucketAdapter(this, dataList));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ChooseAcademyPicActivity.this, ImageGridActivity.class);
				// The album's picture list travels in the intent, so it is cast to Serializable.
				intent.putExtra("extra_image_list", (Serializable) dataList.get(position).imageList);
				// ImageGridActivity returns the picked list under "picList" for this class name.
				intent.putExtra("class_name", "PostTopicActivity");
				// Request code 20; onActivityResult checks only the result code, not this value.
				startActivityForResult(intent, 20);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as leaving ImageGridActivity with the back key, keeps the album
		// list open for another choice.
		if (resultCode == 21) {
			setResult(21, data);
			finish();
		}
	}
}

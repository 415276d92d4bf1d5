/*
 * Shows the device's image albums in a grid and opens the image grid screen for a tapped album.
 * The constructor sets up the album helper. getview inflates the layout, wires the click handler
 * and then loads the bucket list into an adapter, and clicks read from that same list. The context
 * must be an Activity, since it is cast for the inflater and the adapter.
 */
package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenroro.xiaomei.album.AlbumHelper;
import com.zenroro.xiaomei.album.ImageBucket;
import com.zenroro.xiaomei.album.ImageBucketAdapter;
import com.zenroro.xiaomei.album.ImageGridActivity;
import com.zenroro.xiaomei.x.R;

import java.io.Serializable;
import java.util.List;

public class SDPhotoView{
	
	private Context _context;
	private GridView gvPhonePic;
	AlbumHelper helper;
	private ImageBucketAdapter adapter;
	public List<ImageBucket> dataList;
	
	public SDPhotoView(Context context) {
		this._context = context;
		helper = AlbumHelper.getHelper();
		helper.init(_context);
	}

	public View getview() {
		View view = ((Activity)_context).getLayoutInflater().inflate(R.layout.sd_photo_view, null);
		initView(view);
		getData();
		return view;
	}

	private void initView(View view) {
		gvPhonePic = (GridView)view.findViewById(R.id.gvPhonePic);
		gvPhonePic.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(_context, ImageGridActivity.class);
				// The grid position indexes dataList directly, so the list must match the one
				// given to the adapter; the tapped bucket's image list is passed as a Serializable
				// extra.
				intent.putExtra("extra_image_list", (Serializable) dataList.get(position).imageList);
				_context.startActivity(intent);
			}
		});
	}

	/**
	 * Called from each getview, it reloads the buckets from the helper with false and replaces the
	 * adapter.
	 */
	private void getData() {
		dataList = helper.getImagesBucketList(false);
		adapter = new ImageBucketAdapter(((Activity)_context), dataList);
		gvPhonePic.setAdapter(adapter);
	}
	
	
	/**
	 * Static accessor that returns the context stored in the given instance.
	 */
	public static Context getContext(SDPhotoView view) {
		return view._context;
	}
}

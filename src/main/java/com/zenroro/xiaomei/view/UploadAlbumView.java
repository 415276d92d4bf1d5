/*
 * Holds the state for a company album screen shown in a MultiColumnListView. The constructor takes
 * the shared ImageLoader instance and builds one display option set, which uses the same resource
 * id for loading, empty and failed images and caches in memory and on disc. getview inflates the
 * layout, finds the title and the list, and posts the photo request with loadHandler as the reply
 * target. Adapter, response and selected position are set from outside through the static setters.
 */
package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnListView;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.UploadAlbumResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedHashMap;

import unnamed.UploadAlbumLoadHandler;
import unnamed.UploadAlbumRefreshHandler;
import unnamed.UploadAlbumAdapter2;

public class UploadAlbumView {
	// 页码
	private int pageId = 1, pageCount = 0; // pageCount 加载脚注

	/**
	 * Must be an Activity, since getview casts it to inflate the layout.
	 */
	private Context context;
	// 适配器
	private UploadAlbumAdapter2 adapter;
	// 封装数据
	private UploadAlbumResp resp;
	private MultiColumnListView listView;
	// 图片加载配置
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	// 选中项
	private int position;
	// 标题
	private TextView titleText;
	public MyDialog myDialog;// 自定义弹窗视图

	/**
	 * loadHandler receives the photo request's reply, and refreshHandler is only exposed by
	 * getRefreshHandler.
	 */
	private Handler loadHandler = new UploadAlbumLoadHandler(this);
	private Handler refreshHandler = new UploadAlbumRefreshHandler(this);

	public static Context getContext(UploadAlbumView view) {
		return view.context;
	}
	
	public static TextView getTitleText(UploadAlbumView view) {
		return view.titleText;
	}
	
	public UploadAlbumView(Context context){
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		this.options = new DisplayImageOptions.Builder().showImageOnLoading(2130837680).showImageForEmptyUri(2130837680)
				.showImageOnFail(2130837680).cacheInMemory(true).cacheOnDisc(true).build();
	}
	
	
	public static void setAdapter(UploadAlbumView view, UploadAlbumAdapter2 adapter){
		view.adapter = adapter;
	}

	public static UploadAlbumAdapter2 getAdapter(UploadAlbumView view) {
		return view.adapter;
	}
	
	public static MultiColumnListView getListView(UploadAlbumView view) {
		return view.listView;
	}
	
	public static ImageLoader getImageLoader(UploadAlbumView view) {
		return view.imageLoader;
	}
	
	public static DisplayImageOptions  getOptions(UploadAlbumView view) {
		
		return view.options;
	}
	
	public static UploadAlbumResp getResp(UploadAlbumView view) {
		return view.resp;
	}

	public static void setResp(UploadAlbumView view, UploadAlbumResp resp) {
		view.resp = resp;
	}
	
	public static void setPosition(UploadAlbumView view, int position) {
		view.position = position;
	}

	public static int getPosition(UploadAlbumView view) {
		return view.position;
	}

	public static Handler getRefreshHandler(UploadAlbumView view) {
		return view.refreshHandler;
	}
	
	
	/**
	 * Each call inflates a fresh layout and sends a new request. titleText and listView refer to
	 * the latest layout.
	 */
	public View getview() {
		View view = ((Activity) this.context).getLayoutInflater().inflate(2130903238, null);
		titleText = (TextView) view.findViewById(R.id.title_add_album);
		listView = (MultiColumnListView) view.findViewById(R.id.my_grid);
		// 获取公司相册
		LinkedHashMap<String, String> par = new LinkedHashMap<String, String>();
		CommonController.getInstance().post("http://api.jobapp.example/company/getCompanyPhoto", par, this.context, this.loadHandler, UploadAlbumResp.class);
		return view;
	}
}

/*
 * Shows and manages the company photo album: onActivityCreated triggers loadAlbum, which posts to
 * the album endpoint naming albumHandler, and the static refreshAlbum lets other classes request
 * the same reload. The back and upload buttons get listeners built with this fragment, and
 * showPhotoDialog opens a bottom dialog whose cancel, album and camera buttons each receive the
 * fragment and that dialog. A successful result for request code 0 uploads the single file whose
 * path was stored earlier through setImagePath, naming it from imageCounter. Static accessors give
 * the helper classes access to the private views, adapter, response and selected index.
 */
package com.zenroro.xiaomei.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnListView;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UploadAlbumResp;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.UploadAlbumHandler;
import unnamed.DeletePhotoHandler2;
import unnamed.PhotoReloadHandler;
import unnamed.PhotoBackClickListener;
import unnamed.MyPicFragmentOnClickListener;
import unnamed.MyPicDialogCancelListener;
import unnamed.MyPicChooseAlbumListener;
import unnamed.MyPicCameraListener;
import unnamed.UploadAlbumAdapter;

public class MyPicFragment extends SuperFragment {

	private MultiColumnListView photoList;
	private TextView titleView;
	private TextView uploadButton;
	private TextView emptyView;
	private ImageView addButton;
	/**
	 * Null until setPhotoAdapter assigns it from outside.
	 */
	private UploadAlbumAdapter photoAdapter;
	private DisplayImageOptions displayOptions;
	private UploadAlbumResp albumResp;
	/**
	 * Defaults to 0 until setSelectedIndex is called.
	 */
	private int selectedIndex;
	/**
	 * Empty until setImagePath runs; onActivityResult uploads whatever path it holds at that
	 * moment, so it must be set before the result for request code 0 comes back.
	 */
	private String imagePath = "";

	@SuppressWarnings("unused")
	private Handler albumHandler = new UploadAlbumHandler(this);
	/**
	 * Not used inside this class but exposed to other classes through getUploadHandler.
	 */
	@SuppressWarnings("unused")
	private Handler uploadHandler = new DeletePhotoHandler2(this);
	@SuppressWarnings("unused")
	private Handler uploadResultHandler = new PhotoReloadHandler(this);
	
	/**
	 * Source of upload file names: the first upload is named "10000", the next "10001"; it lives
	 * per instance, so a new fragment starts again at 10000.
	 */
	private int imageCounter = 10000;

	public static TextView getEmptyView(MyPicFragment myPicFragment) {
		return myPicFragment.emptyView;
	}
	
	public static void setPhotoAdapter(MyPicFragment myPicFragment, UploadAlbumAdapter photoAdapter) {
		myPicFragment.photoAdapter = photoAdapter;
	}

	public static UploadAlbumAdapter getPhotoAdapter(MyPicFragment myPicFragment) {
		return myPicFragment.photoAdapter;
	}

	public static MultiColumnListView getPhotoList(MyPicFragment myPicFragment) {
		return myPicFragment.photoList;
	}

	public static DisplayImageOptions getDisplayOptions(MyPicFragment myPicFragment) {
		return myPicFragment.displayOptions;
	}

	public static UploadAlbumResp getAlbumResp(MyPicFragment myPicFragment) {
		return myPicFragment.albumResp;
	}

	public static void setAlbumResp(MyPicFragment myPicFragment, UploadAlbumResp albumResp) {
		myPicFragment.albumResp = albumResp;
	}

	public static void setSelectedIndex(MyPicFragment myPicFragment, int selectedIndex) {
		myPicFragment.selectedIndex = selectedIndex;
	}

	public static int getSelectedIndex(MyPicFragment myPicFragment) {
		return myPicFragment.selectedIndex;
	}

	public static Handler getUploadHandler(MyPicFragment picFragment) {
		return picFragment.uploadHandler;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The catch lets onCreate go on to build displayOptions even if looking up msg_fragment
		// throws.
		try {
			activity.findViewById(R.id.msg_fragment).setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// One placeholder drawable covers loading, empty URI and failure, and loaded images are
		// cached both in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.report_businessman_male)
				.showImageForEmptyUri(R.drawable.report_businessman_male).showImageOnFail(R.drawable.report_businessman_male)
				.cacheInMemory(true).cacheOnDisc(true).build();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// Hides msg_fragment on every change, whatever the value of hidden, the opposite of what
		// the invite screen does.
		activity.findViewById(R.id.msg_fragment).setVisibility(View.GONE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.photo_album, container,false);
		addButton = (ImageView) view.findViewById(R.id.btn_back);
		addButton.setVisibility(View.VISIBLE);
		addButton.setOnClickListener(new PhotoBackClickListener(this));
		titleView = (TextView) view.findViewById(R.id.tv_page_title);
		uploadButton = (TextView) view.findViewById(R.id.tv_rightbtn);
		titleView.setText("我的相册");
		uploadButton.setText("上传");
		uploadButton.setVisibility(View.VISIBLE);
		uploadButton.setOnClickListener(new MyPicFragmentOnClickListener(this));
		emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
		photoList = (MultiColumnListView) view.findViewById(R.id.lv_photo_album_photo_list);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading here, after onCreateView, means the views found there are already assigned when
		// the request is made.
		loadAlbum();
	}
	
	public static void refreshAlbum(MyPicFragment fragment) {
		fragment.loadAlbum();
	}

	private void loadAlbum() {
		// Each call posts a fresh request naming albumHandler as the receiver and UploadAlbumResp
		// as the result type.
		CommonController.getInstance().post("http://api.app.example/company/getCompanyPhoto", map, context, albumHandler, UploadAlbumResp.class);
	}
	
	public static void setImagePath(MyPicFragment fragment,String path) {
		fragment.imagePath = path;
	}
	
	/**
	 * The dialog is a local variable, so each button listener receives it along with the fragment.
	 */
	public static void showPhotoDialog(final MyPicFragment fragment) {
		LayoutInflater inflater = fragment.activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.choose_photo, null);
		// 定义Dialog布局和参数
		Dialog dialog = new Dialog(fragment.activity, R.style.Transparent3);
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.AnimationPreview);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// x stays 0 and y takes the display height in pixels as the window offset.
		wl.y = fragment.activity.getWindowManager().getDefaultDisplay().getHeight();
		// 宽度不用留边  
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		
		view.findViewById(R.id.btn_photo_selective_dialog_cancel).setOnClickListener(new MyPicDialogCancelListener(fragment,dialog));
		view.findViewById(R.id.btn_photo_selective_dialog_choose_photo).setOnClickListener(new MyPicChooseAlbumListener(fragment,dialog));
		view.findViewById(R.id.btn_photo_selective_dialog_take_photo).setOnClickListener(new MyPicCameraListener(fragment,dialog));
		
		// 设置显示位置
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围消散
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// Any result other than RESULT_OK, such as a cancel, skips the upload.
			if (resultCode != Activity.RESULT_OK) {
				break;
			}
			// A one-item list, so each successful result uploads exactly one image.
			List<UploadImageInfo> phtotoList = new ArrayList<UploadImageInfo>();
			UploadImageInfo info = new UploadImageInfo();
			// The name is read before the increment, so this upload uses the current value and the
			// next one gets one more.
			info.imageName = imageCounter+"";
			info.imagePath = imagePath;
			phtotoList.add(info);
			imageCounter++;
			// Sends the list naming uploadResultHandler as the receiver and BaseBean as the result
			// type.
			CommonController.getInstance().LiteHttp("http://api.app.example/company/uploadCompanyPhoto", activity, uploadResultHandler, phtotoList, BaseBean.class);
			break;
		default:
			break;
		}
		// Checked after the switch and regardless of requestCode: requestCode 5 with resultCode 21
		// falls to default and then reloads the album; a successful case 0 has resultCode
		// RESULT_OK (-1), so it uploads but does not reload here.
		if(resultCode == 21) {
			loadAlbum();
		}
	}
}

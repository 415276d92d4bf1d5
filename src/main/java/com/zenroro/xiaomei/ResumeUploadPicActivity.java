/*
 * Shows the user's resume life photos in a grid that ends with one empty placeholder cell for
 * adding photos, and lets the user delete photos in an edit mode. onCreate posts a request for the
 * resume preview, and handlerResume fills photoList from the reply, appends the placeholder and
 * builds the grid adapter. Tapping the placeholder opens ChoosePicActivity, and when it returns
 * result code 22 the list is cleared and fetched again. The parity of editTapCount switches
 * between browse and edit mode, and both the click handlers and getView read it. A confirmed
 * deletion stores its index in currentPosition, which handlerDel uses to remove the entry after
 * the server succeeds.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.album.ChoosePicActivity;
import com.zenroro.xiaomei.album.PostTopicImageGridAdapter;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.MyResumePreviewInfoResp;
import com.zenroro.xiaomei.bean.ResumePhotoListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ResumeUploadPicActivity extends BaseActivity {

	/**
	 * After each load this holds the server photos followed by one empty ResumePhotoListItem, so
	 * the last index is the add cell.
	 */
	public List<ResumePhotoListItem> photoList = new ArrayList<ResumePhotoListItem>();
	private PostTopicImageGridAdapter adapter;
	private TextView tvTop, tvRight;
	private ImageView ivBack;
	private GridView gvPic;
	private ArrayAdapter<ResumePhotoListItem> dataAdapterCompany;
	private MyResumePreviewInfoResp myResumePreviewInfoResp;
	private DisplayImageOptions options, options2;
	/**
	 * An even count means browse mode and an odd count means edit mode; for example, two taps give
	 * 2, and the button shows "编辑" again.
	 */
	private int editTapCount ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.logo_default_company)
				.showImageForEmptyUri(R.drawable.logo_default_company)
				.showImageOnFail(R.drawable.logo_default_company)
				.cacheInMemory(true).cacheOnDisc(true).build();

		options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_bg_400)
				.showImageForEmptyUri(R.drawable.default_bg_400)
				.showImageOnFail(R.drawable.default_bg_400).cacheInMemory(true)
				.cacheOnDisc(true).build();
		
		// Resets the stored "image_count" preference to zero before the photos are loaded.
		SharedPreferenceUtil.putIntInfo(ResumeUploadPicActivity.this, "image_count", 0);
		// The reply goes to handlerResume, and gvPic has no adapter until it runs.
		CommonController.getInstance().post("http://api.resumeapp.example/User/getResumePreviewInfoV2",
				map, this, handlerResume, MyResumePreviewInfoResp.class);
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.resume_upload_pic_activity);
	}

	@Override
	public void init() {
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvTop.setText("生活照");
		tvRight.setText("编辑");
		tvRight.setVisibility(View.VISIBLE);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		tvRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A list of size one holds only the add cell, so edit mode cannot start without
				// photos, and a null adapter means the first load has not finished yet.
				if(photoList.size()!=1 && dataAdapterCompany!=null){
					dataAdapterCompany.notifyDataSetChanged();
					editTapCount++;
					if(editTapCount%2==0){
						tvRight.setText("编辑");
					}else{
						tvRight.setText("完成");
					}
				}
				
			}
		});
		
		gvPic = (GridView) findViewById(R.id.gvPic);
		gvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Only the last cell, the add placeholder, opens the picker, and only in browse
				// mode; with 3 photos the size is 4, so index 3 is the add cell and pic_count is
				// 3.
				if(arg2==photoList.size()-1 && editTapCount%2==0){
					Intent intent = new Intent(ResumeUploadPicActivity.this,
							ChoosePicActivity.class);
					intent.putExtra("from", "resumeuploadpic");
					intent.putExtra("pic_count", photoList.size() - 1);
					startActivityForResult(intent, 20);	
				}
			}
		});
	}

	/**
	 * The photoList index of the photo whose deletion is waiting for the server reply; it is set
	 * when the delete is confirmed and read by handlerDel.
	 */
	private int currentPosition;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 20:
			// handlerResume appends to photoList instead of replacing it, so the list is cleared
			// first to avoid duplicate photos and a second placeholder.
			if (resultCode == 22) {// 需要刷新用户信息
				if(photoList!=null){
					photoList.clear();
				}
				CommonController.getInstance().post("http://api.resumeapp.example/User/getResumePreviewInfoV2",
						map, this, handlerResume, MyResumePreviewInfoResp.class);
			}
			break;
		}
	}

	/**
	 * Inserts the image at picPath into MediaStore with the title "image.jpg", then broadcasts a
	 * media scan for its file URI; if the file is missing the stack trace is printed and the
	 * broadcast is still sent.
	 */
	public static void saveImageToGallery(Context context, String picPath) {
		try {
			MediaStore.Images.Media.insertImage(context.getContentResolver(), picPath, "image.jpg", null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// 最后通知图库更新
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + picPath)));
	}

	/**
	 * Builds the grid from a preview reply; the placeholder is appended in both branches, so even
	 * a failed load leaves the add cell in place.
	 */
	private Handler handlerResume = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			myResumePreviewInfoResp = (MyResumePreviewInfoResp) msg.obj;
			ResumePhotoListItem resumePhotoListItem = new ResumePhotoListItem();
			if (myResumePreviewInfoResp.success == 1 && myResumePreviewInfoResp.list != null && myResumePreviewInfoResp.list.resumeInfo.photoList != null) {
				for (int i = 0; i < myResumePreviewInfoResp.list.resumeInfo.photoList
						.size(); i++) {
					photoList.add(myResumePreviewInfoResp.list.resumeInfo.photoList
							.get(i));
				}
				// Appending the placeholder after the photos keeps it at the last index, which the
				// click handlers rely on.
				photoList.add(resumePhotoListItem);
			} else {
				photoList.add(resumePhotoListItem);
				if (!TextUtils.isEmpty(myResumePreviewInfoResp.error)) {
					MentionUtil.showToast(ResumeUploadPicActivity.this,
							myResumePreviewInfoResp.error);

				}
			}

			// Each reply creates a new adapter over the same photoList and sets it on the grid.
			dataAdapterCompany = new DataAdapterCompany(
					ResumeUploadPicActivity.this,
					R.layout.preview_resume_pic_list_item, photoList);
			gvPic.setAdapter(dataAdapterCompany);
		}
	};
	
	/**
	 * Draws one grid cell: the photo for items that have an id, the default logo for the
	 * placeholder, and a delete marker in edit mode.
	 */
	class DataAdapterCompany extends ArrayAdapter<ResumePhotoListItem> {
		int resourceId;
		LayoutInflater inflater;

		public DataAdapterCompany(Context context, int resource,
				List<ResumePhotoListItem> objects) {
			super(context, resource, objects);
			resourceId = resource;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ResumePhotoListItem bean = getItem(position);
			// A recycled view is reused as it is, and ViewHolder.get looks up the child views on
			// it by id.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			ImageView ivPreviewResumeItem = ViewHolder.get(convertView,
					R.id.ivPreviewResumeItem);
			ImageView isSelected = ViewHolder.get(convertView,
					R.id.isSelected);
			System.out.println("bean.id="+bean.id);
			// Items with an empty id, such as the placeholder, show the default logo instead of
			// loading their content.
			if (!TextUtils.isEmpty(bean.id)) {
				if("http://api.resumeapp.example/".contains("api8")){
					imageLoader.displayImage(bean.content.replace("http://img", "http://img8"), ivPreviewResumeItem, options2);
				}else{
					imageLoader.displayImage(bean.content, ivPreviewResumeItem, options2);
				}
			}else{
				ivPreviewResumeItem.setImageResource(R.drawable.logo_default_company);
			}
			
			// The marker is hidden in browse mode and on the last cell in edit mode, so the
			// placeholder never offers deletion.
			if(editTapCount%2==0){
				isSelected.setVisibility(View.GONE);
			}else{
				if(position!=photoList.size()-1){
					isSelected.setVisibility(View.VISIBLE);
				}else{
					isSelected.setVisibility(View.GONE);
				}
			}
			isSelected.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(position!=photoList.size()){
						String message = "确认删除吗?";
						TextView textView = new TextView(ResumeUploadPicActivity.this);
						textView.setText(message);
						textView.setTextColor(getResources().getColor(R.color.black));
						// The dialog stays open after the confirm tap, and handlerDel closes it
						// only when the deletion succeeds.
						myDialog = new MyDialog(ResumeUploadPicActivity.this,
								"提示", message, new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										// The position is saved before the request is sent because
										// the reply handler only gets the server bean, not the
										// cell index.
										currentPosition=position;
										// map holds the shared request parameters, and the photo
										// id is added to it under "id".
										map.put("id", bean.id);
										CommonController.getInstance().post("http://api.resumeapp.example/User/delUserResumePhoto",
												map, ResumeUploadPicActivity.this, handlerDel, BaseBean.class);
									}
								});
						myDialog.show();
					}else{
						Intent intent = new Intent(ResumeUploadPicActivity.this,
								ChoosePicActivity.class);
						startActivityForResult(intent, 20);	
					}
				}
			});
			return convertView;
		}
	}

	/**
	 * On success this closes the dialog, removes the entry at currentPosition and refreshes the
	 * grid; on failure it shows the server error and leaves both the dialog and the list
	 * unchanged.
	 */
	private Handler handlerDel = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			
			BaseBean baseBean = (BaseBean)msg.obj;
			if(baseBean.success==1){
				myDialog.dismiss();
				MentionUtil.showToast(ResumeUploadPicActivity.this, "删除成功");
				photoList.remove(currentPosition);
				dataAdapterCompany.notifyDataSetChanged();
			}else{
				MentionUtil.showToast(ResumeUploadPicActivity.this, baseBean.error);
			}
		};
	};
	
	/**
	 * Handles a publish reply: on success it shows a toast, sets result code 23 for the calling
	 * activity and finishes.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			BaseBean baseBean = (BaseBean) msg.obj;
			if (baseBean.success == 1) {
				MentionUtil.showToast(ResumeUploadPicActivity.this, "发表成功");
				setResult(23);
				finish();
			} else {
				MentionUtil.showToast(ResumeUploadPicActivity.this, baseBean.error);
			}
		};

	};

	/**
	 * The static accessors below read and write the activity's private fields directly and never
	 * redraw the grid; for example, setEditTapCount changes the mode only for cells drawn
	 * afterwards.
	 */
	public static MyResumePreviewInfoResp getResumePreview(ResumeUploadPicActivity activity) {
		return activity.myResumePreviewInfoResp;
	}

	public static void setResumePreview(ResumeUploadPicActivity activity, MyResumePreviewInfoResp resp) {
		activity.myResumePreviewInfoResp = resp;
	}

	public static ArrayAdapter<ResumePhotoListItem> getPhotoAdapter(ResumeUploadPicActivity activity) {
		return activity.dataAdapterCompany;
	}

	public static void setPhotoAdapter(ResumeUploadPicActivity activity, ArrayAdapter<ResumePhotoListItem> adapter) {
		activity.dataAdapterCompany = adapter;
	}

	public static GridView getPhotoGrid(ResumeUploadPicActivity activity) {
		return activity.gvPic;
	}

	public static DisplayImageOptions getDefaultImageOptions(ResumeUploadPicActivity activity) {
		return activity.options2;
	}

	public static int getEditTapCount(ResumeUploadPicActivity activity) {
		return activity.editTapCount;
	}

	public static void setEditTapCount(ResumeUploadPicActivity activity, int count) {
		activity.editTapCount = count;
	}

	public static TextView getEditButton(ResumeUploadPicActivity activity) {
		return activity.tvRight;
	}

	public static int getPendingIndex(ResumeUploadPicActivity activity) {
		return activity.currentPosition;
	}

	public static void setPendingIndex(ResumeUploadPicActivity activity, int position) {
		activity.currentPosition = position;
	}

	/**
	 * Returns handlerDel, the handler that processes deletion replies.
	 */
	public static Handler getUploadHandler(ResumeUploadPicActivity activity) {
		return activity.handlerDel;
	}

}

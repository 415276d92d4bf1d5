/*
 * Fetches the list of background pictures from the server, shows each one in a list row with a
 * flag for its status, and lets the user pick one after a confirmation dialog. onCreate builds the
 * image display options and a side margin, then posts the request. The response comes back through
 * the handler, which builds the adapter on the first good response and attaches it to the list.
 * Each row's image height is set when its bitmap finishes loading, so the picture keeps its aspect
 * ratio. The picked URL waits in urlString between the photo tap and the dialog's confirm button,
 * which writes it to shared preferences and closes the screen.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.UserBackgroundListItem;
import com.zenroro.xiaomei.bean.UserBackgroundListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/** Lists the available background pictures for the user to choose from. **/
public class UserBackgroundListActtivity extends BaseActivity {

	private ImageView ivBack;
	private TextView tvTop;
	private ListView lvUserBackground;
	/**
	 * Holds the latest response given to the handler; each message replaces it.
	 */
	private UserBackgroundListResp userBackgroundListResp;
	/**
	 * Created only on the first successful response with a non-null list. Later responses leave it
	 * untouched, so the list keeps the first data it was given.
	 */
	private ArrayAdapter<UserBackgroundListItem> dataAdapter;
	/**
	 * Uses one placeholder drawable for loading, an empty URI and failure, and caches images in
	 * memory and on disk.
	 */
	private DisplayImageOptions options;
	/**
	 * URL of the photo most recently tapped; the dialog's confirm button reads it.
	 */
	private String urlString;
	/**
	 * Pixel value of 10 dp. It is subtracted from the screen width when each row's image height is
	 * worked out.
	 */
	private int WIDTHPIXELS;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.topic_bg_default)
				.showImageForEmptyUri(R.drawable.topic_bg_default)
				.showImageOnFail(R.drawable.topic_bg_default).cacheInMemory(true)
				.cacheOnDisc(true).build();
		WIDTHPIXELS = Common.dip2px(this, 10f);
		// The response is handed to the handler as a UserBackgroundListResp.
		CommonController.getInstance().post("http://api.service.example/User/getUserBackgroundList", map,
				this, handler, UserBackgroundListResp.class);
	}

	@Override
	public void init() {
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("背景图");
		lvUserBackground = (ListView) findViewById(R.id.lvUserBackground);
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.user_background_list_activity);
	}

	/**
	 * When success is 1 and the list is non-null, the adapter is built and attached. A successful
	 * response with a null list does nothing. Any other success value shows the server's error
	 * text as a toast.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			userBackgroundListResp = (UserBackgroundListResp) msg.obj;
			if (userBackgroundListResp.success == 1) {
				if (userBackgroundListResp.list != null) {
					if (dataAdapter == null) {
						if (userBackgroundListResp.list != null) {
							dataAdapter = new DataAdapter(
									UserBackgroundListActtivity.this,
									R.layout.user_background_list_item,
									userBackgroundListResp.list);
							lvUserBackground.setAdapter(dataAdapter);
						}
					}
				}
			} else {
				MentionUtil.showToast(UserBackgroundListActtivity.this,
						userBackgroundListResp.error);
			}
		}
	};

	class DataAdapter extends ArrayAdapter<UserBackgroundListItem> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int textViewResourceId,
				List<UserBackgroundListItem> objects) {
			super(context, textViewResourceId, objects);
			resourceId = textViewResourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final UserBackgroundListItem bean = getItem(position);
			// Reuses a recycled row when one is given and inflates the item layout only when there
			// is none.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			final ImageView ivInterviewerPhoto = ViewHolder.get(convertView,
					R.id.ivInterviewerPhoto);
			ImageView ivFlag = ViewHolder.get(convertView,
					R.id.ivFlag);
			final ProgressBar imageLoading = ViewHolder.get(convertView, R.id.imageLoading);
			// A status of "0" hides the flag; every other value shows it. The flag is set on every
			// call, so a recycled row never keeps the previous item's flag.
			if(bean.status.equals("0")){
				ivFlag.setVisibility(View.GONE);
			} else {
				ivFlag.setVisibility(View.VISIBLE);
			}

			// The row's progress bar is shown when loading starts and hidden again on failure,
			// completion or cancellation.
			imageLoader.displayImage(bean.photo, ivInterviewerPhoto, options,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							imageLoading.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							imageLoading.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							// Scales the bitmap to the usable width and keeps its ratio. For
							// example, with a 1080 px screen, a 30 px margin and a 600x400 image:
							// (1080 - 30) * 400 / 600 = 700 px high.
							int height = (int) ((ScreenInfo.getScreenInfo(
									UserBackgroundListActtivity.this).widthPixels - WIDTHPIXELS)
									* loadedImage.getHeight() * 1.0 / loadedImage.getWidth());
							// Width matches the parent and height is the computed value. These are
							// RelativeLayout params, so the image is expected to sit in a
							// RelativeLayout.
							RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT, height);
							ivInterviewerPhoto.setLayoutParams(sp_params);
							imageLoading.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							imageLoading.setVisibility(View.GONE);
						}
					});

			// The listener is set again on every getView call, so a recycled row always refers to
			// the bean at the current position.
			ivInterviewerPhoto.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String str = "确认跟换该图片？";
					TextView et = new TextView(UserBackgroundListActtivity.this);
					et.setText(str);
					et.setTextColor(getResources().getColor(R.color.black));
					// Confirm saves urlString to shared preferences, finishes the activity and
					// dismisses the dialog.
					myDialog = new MyDialog(UserBackgroundListActtivity.this, "提示",
							str, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									SharedPreferenceUtil.putInfoString(
											UserBackgroundListActtivity.this,
											"", urlString);
									finish();
									myDialog.dismiss();
								}
							});
					myDialog.show();
					// Assigned after the dialog is shown. The confirm button can only be tapped
					// later, so by then urlString holds this row's photo.
					urlString = bean.photo;
				}
			});
			return convertView;
		}
	}

	/**
	 * These static accessors let code outside an instance read and replace its private state. The
	 * setters change fields only; they do not refresh the list view.
	 */
	public static UserBackgroundListResp getBackgroundListResp(UserBackgroundListActtivity activity) {
		return activity.userBackgroundListResp;
	}

	public static void setBackgroundListResp(UserBackgroundListActtivity activity, UserBackgroundListResp userBackgroundListResp) {
		activity.userBackgroundListResp = userBackgroundListResp;
	}

	public static ArrayAdapter<UserBackgroundListItem> getBackgroundAdapter(UserBackgroundListActtivity activity) {
		return activity.dataAdapter;
	}

	public static void setBackgroundAdapter(UserBackgroundListActtivity activity, ArrayAdapter<UserBackgroundListItem> dataAdapter) {
		activity.dataAdapter = dataAdapter;
	}

	public static ListView getBackgroundListView(UserBackgroundListActtivity activity) {
		return activity.lvUserBackground;
	}

	public static DisplayImageOptions getDisplayOptions(UserBackgroundListActtivity activity) {
		return activity.options;
	}

	public static int getHorizontalMargin(UserBackgroundListActtivity activity) {
		return activity.WIDTHPIXELS;
	}

	public static String getSelectedPhoto(UserBackgroundListActtivity activity) {
		return activity.urlString;
	}

	public static void setSelectedPhoto(UserBackgroundListActtivity activity, String urlString) {
		activity.urlString = urlString;
	}

}

/*
 * Shows the list of people the user has invited. onCreate builds the avatar display options and
 * requests page pageIndex of the list. On a non-empty successful reply, handler creates
 * DataAdapter once and attaches it; otherwise it hides the list and shows the empty-state layout
 * prepared in init. DataAdapter fills each row with the item's name, code, time, a status label
 * and an avatar. Static accessors let other code read or replace the list view, adapter, empty
 * layout and image options of an instance.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.InvitationUserListItem;
import com.zenroro.xiaomei.bean.InvitationUserListResp;
import com.zenroro.xiaomei.bean.MessageListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 邀请列表
 *
 * 
 */
public class InvitePersonListActtivity extends BaseActivity {
	private List<MessageListItem> allResumeListItems;
	private List<MessageListItem> resumeListItems;
	private ListView lvMessage;
	private ImageView ivBack;
	/**
	 * Created on the first non-empty reply and then kept; later replies neither replace nor append
	 * to its items.
	 */
	private ArrayAdapter<InvitationUserListItem> dataAdapter;
	private DisplayImageOptions options;

	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	private TextView tvTop;

	// 页码，默认第一页
	private int pageIndex = 1;
	private int pageSumNew = 0;

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			InvitationUserListResp invitationUserListResp = (InvitationUserListResp) msg.obj;

			if (invitationUserListResp.success == 1) {
				// A null or empty list is treated as having no invitations and shows the same
				// empty-state layout as a failed reply.
				if (invitationUserListResp.list != null && invitationUserListResp.list.size() > 0) {
					lvMessage.setVisibility(View.VISIBLE);

						if (dataAdapter == null) {
							dataAdapter = new DataAdapter(InvitePersonListActtivity.this, R.layout.invitation_user_list_item,
									invitationUserListResp.list);
							lvMessage.setAdapter(dataAdapter);
						}
				} else {
					lvMessage.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);

				}

			} else {
				lvMessage.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}

		}
	};

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// One small default avatar covers loading, empty URIs and failures, so every row shows an
		// image even when bean.logo is blank or cannot be loaded.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_logo_default_small) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.user_logo_default_small)
				.showImageOnFail(R.drawable.user_logo_default_small) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
				.build();// 创建配置过得DisplayImageOption对象

		// The request is sent from onCreate, so lvMessage and rlDefault must already be set when
		// handler runs.
		getData();
	}

	@Override
	public void init() {

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				InvitePersonListActtivity.this.finish();
			}
		});

		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("邀请列表");

		lvMessage = (ListView) findViewById(R.id.lvMessage);

		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);

		// The empty state shows only the text "尚未邀请任何人" (no one invited yet); its action button is
		// hidden.
		tvDefaultMention.setText("尚未邀请任何人");
		btnDefaultMention.setVisibility(View.GONE);
	}

	private void getData() {

		// pageIndex is sent as the "pageId" string and also passed to post; it stays 1 because
		// nothing in this class changes it.
		map.put("pageId", "" + pageIndex);

		CommonController.getInstance().post("http://api.jobs-app.example/User/getInvitationUserList",
				map, InvitePersonListActtivity.this,
				pageIndex, handler, InvitationUserListResp.class);
	}

	/**
	 * 把视图与布局文件绑定
	 * 
	 */
	public void loadViewLayout() {
		setContentView(R.layout.invite_person_list_activity);
	}
	class DataAdapter extends ArrayAdapter<InvitationUserListItem> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resource,
						   List<InvitationUserListItem> objects) {
			super(context, resource, objects);

			resourceId = resource;
			// Takes the inflater from the enclosing activity, which the inner class reaches
			// through its outer instance.
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final InvitationUserListItem bean = getItem(position);

			// A recycled row is reused as it is; only a new row is inflated, and ViewHolder.get
			// then finds each child view by id.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}


			TextView tvUserName = ViewHolder.get(convertView,
					R.id.tvUserName);

			TextView tvCode = ViewHolder.get(convertView,
					R.id.tvCode);

			TextView tvStatus = ViewHolder.get(convertView,
					R.id.tvStatus);
			TextView tvTime = ViewHolder.get(convertView, R.id.tvTime);
			ImageView ivUserHeadIcon = ViewHolder.get(convertView,
					R.id.ivUserHeadIcon);

			tvUserName.setText(bean.true_name);
			tvCode.setText(bean.code);
			tvTime.setText(bean.add_time);
			// Status "0" maps to 未激活 (not activated), "1" to 待完善简历 (resume to be completed), "2"
			// to 成功邀请 (invited successfully), and any other value to 未知状态 (unknown status).
			if (bean.status.equals("0")) {
				tvStatus.setText("未激活");
			} else if (bean.status.equals("1")) {
				tvStatus.setText("待完善简历");
			} else if (bean.status.equals("2")) {
				tvStatus.setText("成功邀请");
			}else {
				tvStatus.setText("未知状态");
			}
			// Loads the avatar from bean.logo into the row using the shared options, which provide
			// the fallback image.
			imageLoader.displayImage(bean.logo, ivUserHeadIcon, options);


			return convertView;
		}
	}

	/**
	 * These static accessors read or replace the private fields of a given instance; setAdapter
	 * only swaps the field and does not attach the adapter to the list view.
	 */
	public static ListView getListView(InvitePersonListActtivity activity) {
		return activity.lvMessage;
	}

	public static ArrayAdapter<InvitationUserListItem> getAdapter(InvitePersonListActtivity activity) {
		return activity.dataAdapter;
	}

	public static RelativeLayout getEmptyLayout(InvitePersonListActtivity activity) {
		return activity.rlDefault;
	}

	public static DisplayImageOptions getImageOptions(InvitePersonListActtivity activity) {
		return activity.options;
	}

	public static void setAdapter(InvitePersonListActtivity activity,
			ArrayAdapter<InvitationUserListItem> adapter) {
		activity.dataAdapter = adapter;
	}
}

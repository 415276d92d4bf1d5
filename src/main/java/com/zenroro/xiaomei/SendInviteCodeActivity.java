/*
 * Shows an invite code and shares an invitation text through ShareSDK by SMS, WeChat or QQ.
 * onCreate reads the code and an InvitationInfoShare from the intent, and init wires the back icon
 * and the three share rows. Each row builds ShareParams titled 邀请 and uses the platform-specific
 * text from share, falling back to share.content when that text is null or empty. It then shares
 * on the named platform. The listeners attached to each platform do nothing on error, completion
 * or cancel, so this screen gives the user no feedback.
 */
package com.zenroro.xiaomei;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenroro.xiaomei.bean.InvitationInfoShare;
import com.zenroro.xiaomei.x.R;

import java.util.HashMap;

public class SendInviteCodeActivity extends BaseActivity {
	private TextView tvTop;
	private ImageView ivBack;
	private TextView tvInviteCode;
	private String code;
	private InvitationInfoShare share;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		code = getIntent().getStringExtra("invite_code");
		// share is read once here and used by every share button, so it must be present in the
		// intent before any button is tapped.
		share = (InvitationInfoShare) getIntent().getSerializableExtra("invite_share");
		
		// tvInviteCode is assigned only in init, so this line depends on init having already run
		// by the time super.onCreate returns.
		tvInviteCode.setText(code);
	}

	@Override
	public void init() {
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvInviteCode = (TextView) findViewById(R.id.tvInviteCode);
		tvTop.setText("邀请");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		findViewById(R.id.rlSMS).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle("邀请");
				// TextUtils.isEmpty treats both null and "" as empty; for example, a null
				// share.sms sends share.content instead.
				if (TextUtils.isEmpty(share.sms)) {
					sp.setText(share.content);
				} else {
					sp.setText(share.sms);
				}
				
				Platform shortMesssage = ShareSDK.getPlatform(SendInviteCodeActivity.this, ShortMessage.NAME);
				shortMesssage.setPlatformActionListener(new PlatformActionListener() {
					
					@Override
					public void onError(Platform arg0, int arg1, Throwable arg2) {
						
					}
					
					@Override
					public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
						
					}
					
					@Override
					public void onCancel(Platform arg0, int arg1) {
						
					}
				});
				// The share runs through ShareSDK and reports back only to the listener set above.
				shortMesssage.share(sp);
			}
		});
		findViewById(R.id.rlWechat).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle("邀请");
				if (TextUtils.isEmpty(share.wechat)) {
					sp.setText(share.content);
				} else {
					sp.setText(share.wechat);
				}
				
				// Only the WeChat share sets a share type; the SMS and QQ requests leave it unset.
				sp.setShareType(1);
				// The variable name is reused from the SMS block, but here it holds the WeChat
				// platform.
				Platform shortMesssage = ShareSDK.getPlatform(SendInviteCodeActivity.this, Wechat.NAME);
				shortMesssage.setPlatformActionListener(new PlatformActionListener() {
					
					@Override
					public void onError(Platform arg0, int arg1, Throwable arg2) {
						
					}
					
					@Override
					public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
						
					}
					
					@Override
					public void onCancel(Platform arg0, int arg1) {
						
					}
				});
				shortMesssage.share(sp);
			}
		});
		findViewById(R.id.rlQQ).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle("邀请");
				if (TextUtils.isEmpty(share.qq)) {
					sp.setText(share.content);
				} else {
					sp.setText(share.qq);
				}
				
				Platform shortMesssage = ShareSDK.getPlatform(SendInviteCodeActivity.this, QQ.NAME);
				shortMesssage.setPlatformActionListener(new PlatformActionListener() {
					
					@Override
					public void onError(Platform arg0, int arg1, Throwable arg2) {
						
					}
					
					@Override
					public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
						
					}
					
					@Override
					public void onCancel(Platform arg0, int arg1) {
						
					}
				});
				shortMesssage.share(sp);
			}
		});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.send_invite_code_activity);
	}

	/**
	 * Gives outside code the share data read in onCreate; it is null until onCreate has run.
	 */
	public static InvitationInfoShare getInviteShareInfo(SendInviteCodeActivity activity) {
		return activity.share;
	}
}

/*
 * Shows and sends text chat messages with one fixed peer, "smile", through the Easemob chat SDK.
 * On creation it subscribes to EventBus, opens that conversation, clears its unread count, loads
 * up to a page of history from the local database if too few messages are in memory, and binds a
 * MessageAdapter to the list. The confirm button builds a text message and adds it to the
 * conversation before sending it, so it shows at once. A MessageEvent from EventBus refreshes the
 * list, and context-menu results copy or delete a message by list position.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.zenroro.xiaomei.adapter.MessageAdapter;
import com.zenroro.xiaomei.event.MessageEvent;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Buttons get their own anonymous listeners in init, so the onClick below has nothing to do.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, EMEventListener{

	// 上下文menu
	public static final int REQUEST_CODE_CONTEXT_MENU = 3;
	private static final int REQUEST_CODE_MAP = 4;
	public static final int REQUEST_CODE_TEXT = 5;
	public static final int REQUEST_CODE_VOICE = 6;
	public static final int REQUEST_CODE_PICTURE = 7;
	public static final int REQUEST_CODE_LOCATION = 8;
	public static final int REQUEST_CODE_NET_DISK = 9;
	public static final int REQUEST_CODE_FILE = 10;
	public static final int REQUEST_CODE_COPY_AND_PASTE = 11;
	public static final int REQUEST_CODE_PICK_VIDEO = 12;
	public static final int REQUEST_CODE_DOWNLOAD_VIDEO = 13;
	public static final int REQUEST_CODE_VIDEO = 14;
	public static final int REQUEST_CODE_DOWNLOAD_VOICE = 15;
	public static final int REQUEST_CODE_SELECT_USER_CARD = 16;
	public static final int REQUEST_CODE_SEND_USER_CARD = 17;
	public static final int REQUEST_CODE_CAMERA = 18;
	public static final int REQUEST_CODE_LOCAL = 19;
    public static final int REQUEST_CODE_CLICK_DESTORY_IMG = 20;
    public static final int REQUEST_CODE_GROUP_DETAIL = 21;
    public static final int REQUEST_CODE_SELECT_VIDEO = 23;
    public static final int REQUEST_CODE_SELECT_FILE = 24;
    public static final int REQUEST_CODE_ADD_TO_BLACKLIST = 25;
	/**
	 * The adapter is built with the literal 1, which matches CHATTYPE_SINGLE.
	 */
	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;
	public static final String COPY_IMAGE = "EASEMOBIMG";
	/**
	 * Only COPY and DELETE are acted on for REQUEST_CODE_CONTEXT_MENU, while EXIT_GROUP is
	 * honoured for any request code.
	 */
	public static final int RESULT_CODE_COPY = 1;
	public static final int RESULT_CODE_DELETE = 2;
	public static final int RESULT_CODE_FORWARD = 3;
	public static final int RESULT_CODE_OPEN = 4;
	public static final int RESULT_CODE_DWONLOAD = 5;
	public static final int RESULT_CODE_TO_CLOUD = 6;
	public static final int RESULT_CODE_EXIT_GROUP = 7;
	private View buttonSetModeKeyboard;
	private EditText betComment;
	private ImageView ivBack;
	private TextView tvTop;
	private View buttonPressToSpeak;
	private ListView listView;
	private MessageAdapter adapter;
	private boolean isloading;
	private String toChatUsername;
	private List<String> reslist;
	private EMConversation conversation;
	private RelativeLayout edittext_layout;
	private ProgressBar loadmorePB;
	private View buttonSetModeVoice;
	private View buttonSend;
	private LinearLayout emojiIconContainer;
	private ImageView locationImgview;
	private View more;
	private Button btnMore;
	private int position;
	private ClipboardManager clipboard;
	private InputMethodManager manager;
	private static final int REQUEST_CODE_EMPTY_HISTORY = 2;
	private EMGroup group;
	private int chatType;
	private ImageView micImage;
	/**
	 * Fewest messages the screen tries to hold in memory on opening, and the size of one database
	 * page.
	 */
	private final int pagesize = 20;
    private boolean haveMoreData = true;
	private TextView recordingHint;
	public static ChatActivity activityInstance = null;
	public String playMsgId;
	
	private LinearLayout btnContainer;
	private ViewPager expressionViewpager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with unregister in onDestroy; EventBus keeps a reference to each registered
		// subscriber until it is unregistered.
		EventBus.getDefault().register(this);
		
		toChatUsername = "smile";
		// Uses the same fixed name as toChatUsername and the receipt of outgoing messages.
		conversation = EMChatManager.getInstance().getConversation("smile");
		 // 把此会话的未读数置为0
		conversation.resetUnreadMsgCount();
		// 初始化db时，每个conversation加载数目是getChatOptions().getNumberOfMessagesLoaded
        // 这个数目如果比用户期望进入会话界面时显示的个数不一样，就多加载一些
        final List<EMMessage> msgs = conversation.getAllMessages();
        // A null list counts as zero messages.
        int msgCount = msgs != null ? msgs.size() : 0;
        // Loads only when the database holds more than memory and memory holds under a page; e.g.
        // 5 in memory of 50 stored gives 5 < 50 and 5 < 20, so up to 20 more are loaded.
        if(msgCount < conversation.getAllMsgCount() && msgCount < pagesize){
            String msgId = null;
            // The oldest in-memory message (index 0) is the anchor for loading earlier ones; with
            // none in memory msgId stays null.
            if(msgs != null && msgs.size()>0){
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, pagesize);
        }

        // Snapshot taken after the database load above, so it includes the newly loaded messages.
        EMMessage[] messages = conversation.getAllMessages().toArray(new EMMessage[conversation.getAllMessages().size()]);
        
        for (int i = 0; i < messages.length; i++) {
            conversation.getMessage(i);
        }
        
        // Chat type 1 is a single chat; refreshSelectLast is called once the adapter is attached
        // to the list view.
        adapter = new MessageAdapter(this, "smile", 1);
        listView.setAdapter(adapter);
        adapter.refreshSelectLast();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// 打开的是另一个会话时重新启动页面
		String username = intent.getStringExtra("userId");
		// Only an intent whose "userId" is "smile" is kept, since toChatUsername is always that; a
		// missing extra gives null, which never equals it, so the page restarts.
		if (toChatUsername.equals(username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}

	}
	@Override
	public void onEvent(EMNotifierEvent event) {
		MentionUtil.showToast(this, "你好啊");
		// Assumes the event data is an EMMessage; the sender is only printed.
		EMMessage emMessage = (EMMessage)event.getData();
		System.out.println("EMNotifierEvent=" + emMessage.getFrom());
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Checked before the request code, so an exit-group result ends this screen whatever was
		// requested.
		if (resultCode == RESULT_CODE_EXIT_GROUP) {
			setResult(RESULT_OK);
			finish();
			return;
		}
		if (requestCode == REQUEST_CODE_CONTEXT_MENU) {
			switch (resultCode) {
			case RESULT_CODE_COPY: // 复制消息
				EMMessage copyMsg = adapter.getItem(data.getIntExtra("position", -1));
				clipboard.setText(((TextMessageBody) copyMsg.getBody()).getMessage());
				MentionUtil.showToast(this, "已复制");
				break;
			case RESULT_CODE_DELETE: // 删除消息
				EMMessage deleteMsg = adapter.getItem(data.getIntExtra("position", -1));
				conversation.removeMessage(deleteMsg.getMsgId());
				// Moves the selection to the entry before the removed one; deleting position 4
				// seeks to 3.
				adapter.refreshSeekTo(data.getIntExtra("position", adapter.getCount()) - 1);
				break;

			default:
				break;
			}
		}
		
	}
	
	public void onEventMainThread(MessageEvent messageEvent) {
		// Called by EventBus on the main thread; runOnUiThread then runs the refresh at once.
		refreshUIWithNewMessage();
	}

	private void refreshUIWithNewMessage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.refreshSelectLast();
            	
            }
        });
    }
	
	/**
	 * 初始化界面
	 */
	@Override
	public void init() {
		
		
		listView = (ListView) findViewById(R.id.list);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("小美顾问");
		ivBack.setVisibility(View.VISIBLE);
		
		// This clipboard is used only by the copy case in onActivityResult.
		clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		betComment = (EditText) findViewById(R.id.betComment);
		findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
				TextMessageBody txtBody = new TextMessageBody(betComment.getText().toString());
				message.addBody(txtBody);
				message.setReceipt("smile");
				// Added to the conversation before sending so refreshSelectLast can show it while
				// the send is in flight.
				conversation.addMessage(message);
				
				adapter.refreshSelectLast();
				betComment.setText("");
				
				// Both callbacks refresh the adapter so the message's send state is redrawn.
				EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
					
					@Override
					public void onSuccess() {
						adapter.refresh();
						System.out.println("onSuccess");
					}
					
					@Override
					public void onProgress(int progress, String status) {
						System.out.println("onProgress");
					}
					
					@Override
					public void onError(int code, String message) {
						System.out.println("onError");
						// The adapter refresh and toast for a failed send are posted to the UI
						// thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								adapter.refresh();
								MentionUtil.showToast(ChatActivity.this, "发送失败");
							}
						});
					}
				});
			}
		});
		
	}

	@Override
	public void loadViewLayout() {
		// init looks up views from this layout, so it has to be set first.
		setContentView(R.layout.activity_chat);
	}

	public ListView getListView() {
		return listView;
	}

	@Override
    public void onDestroy() {
		// EventBus unregistration here matches the register call in onCreate.
		super.onDestroy();
		EventBus.getDefault().unregister(this);
    }

}

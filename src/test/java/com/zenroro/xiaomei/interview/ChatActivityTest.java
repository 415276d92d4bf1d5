/*
 * A Robolectric test sends a text to the adviser chat, opened from the footer banner of the Jobs
 * tab. It checks that the text shows on the user's side, that the input is cleared, and that the
 * text is still listed when the chat is opened again. The telephony shadow is given a device id
 * before the app starts, since the message is sent by the user logged in under that id.
 */
package com.zenroro.xiaomei.interview;

import static com.zenroro.xiaomei.Ui.row;
import static com.zenroro.xiaomei.Ui.tap;
import static com.zenroro.xiaomei.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.ChatActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

	/** Jobs tab -> the banner at its foot: the chat with the adviser. */
	private static ChatActivity chat(MainActivity main) throws Exception {
		// The Jobs tab is tapped first so the footer banner is on screen even if main opened on
		// another tab.
		tap(main.findViewById(R.id.bottomItemCurrentBg1));
		tap(main.findViewById(R.id.ivFooterBanner));
		return Start.follow(main, ChatActivity.class);
	}

	@Test
	public void aTextSentToTheAdviserShowsAndIsKept() throws Exception {
		// The device id is set before the main screen starts, so it is already in place whenever
		// the app asks for it.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("866000000000001");
		MainActivity main = Start.mainLoggedIn();
		ChatActivity chat = chat(main);
		assertEquals("小美顾问", text(chat.findViewById(R.id.tvTop)));

		EditText input = (EditText) chat.findViewById(R.id.betComment);
		input.setText("你好，我想找陆家嘴附近的服务员工作");
		tap(chat.findViewById(R.id.tvConfirm));
		View sent = row((ListView) chat.findViewById(R.id.list), "你好，我想找陆家嘴附近的服务员工作");
		// Sending clears the input box.
		assertEquals("", input.getText().toString());
		// on the right: sent by the user logged in to the chat under the phone's device id
		assertEquals(Gravity.RIGHT, ((TextView) sent.findViewById(android.R.id.text1)).getGravity() & Gravity.RIGHT);

		tap(chat.findViewById(R.id.ivBack));
		Start.back(main);
		// A freshly opened chat must find the same text again, so the message outlives the closed
		// screen.
		row((ListView) chat(main).findViewById(R.id.list), "你好，我想找陆家嘴附近的服务员工作");
	}
}

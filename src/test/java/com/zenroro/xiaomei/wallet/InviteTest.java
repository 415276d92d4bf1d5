/*
 * Covers the invite page for the users Me.ZHOU and Me.FENG. It checks the reward and count texts,
 * sending the invite code by SMS, WeChat and QQ, the list of invited friends, the rules page, and
 * the prompt shown to a user without a resume. WeChat and QQ shares are checked by reading the
 * ShareSDK log tag. Each screen is reached by tapping and then following the activity that was
 * started.
 */
package com.zenroro.xiaomei.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.InviteFragmentActivty;
import com.zenroro.xiaomei.InvitePersonListActtivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SendInviteCodeActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

	private static InviteFragmentActivty invite(String phone) throws Exception {
		// Logs in with the given phone and the shared test password, so the one helper serves each
		// user.
		MainActivity main = Start.mainLoggedIn(phone, Start.PASSWORD);
		Ui.tap(main.findViewById(R.id.llInvite));
		InviteFragmentActivty invite = Start.follow(main, InviteFragmentActivty.class);
		// The page is treated as ready once its right-hand button reads 规则.
		Ui.awaitText(invite, R.id.tvRight, "规则");
		return invite;
	}

	private static String shared(String platform) {
		// Returns the first ShareSDK log line that starts with the platform name and a space; with
		// no such line the result makes the later contains check fail instead of throwing.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
			if (item.msg.startsWith(platform + " ")) {
				return item.msg;
			}
		}
		return "";
	}

	@Test
	public void theInvitePageShowsTheCountsAndSendsTheCodeBySmsWechatAndQq() throws Exception {
		InviteFragmentActivty invite = invite(Me.ZHOU);
		assertEquals("每成功邀请一位好友，奖励20元", Ui.text(invite, R.id.tvHead));
		assertEquals("已获得奖励20元", Ui.text(invite, R.id.tvGetMoney));
		// 2 invited and 1 successful matches the 20 earned: 1 friend × 20 per successful invite.
		assertEquals("已邀请2人，成功1人", Ui.text(invite, R.id.tvInviteCount));

		Ui.tap(invite.findViewById(R.id.btnInvite));
		SendInviteCodeActivity send = Start.follow(invite, SendInviteCodeActivity.class);
		assertEquals("ZT6K8Q", Ui.text(send, R.id.tvInviteCode));
		Ui.tap(send.findViewById(R.id.rlSMS));
		Intent sms = shadowOf(send).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The SMS uses ACTION_SENDTO with a bare smsto: URI, so no recipient is filled in and only
		// the body carries the code.
		assertEquals("smsto:", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").contains("ZT6K8Q"));
		Ui.tap(send.findViewById(R.id.rlWechat));
		Ui.tap(send.findViewById(R.id.rlQQ));
		// The WeChat and QQ shares are checked through their ShareSDK log lines.
		assertTrue(shared("Wechat").contains("邀请码ZT6K8Q"));
		assertTrue(shared("QQ").contains("邀请码ZT6K8Q"));
	}

	@Test
	public void theInvitedFriendsAreListedWithTheirStatusAndTheRulesOpen() throws Exception {
		InviteFragmentActivty invite = invite(Me.ZHOU);
		Ui.tap(invite.findViewById(R.id.rlInviteCount));
		InvitePersonListActtivity people = Start.follow(invite, InvitePersonListActtivity.class);
		ListView list = (ListView) people.findViewById(R.id.lvMessage);
		View first = Ui.row(list, 0);
		assertEquals("何静", Ui.text(first, R.id.tvUserName));
		assertEquals("成功邀请", Ui.text(first, R.id.tvStatus));
		assertEquals("ZT6K8Q", Ui.text(first, R.id.tvCode));
		assertEquals("待完善简历", Ui.text(Ui.row(list, 1), R.id.tvStatus));
		// Two rows, matching the 已邀请2人 count on the invite page.
		assertEquals(2, list.getAdapter().getCount());

		Ui.tap(invite.findViewById(R.id.tvRight));
		Intent rules = shadowOf(invite).getNextStartedActivity();
		assertEquals(UrlFragmentActivity.class.getName(), rules.getComponent().getClassName());
		// The rules page is checked from the intent's title and url_string extras, fetching the
		// URL directly instead of opening the activity.
		assertEquals("邀请规则", rules.getStringExtra("title"));
		assertTrue(TestApi.page(rules.getStringExtra("url_string")).contains("每成功邀请一位好友奖励20元"));
	}

	@Test
	public void withoutAResumeThereIsNoCodeAndThePageAsksForOne() throws Exception {
		InviteFragmentActivty invite = invite(Me.FENG);
		Ui.tap(invite.findViewById(R.id.btnInvite));
		View prompt = Me.dialog();
		assertEquals("必须完善个人简历才能邀请朋友", Ui.text(prompt, R.id.tvMessage));
		Ui.tap(prompt.findViewById(R.id.btnConfirm));
		// The started resume screen is checked only after an idle pass lets queued work run.
		TestApi.idle();
		assertEquals(InputPersonalInfoFromHomeActivity.class.getName(),
				shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
	}
}

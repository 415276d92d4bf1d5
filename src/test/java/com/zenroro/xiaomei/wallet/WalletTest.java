package com.zenroro.xiaomei.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.zenroro.xiaomei.BonusDetailsActivity;
import com.zenroro.xiaomei.ChargeCallFragmentActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.UserWalletFragmentActivity;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	/** Me -> 我的钱包, once the balance shows. */
	static UserWalletFragmentActivity wallet(String phone) throws Exception {
		MainActivity main = Me.as(phone);
		Me.tap(main.findViewById(R.id.rlUserMoney));
		final UserWalletFragmentActivity wallet = Start.follow(main, UserWalletFragmentActivity.class);
		TestApi.idleUntil(() -> !Me.text(wallet, R.id.tvMoney).isEmpty());
		return wallet;
	}

	private static ListView bill(UserWalletFragmentActivity wallet) throws Exception {
		Me.tap(wallet.findViewById(R.id.tvRight));
		BonusDetailsActivity bill = Start.follow(wallet, BonusDetailsActivity.class);
		assertEquals("账单明细", Me.text(bill, R.id.tvTop));
		return (ListView) bill.findViewById(R.id.lvDetail);
	}

	private static ChargeCallFragmentActivity topUp(UserWalletFragmentActivity wallet, int choice) throws Exception {
		Me.tap(wallet.findViewById(R.id.btnChargeCall));
		ChargeCallFragmentActivity charge = Start.follow(wallet, ChargeCallFragmentActivity.class);
		Me.await(charge, R.id.tvFreeMoney, "可用余额:" + Me.text(wallet, R.id.tvMoney).replace(".00", "") + "元");
		assertEquals(Me.FENG, Me.text(charge, R.id.etPhone));
		Me.tap(charge.findViewById(R.id.rlMoney));
		ListView amounts = (ListView) Me.dialog().findViewById(R.id.lvAllCategory);
		Me.row(amounts, choice).performClick();
		Me.tap(charge.findViewById(R.id.btnConfirm));
		return charge;
	}

	@Test
	public void theWalletShowsTheBalanceAndItsBillTheLines() throws Exception {
		UserWalletFragmentActivity wallet = wallet(Me.ZHOU);
		assertEquals("158.50", Me.text(wallet, R.id.tvMoney));
		assertEquals("小美钱包", Me.text(wallet, R.id.tvTop));
		for (int id : new int[] {R.id.btnSaveToBank, R.id.btnChargeCall, R.id.btnInvite}) {
			assertEquals(View.VISIBLE, wallet.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, wallet.findViewById(R.id.btnBuyLottery).getVisibility());

		ListView lines = bill(wallet);
		View newest = Me.row(lines, 0);
		assertEquals("任务奖励", Me.text(newest, R.id.tvTitle));
		assertEquals("+5.00", Me.text(newest, R.id.tvMoney));
		assertEquals("余额: 158.50", Me.text(newest, R.id.tvResidue));
		assertEquals("兼职工资", Me.text(Me.row(lines, 2), R.id.tvTitle));
	}

	@Test
	public void aTopUpOf50TakesItFromTheBalanceAndTheBillShowsIt() throws Exception {
		UserWalletFragmentActivity wallet = wallet(Me.FENG);
		assertEquals("80.00", Me.text(wallet, R.id.tvMoney));
		ChargeCallFragmentActivity charge = topUp(wallet, 0);
		Me.awaitToast("提交成功");
		assertEquals("完成", Me.text(charge, R.id.btnConfirm));
		assertEquals(View.VISIBLE, charge.findViewById(R.id.tvSaveToBankMention).getVisibility());
		Me.tap(charge.findViewById(R.id.btnConfirm));
		assertEquals(true, charge.isFinishing());

		Start.back(wallet);
		View newest = Me.row(bill(wallet), 0);
		assertEquals("话费充值", Me.text(newest, R.id.tvTitle));
		assertEquals("-50.00", Me.text(newest, R.id.tvMoney));
		assertEquals("余额: 30.00", Me.text(newest, R.id.tvResidue));
	}

	@Test
	public void aTopUpOfMoreThanTheBalanceIsRefused() throws Exception {
		UserWalletFragmentActivity wallet = wallet(Me.FENG);
		ChargeCallFragmentActivity charge = topUp(wallet, 1);
		Me.awaitToast("余额不足");
		assertEquals("100元", Me.text(charge, R.id.tvMoneyNum));
		assertEquals("确认充值", Me.text(charge, R.id.btnConfirm));
	}

	@Test
	public void belowTheLowestAmountTheWalletOffersNoWithdrawal() throws Exception {
		UserWalletFragmentActivity wallet = wallet(Me.FENG);
		Me.tap(wallet.findViewById(R.id.btnSaveToBank));
		assertEquals("余额100元以上才能提现", Me.text(Me.dialog(), R.id.tvMessage));
		assertNull(shadowOf(wallet).getNextStartedActivity());
	}
}

/*
 * Drives the wallet screens of seeded accounts: the balance, the bill list, phone top-ups and the
 * guard on withdrawal. Each test logs in and opens the wallet through wallet(). From there it
 * reaches the bill through bill() or the top-up screen through topUp(). The top-up test then goes
 * back to the wallet and opens the bill again, so its newest line must show the spend.
 */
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
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.UserWalletFragmentActivity;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	/** Me -> 我的钱包, once the balance shows. */
	static UserWalletFragmentActivity wallet(String phone) throws Exception {
		MainActivity main = Start.mainLoggedIn(phone, Start.PASSWORD);
		Ui.tap(main.findViewById(R.id.rlUserMoney));
		final UserWalletFragmentActivity wallet = Start.follow(main, UserWalletFragmentActivity.class);
		// The balance arrives after the screen opens, so waiting for a non-empty tvMoney keeps
		// callers from reading an empty text.
		TestApi.idleUntil(() -> !Ui.text(wallet, R.id.tvMoney).isEmpty());
		return wallet;
	}

	/**
	 * Opens the bill from the wallet's right-hand title button and returns its list, which the
	 * tests read with the newest line at row 0.
	 */
	private static ListView bill(UserWalletFragmentActivity wallet) throws Exception {
		Ui.tap(wallet.findViewById(R.id.tvRight));
		BonusDetailsActivity bill = Start.follow(wallet, BonusDetailsActivity.class);
		assertEquals("账单明细", Ui.text(bill, R.id.tvTop));
		return (ListView) bill.findViewById(R.id.lvDetail);
	}

	/**
	 * Opens the top-up screen and submits the amount at row choice of the amount dialog; in the
	 * tests below row 0 is 50 and row 1 is 100. Only the FENG account fits this helper, because
	 * the prefilled phone is asserted to be its number.
	 */
	private static ChargeCallFragmentActivity topUp(UserWalletFragmentActivity wallet, int choice) throws Exception {
		Ui.tap(wallet.findViewById(R.id.btnChargeCall));
		ChargeCallFragmentActivity charge = Start.follow(wallet, ChargeCallFragmentActivity.class);
		// The expected available balance drops ".00": 80.00 becomes 可用余额:80元, while 158.50 would
		// stay as it is.
		Ui.awaitText(charge, R.id.tvFreeMoney, "可用余额:" + Ui.text(wallet, R.id.tvMoney).replace(".00", "") + "元");
		assertEquals(Me.FENG, Ui.text(charge, R.id.etPhone));
		Ui.tap(charge.findViewById(R.id.rlMoney));
		ListView amounts = (ListView) Me.dialog().findViewById(R.id.lvAllCategory);
		Ui.row(amounts, choice).performClick();
		Ui.tap(charge.findViewById(R.id.btnConfirm));
		return charge;
	}

	@Test
	public void theWalletShowsTheBalanceAndItsBillTheLines() throws Exception {
		UserWalletFragmentActivity wallet = wallet(Me.ZHOU);
		assertEquals("158.50", Ui.text(wallet, R.id.tvMoney));
		assertEquals("小美钱包", Ui.text(wallet, R.id.tvTop));
		for (int id : new int[] {R.id.btnSaveToBank, R.id.btnChargeCall, R.id.btnInvite}) {
			assertEquals(View.VISIBLE, wallet.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, wallet.findViewById(R.id.btnBuyLottery).getVisibility());

		ListView lines = bill(wallet);
		View newest = Ui.row(lines, 0);
		assertEquals("任务奖励", Ui.text(newest, R.id.tvTitle));
		assertEquals("+5.00", Ui.text(newest, R.id.tvMoney));
		assertEquals("余额: 158.50", Ui.text(newest, R.id.tvResidue));
		assertEquals("兼职工资", Ui.text(Ui.row(lines, 2), R.id.tvTitle));
	}

	@Test
	public void aTopUpOf50TakesItFromTheBalanceAndTheBillShowsIt() throws Exception {
		UserWalletFragmentActivity wallet = wallet(Me.FENG);
		assertEquals("80.00", Ui.text(wallet, R.id.tvMoney));
		ChargeCallFragmentActivity charge = topUp(wallet, 0);
		Ui.awaitToast("提交成功");
		// A successful top-up turns the confirm button into a finish button, and the next tap on
		// it closes the screen.
		assertEquals("完成", Ui.text(charge, R.id.btnConfirm));
		assertEquals(View.VISIBLE, charge.findViewById(R.id.tvSaveToBankMention).getVisibility());
		Ui.tap(charge.findViewById(R.id.btnConfirm));
		assertEquals(true, charge.isFinishing());

		Start.back(wallet);
		View newest = Ui.row(bill(wallet), 0);
		assertEquals("话费充值", Ui.text(newest, R.id.tvTitle));
		assertEquals("-50.00", Ui.text(newest, R.id.tvMoney));
		// 80.00 minus the 50 top-up leaves 30.00 as the residue.
		assertEquals("余额: 30.00", Ui.text(newest, R.id.tvResidue));
	}

	@Test
	public void aTopUpOfMoreThanTheBalanceIsRefused() throws Exception {
		UserWalletFragmentActivity wallet = wallet(Me.FENG);
		// Row 1 is 100, which is more than the 80.00 balance, so the submit is refused and the
		// button keeps its confirm text.
		ChargeCallFragmentActivity charge = topUp(wallet, 1);
		Ui.awaitToast("余额不足");
		assertEquals("100元", Ui.text(charge, R.id.tvMoneyNum));
		assertEquals("确认充值", Ui.text(charge, R.id.btnConfirm));
	}

	@Test
	public void belowTheLowestAmountTheWalletOffersNoWithdrawal() throws Exception {
		UserWalletFragmentActivity wallet = wallet(Me.FENG);
		Ui.tap(wallet.findViewById(R.id.btnSaveToBank));
		assertEquals("余额100元以上才能提现", Ui.text(Me.dialog(), R.id.tvMessage));
		// 80.00 is under the 100 threshold, so the dialog shows and no withdrawal screen is
		// started.
		assertNull(shadowOf(wallet).getNextStartedActivity());
	}
}

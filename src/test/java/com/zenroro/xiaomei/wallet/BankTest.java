/*
 * Covers withdrawing wallet money to a bank card through SaveToBankActivity for the users Me.WU,
 * Me.ZHENG and Me.LIN. They cover an existing card with a 260.00 balance, no card at all, and a
 * first withdrawal that asks for an identity. Each test opens the wallet and waits for the
 * withdrawal screen to show a balance. It then works the card, amount and identity screens,
 * handing results back with Start.result.
 */
package com.zenroro.xiaomei.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zenroro.xiaomei.IdentificationIDActivity;
import com.zenroro.xiaomei.SaveToBankActivity;
import com.zenroro.xiaomei.SelectBankActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.UserWalletFragmentActivity;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankTest {

	private static SaveToBankActivity saveToBank(UserWalletFragmentActivity wallet) throws Exception {
		Ui.tap(wallet.findViewById(R.id.btnSaveToBank));
		SaveToBankActivity bank = Start.follow(wallet, SaveToBankActivity.class);
		// The wait on tvFreeMoney holds the checks back until the screen shows a balance.
		TestApi.idleUntil(() -> !Ui.text(bank, R.id.tvFreeMoney).isEmpty());
		assertEquals("提取余额", Ui.text(bank, R.id.tvTop));
		return bank;
	}

	private static void withdraw(SaveToBankActivity bank, String amount) {
		Me.type(bank, R.id.etMoneyNum, amount);
		Ui.tap(bank.findViewById(R.id.btnConfirm));
	}

	@Test
	public void changeTheCardThenWithdrawToItAndTheWalletFalls() throws Exception {
		UserWalletFragmentActivity wallet = WalletTest.wallet(Me.WU);
		assertEquals("260.00", Ui.text(wallet, R.id.tvMoney));
		SaveToBankActivity bank = saveToBank(wallet);
		Ui.awaitText(bank, R.id.tvCardNumber, "6217000010012345678");
		assertEquals("中国建设银行", Ui.text(bank, R.id.tvBank));
		// rlEntryTime stays hidden for a user who already has a card; the no-card test expects it
		// shown.
		assertEquals(View.GONE, bank.findViewById(R.id.rlEntryTime).getVisibility());

		Ui.tap(bank.findViewById(R.id.rlTextViewEntryCard));
		SelectBankActivity select = Start.follow(bank, SelectBankActivity.class);
		// The card screen opens filled with the current card number.
		assertEquals("6217000010012345678", Ui.text(select, R.id.etCardNumber));
		Me.type(select, R.id.etCardNumber, "6222020200112233445");
		Me.type(select, R.id.etBank, "中国工商银行");
		Ui.tap(select.findViewById(R.id.btnConfirm));
		TestApi.idleUntil(select::isFinishing);
		// The chosen card reaches the withdrawal screen through the activity result that
		// Start.result hands from select to bank.
		Start.result(bank, select);
		assertEquals("6222020200112233445", Ui.text(bank, R.id.tvCardNumber));
		assertEquals("中国工商银行", Ui.text(bank, R.id.tvBank));

		withdraw(bank, "100");
		Ui.awaitToast("申请成功");
		assertEquals(View.VISIBLE, bank.findViewById(R.id.tvSaveToBankMention).getVisibility());
		// After a successful withdrawal, the confirm button closes the screen.
		Ui.tap(bank.findViewById(R.id.btnConfirm));
		assertTrue(bank.isFinishing());
		Start.result(wallet, bank);
		// 260.00 − 100 = 160.00, once the wallet receives the withdrawal screen's result.
		Ui.awaitText(wallet, R.id.tvMoney, "160.00");
	}

	@Test
	public void belowTheLowestAmountOrAboveTheBalanceNothingIsTaken() throws Exception {
		SaveToBankActivity bank = saveToBank(WalletTest.wallet(Me.WU));
		TestApi.idleUntil(() -> !Ui.text(bank, R.id.tvCardNumber).isEmpty());
		// 50 is under the 100 minimum and 5000 is over the 260.00 balance; each is refused with
		// its own toast.
		withdraw(bank, "50");
		Ui.awaitToast("每次提现不能低于100元");
		withdraw(bank, "5000");
		Ui.awaitToast("余额不足");
		// The button keeps its 确认提现 label, as neither withdrawal went through.
		assertEquals("确认提现", Ui.text(bank, R.id.btnConfirm));
	}

	@Test
	public void withNoCardTheFormAsksForOne() throws Exception {
		SaveToBankActivity bank = saveToBank(WalletTest.wallet(Me.ZHENG));
		Ui.awaitToast("您还没有银行卡，请填写银行卡信息");
		for (int id : new int[] {R.id.rlEntryTime, R.id.rlLiving, R.id.rlUserName}) {
			assertEquals(View.VISIBLE, bank.findViewById(id).getVisibility());
		}
		// With no card there is nothing to change, so the change-card row is hidden while the
		// three entry rows are shown.
		assertEquals(View.GONE, bank.findViewById(R.id.rlTextViewEntryCard).getVisibility());
	}

	@Test
	public void aFirstWithdrawalAsksForTheIdentityThenTakesANewCard() throws Exception {
		SaveToBankActivity bank = saveToBank(WalletTest.wallet(Me.LIN));
		View prompt = Me.dialog();
		assertEquals("提示", Ui.text(prompt, R.id.tvTop));
		Ui.tap(prompt.findViewById(R.id.btnConfirm));
		IdentificationIDActivity identity = Start.follow(bank, IdentificationIDActivity.class);
		Me.type(identity, R.id.etIDCardName, "林峰");
		Me.type(identity, R.id.etIDCardNumber, "320102199504181234");
		Ui.tap(identity.findViewById(R.id.btnConfirm));
		// The first ID number is refused; the second differs only in its last digit and is
		// accepted.
		Ui.awaitToast("身份证号码有误，请重新输入");
		Me.type(identity, R.id.etIDCardNumber, "320102199504181233");
		Ui.tap(identity.findViewById(R.id.btnConfirm));
		Ui.awaitToast("提交成功");
		assertTrue(identity.isFinishing());
		Start.result(bank, identity);
		// The identity prompt is no longer showing once the identity result has returned.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		Me.type(bank, R.id.etCardNumber, "6228480402564890018");
		Me.type(bank, R.id.etBank, "中国农业银行");
		Me.type(bank, R.id.etBankUserName, "林峰");
		withdraw(bank, "120");
		Ui.awaitToast("申请成功");
		// After this success the button reads 返回 and the screen has set result code 21.
		assertEquals("返回", Ui.text(bank, R.id.btnConfirm));
		assertEquals(21, shadowOf(bank).getResultCode());
	}
}

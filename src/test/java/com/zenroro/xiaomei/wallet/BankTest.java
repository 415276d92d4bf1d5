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
import com.zenroro.xiaomei.UserWalletFragmentActivity;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankTest {

	private static SaveToBankActivity saveToBank(UserWalletFragmentActivity wallet) throws Exception {
		Me.tap(wallet.findViewById(R.id.btnSaveToBank));
		SaveToBankActivity bank = Start.follow(wallet, SaveToBankActivity.class);
		TestApi.idleUntil(() -> !Me.text(bank, R.id.tvFreeMoney).isEmpty());
		assertEquals("提取余额", Me.text(bank, R.id.tvTop));
		return bank;
	}

	private static void withdraw(SaveToBankActivity bank, String amount) {
		Me.type(bank, R.id.etMoneyNum, amount);
		Me.tap(bank.findViewById(R.id.btnConfirm));
	}

	@Test
	public void changeTheCardThenWithdrawToItAndTheWalletFalls() throws Exception {
		UserWalletFragmentActivity wallet = WalletTest.wallet(Me.WU);
		assertEquals("260.00", Me.text(wallet, R.id.tvMoney));
		SaveToBankActivity bank = saveToBank(wallet);
		Me.await(bank, R.id.tvCardNumber, "6217000010012345678");
		assertEquals("中国建设银行", Me.text(bank, R.id.tvBank));
		assertEquals(View.GONE, bank.findViewById(R.id.rlEntryTime).getVisibility());

		Me.tap(bank.findViewById(R.id.rlTextViewEntryCard));
		SelectBankActivity select = Start.follow(bank, SelectBankActivity.class);
		assertEquals("6217000010012345678", Me.text(select, R.id.etCardNumber));
		Me.type(select, R.id.etCardNumber, "6222020200112233445");
		Me.type(select, R.id.etBank, "中国工商银行");
		Me.tap(select.findViewById(R.id.btnConfirm));
		TestApi.idleUntil(select::isFinishing);
		Start.result(bank, select);
		assertEquals("6222020200112233445", Me.text(bank, R.id.tvCardNumber));
		assertEquals("中国工商银行", Me.text(bank, R.id.tvBank));

		withdraw(bank, "100");
		Me.awaitToast("申请成功");
		assertEquals(View.VISIBLE, bank.findViewById(R.id.tvSaveToBankMention).getVisibility());
		Me.tap(bank.findViewById(R.id.btnConfirm));
		assertTrue(bank.isFinishing());
		Start.result(wallet, bank);
		Me.await(wallet, R.id.tvMoney, "160.00");
	}

	@Test
	public void belowTheLowestAmountOrAboveTheBalanceNothingIsTaken() throws Exception {
		SaveToBankActivity bank = saveToBank(WalletTest.wallet(Me.WU));
		TestApi.idleUntil(() -> !Me.text(bank, R.id.tvCardNumber).isEmpty());
		withdraw(bank, "50");
		Me.awaitToast("每次提现不能低于100元");
		withdraw(bank, "5000");
		Me.awaitToast("余额不足");
		assertEquals("确认提现", Me.text(bank, R.id.btnConfirm));
	}

	@Test
	public void withNoCardTheFormAsksForOne() throws Exception {
		SaveToBankActivity bank = saveToBank(WalletTest.wallet(Me.ZHENG));
		Me.awaitToast("您还没有银行卡，请填写银行卡信息");
		for (int id : new int[] {R.id.rlEntryTime, R.id.rlLiving, R.id.rlUserName}) {
			assertEquals(View.VISIBLE, bank.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, bank.findViewById(R.id.rlTextViewEntryCard).getVisibility());
	}

	@Test
	public void aFirstWithdrawalAsksForTheIdentityThenTakesANewCard() throws Exception {
		SaveToBankActivity bank = saveToBank(WalletTest.wallet(Me.LIN));
		View prompt = Me.dialog();
		assertEquals("提示", Me.text(prompt, R.id.tvTop));
		Me.tap(prompt.findViewById(R.id.btnConfirm));
		IdentificationIDActivity identity = Start.follow(bank, IdentificationIDActivity.class);
		Me.type(identity, R.id.etIDCardName, "林峰");
		Me.type(identity, R.id.etIDCardNumber, "320102199504181234");
		Me.tap(identity.findViewById(R.id.btnConfirm));
		Me.awaitToast("身份证号码有误，请重新输入");
		Me.type(identity, R.id.etIDCardNumber, "320102199504181233");
		Me.tap(identity.findViewById(R.id.btnConfirm));
		Me.awaitToast("提交成功");
		assertTrue(identity.isFinishing());
		Start.result(bank, identity);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		Me.type(bank, R.id.etCardNumber, "6228480402564890018");
		Me.type(bank, R.id.etBank, "中国农业银行");
		Me.type(bank, R.id.etBankUserName, "林峰");
		withdraw(bank, "120");
		Me.awaitToast("申请成功");
		assertEquals("返回", Me.text(bank, R.id.btnConfirm));
		assertEquals(21, shadowOf(bank).getResultCode());
	}
}

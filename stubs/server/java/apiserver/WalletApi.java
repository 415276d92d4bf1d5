// Part of the stand-in for the app's back end (stubs/server): the wallet, withdrawals, identity
// checks, invitations and the tasks page. A user's balance is the users row's money (all of it)
// and free_money (what can be taken out), as decimal strings; each change adds a line to the bills
// table (wallet_id, user_id, type_names, money_type, money and at_name signed, balance after,
// status "0" in progress or "1" done, description, add_time). bank_cards holds one card per user
// (user_id, bank_name, bank_card, bank_user_name). A user's own invitation code is my_invite_code,
// given once the user has a resume; users who registered with it carry it as invite_code.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class WalletApi {

	/** Bank withdrawals below this many yuan are refused; the wallet screen names the same amount. */
	static final int LOWEST_WITHDRAWAL = 100;
	/** What each invited friend who completes a resume brings the inviter. */
	private static final int INVITE_REWARD = 20;
	private static final String SITE = "http://www.jobapp.example";

	private final Store store;
	private final SecureRandom random = new SecureRandom();

	WalletApi(Store store) {
		this.store = store;
		ApiServer.route("User/getUserWalletV2", this::wallet);
		ApiServer.route("User/BillDetails", this::bill);
		ApiServer.route("User/getMyWallet", this::myWallet);
		ApiServer.route("User/takeMyMoneyToMobile", this::toMobile);
		ApiServer.route("User/getBankCard", this::bankCard);
		ApiServer.route("User/UpdateBankCard", this::updateBankCard);
		ApiServer.route("User/takeMyMoneyToBank", this::toBank);
		ApiServer.route("User/checkIdentification", this::checkIdentification);
		ApiServer.route("User/getMyInvitationInfoV2", this::invitationInfo);
		ApiServer.route("User/getInvitationUserList", this::invitedUsers);
		ApiServer.route("User/GetUserTask", this::tasks);
		ApiServer.route("Index/inviteRules", req -> new ApiServer.Page(page("邀请规则", "<p>" + RULES + "</p>")));
	}

	private static final String RULES = "好友注册时填写你的邀请码，并完善个人简历，即算邀请成功；每成功邀请一位好友奖励"
			+ INVITE_REWARD + "元，存入你的钱包。钱包余额满" + LOWEST_WITHDRAWAL + "元可提现到银行卡，也可充话费。";

	private static BigDecimal amount(JsonObject row, String field) {
		String s = Store.str(row, field);
		return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
	}

	private static String yuan(BigDecimal value) {
		return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
	}

	/** The whole number of yuan at the start of a text such as "50元" or "100", or -1. */
	private static int wholeYuan(String text) {
		String digits = text.trim().replaceAll("^(\\d{1,9}).*$", "$1");
		return digits.matches("\\d+") ? Integer.parseInt(digits) : -1;
	}

	/**
	 * Takes the amount out of the user's money and free_money and adds the bill line; the caller
	 * has checked that free_money covers it.
	 */
	private void takeOut(JsonObject user, int amount, String title, String type, String description) {
		BigDecimal taken = new BigDecimal(amount);
		BigDecimal balance = amount(user, "free_money").subtract(taken);
		user.addProperty("money", yuan(amount(user, "money").subtract(taken)));
		user.addProperty("free_money", yuan(balance));
		JsonObject line = new JsonObject();
		line.addProperty("user_id", Store.str(user, "uid"));
		line.addProperty("type_names", title);
		line.addProperty("money_type", type);
		line.addProperty("money", "-" + yuan(taken));
		line.addProperty("at_name", "-" + yuan(taken));
		line.addProperty("balance", yuan(balance));
		line.addProperty("status", "0");
		line.addProperty("is_show", "1");
		line.addProperty("description", description);
		line.addProperty("add_time", now());
		String id = store.insert("bills", "wallet_id", line);
		ApiServer.log("bill " + id + ": uid " + Store.str(user, "uid") + " " + title + " -" + amount + ", balance " + yuan(balance));
	}

	/**
	 * UserWalletFragmentActivity: list.balance (the text shown), money and free_money in whole
	 * yuan, total (whole yuan that can be taken out, which the screen compares with its lowest
	 * withdrawal), the buttons it offers (bank_card with is_identification, mobile) and the
	 * invitation entry.
	 */
	private Object wallet(Request req) {
		JsonObject data = new JsonObject();
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(8, "请先登录");
			}
			data.addProperty("title", "我的钱包");
			data.addProperty("balance", yuan(amount(user, "money")));
			data.addProperty("money", amount(user, "money").intValue());
			data.addProperty("free_money", amount(user, "free_money").intValue());
			data.addProperty("total", amount(user, "free_money").intValue());
			data.addProperty("unit", "元");
			JsonArray buttons = new JsonArray();
			JsonObject bank = button("提现到银行卡", "bank_card");
			bank.addProperty("is_identification", Store.str(user, "is_identification").equals("1") ? 1 : 0);
			buttons.add(bank);
			buttons.add(button("充话费", "mobile"));
			data.add("button", buttons);
			data.add("invitation", button("邀请好友", "invite"));
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", data);
		return reply;
	}

	private static JsonObject button(String title, String type) {
		JsonObject b = new JsonObject();
		b.addProperty("title", title);
		b.addProperty("type", type);
		return b;
	}

	/** BonusDetailsActivity: the user's bill lines, newest first. */
	private Object bill(Request req) {
		JsonArray list = new JsonArray();
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(8, "请先登录");
			}
			List<JsonObject> lines = store.table("bills");
			for (int i = lines.size() - 1; i >= 0; i--) {
				if (Store.str(lines.get(i), "user_id").equals(Store.str(user, "uid"))) {
					list.add(lines.get(i));
				}
			}
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		return reply;
	}

	/** The top-up and bank screens: list.all (money) and list.free_money, in whole yuan. */
	private Object myWallet(Request req) {
		JsonObject data = new JsonObject();
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(8, "请先登录");
			}
			data.addProperty("all", amount(user, "money").intValue());
			data.addProperty("free_money", amount(user, "free_money").intValue());
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", data);
		return reply;
	}

	/** ChargeCallFragmentActivity posts take_money ("50元" or "100元") and the mobile to top up. */
	private Object toMobile(Request req) {
		int money = wholeYuan(req.get("take_money"));
		String mobile = req.get("mobile").replace(" ", "");
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(8, "请先登录");
			}
			if (money != 50 && money != 100) {
				return AccountApi.error("充值金额只能选择50元或100元");
			}
			if (!mobile.matches("1\\d{10}")) {
				return AccountApi.error("请输入正确的手机号");
			}
			if (amount(user, "free_money").compareTo(new BigDecimal(money)) < 0) {
				return AccountApi.error("余额不足");
			}
			takeOut(user, money, "话费充值", "mobile", "为" + mobile + "充值话费" + money + "元");
		}
		return ApiServer.ok();
	}

	/** The card of the uid as list, or success 0 when the user has none yet. */
	private Object bankCard(Request req) {
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(8, "请先登录");
			}
			JsonObject card = store.find("bank_cards", "user_id", Store.str(user, "uid"));
			if (card == null) {
				return AccountApi.error("您还没有银行卡，请填写银行卡信息");
			}
			JsonObject reply = ApiServer.ok();
			reply.add("list", card);
			return reply;
		}
	}

	/** The error text for a bad card, or null when bank_card, bank_name and bank_user_name will do. */
	private static String cardError(Request req) {
		if (!req.get("bank_card").replace(" ", "").matches("\\d{16,19}")) {
			return "请输入正确的银行卡号";
		}
		if (req.get("bank_name").trim().isEmpty()) {
			return "请填写开户银行";
		}
		return req.get("bank_user_name").trim().isEmpty() ? "请填写收款人姓名" : null;
	}

	/** Makes the request's card the user's card (a new row, or the one the user had). */
	private void keepCard(JsonObject user, Request req) {
		String uid = Store.str(user, "uid");
		JsonObject card = store.find("bank_cards", "user_id", uid);
		if (card == null) {
			card = new JsonObject();
			card.addProperty("user_id", uid);
			card.addProperty("add_time", LocalDate.now().toString());
			store.insert("bank_cards", "id", card);
		}
		card.addProperty("bank_card", req.get("bank_card").replace(" ", ""));
		card.addProperty("bank_name", req.get("bank_name").trim());
		card.addProperty("bank_user_name", req.get("bank_user_name").trim());
	}

	/** SelectBankActivity posts bank_card, bank_name and bank_user_name. */
	private Object updateBankCard(Request req) {
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(8, "请先登录");
			}
			String error = cardError(req);
			if (error != null) {
				return AccountApi.error(error);
			}
			keepCard(user, req);
		}
		ApiServer.log("bank card of uid " + req.get("uid") + " is now " + req.get("bank_card"));
		return ApiServer.ok();
	}

	/**
	 * SaveToBankActivity posts the card (bank_card, bank_name, bank_user_name) and take_money in
	 * whole yuan. The user must have passed the identity check; the amount is at least the lowest
	 * withdrawal and at most free_money. The card becomes the user's card.
	 */
	private Object toBank(Request req) {
		int money = wholeYuan(req.get("take_money"));
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(8, "请先登录");
			}
			if (!Store.str(user, "is_identification").equals("1")) {
				return AccountApi.error("请先完成身份验证");
			}
			String error = cardError(req);
			if (error != null) {
				return AccountApi.error(error);
			}
			if (money < LOWEST_WITHDRAWAL) {
				return AccountApi.error("每次提现不能低于" + LOWEST_WITHDRAWAL + "元");
			}
			if (amount(user, "free_money").compareTo(new BigDecimal(money)) < 0) {
				return AccountApi.error("余额不足");
			}
			keepCard(user, req);
			String card = req.get("bank_card").replace(" ", "");
			takeOut(user, money, "提现到银行卡", "bank_card",
					req.get("bank_name").trim() + " 尾号" + card.substring(card.length() - 4));
		}
		return ApiServer.ok();
	}

	/**
	 * IdentificationIDActivity posts id_card and true_name. An 18-character resident ID number
	 * with a real date of birth and the right check character passes; the user is then marked as
	 * identified.
	 */
	private Object checkIdentification(Request req) {
		String idCard = req.get("id_card").trim().toUpperCase();
		String name = req.get("true_name").trim();
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(8, "请先登录");
			}
			if (!validIdCard(idCard)) {
				return AccountApi.error("身份证号码有误，请重新输入");
			}
			if (name.isEmpty()) {
				return AccountApi.error("请输入真实姓名");
			}
			user.addProperty("is_identification", "1");
			user.addProperty("id_card", idCard);
			user.addProperty("id_name", name);
		}
		ApiServer.log("uid " + req.get("uid") + " passed the identity check");
		return ApiServer.ok();
	}

	/** The resident ID number rule: 17 digits, a date of birth at 6..13, and the ISO 7064 check character. */
	static boolean validIdCard(String id) {
		if (!id.matches("\\d{17}[\\dX]")) {
			return false;
		}
		try {
			LocalDate birth = LocalDate.parse(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
			if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) {
				return false;
			}
		} catch (RuntimeException e) {
			return false;
		}
		int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * weights[i];
		}
		return "10X98765432".charAt(sum % 11) == id.charAt(17);
	}

	/** The users who registered with this code, in the order they joined. */
	private List<JsonObject> invitees(String code) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject u : store.table("users")) {
			if (!code.isEmpty() && Store.str(u, "invite_code").equalsIgnoreCase(code)) {
				rows.add(u);
			}
		}
		return rows;
	}

	/** The user's own code, made (six letters and digits, unused so far) once the user has a resume. */
	private String inviteCode(JsonObject user) {
		String code = Store.str(user, "my_invite_code");
		if (code.isEmpty() && store.find("resumes", "uid", Store.str(user, "uid")) != null) {
			String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
			do {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < 6; i++) {
					sb.append(chars.charAt(random.nextInt(chars.length())));
				}
				code = sb.toString();
			} while (store.find("users", "my_invite_code", code) != null);
			user.addProperty("my_invite_code", code);
			ApiServer.log("uid " + Store.str(user, "uid") + " got the invitation code " + code);
		}
		return code;
	}

	/**
	 * InviteFragmentActivty: the code (empty until the user has a resume, when the screen asks
	 * for one first), resume_id, the texts it shows (header, money.title and description,
	 * invites.title and description), the counts, the share texts and the rules page.
	 */
	private Object invitationInfo(Request req) {
		JsonObject data = new JsonObject();
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(8, "请先登录");
			}
			String code = inviteCode(user);
			List<JsonObject> invited = invitees(code);
			int paid = 0;
			for (JsonObject u : invited) {
				paid += store.find("resumes", "uid", Store.str(u, "uid")) != null ? 1 : 0;
			}
			data.addProperty("code", code);
			data.addProperty("resume_id", Store.str(store.find("resumes", "uid", Store.str(user, "uid")), "resume_id"));
			data.addProperty("count", String.valueOf(invited.size()));
			data.addProperty("title", "邀请好友");
			data.addProperty("header", "每成功邀请一位好友，奖励" + INVITE_REWARD + "元");
			data.addProperty("description", RULES);
			data.addProperty("tips", "好友注册时填写你的邀请码");

			JsonObject money = new JsonObject();
			money.addProperty("money_all", paid * INVITE_REWARD);
			money.addProperty("money_yes", paid * INVITE_REWARD);
			money.addProperty("money_not", 0);
			money.addProperty("title", "邀请奖励");
			money.addProperty("description", "已获得奖励" + paid * INVITE_REWARD + "元");
			data.add("money", money);

			JsonObject invites = new JsonObject();
			invites.addProperty("all", invited.size());
			invites.addProperty("paid", paid);
			invites.addProperty("unpay", invited.size() - paid);
			invites.addProperty("title", "我邀请的好友");
			invites.addProperty("description", "已邀请" + invited.size() + "人，成功" + paid + "人");
			invites.addProperty("url", "");
			data.add("invites", invites);

			JsonObject share = new JsonObject();
			String link = SITE + "/Index/download";
			share.addProperty("content", "附近门店直招，找工作就用它！注册时填写我的邀请码" + code + "，完善简历还有奖励：" + link);
			share.addProperty("sms", "我的邀请码是" + code + "，注册时填写，完善简历有奖励。下载：" + link);
			data.add("share", share);

			JsonObject rules = new JsonObject();
			rules.addProperty("title", "邀请规则");
			rules.addProperty("description", RULES);
			rules.addProperty("url", SITE + "/Index/inviteRules");
			rules.addProperty("is_show", "0");
			data.add("rules", rules);
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", data);
		return reply;
	}

	/**
	 * InvitePersonListActtivity posts pageId: ten of the users who registered with the user's
	 * code, with status "2" once they have a resume (the invitation counts) and "1" before.
	 */
	private Object invitedUsers(Request req) {
		int page = Math.max(1, wholeYuan(req.get("pageId")));
		JsonArray list = new JsonArray();
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(8, "请先登录");
			}
			List<JsonObject> invited = invitees(Store.str(user, "my_invite_code"));
			for (int i = (page - 1) * 10; i < Math.min(invited.size(), page * 10); i++) {
				JsonObject u = invited.get(i);
				JsonObject item = new JsonObject();
				item.addProperty("true_name", Store.str(u, "true_name"));
				item.addProperty("logo", Store.str(u, "logo"));
				item.addProperty("code", Store.str(u, "invite_code"));
				item.addProperty("add_time", Store.str(u, "add_time"));
				item.addProperty("status", store.find("resumes", "uid", Store.str(u, "uid")) != null ? "2" : "1");
				list.add(item);
			}
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		return reply;
	}

	/** TaskActivity's web page (GET .../GetUserTask/uid/N/token/T): the user's tasks, done or not. */
	private Object tasks(Request req) {
		StringBuilder body = new StringBuilder();
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return new ApiServer.Page(page("我的任务", "<p>请先登录</p>"));
			}
			String uid = Store.str(user, "uid");
			body.append("<ul>");
			task(body, "完善个人简历", "奖励5元", store.find("resumes", "uid", uid) != null);
			task(body, "完成身份验证", "提现前需完成", Store.str(user, "is_identification").equals("1"));
			task(body, "申请一个职位", "奖励2元", store.find("applications", "uid", uid) != null);
			task(body, "邀请一位好友", "每成功一位奖励" + INVITE_REWARD + "元",
					!invitees(Store.str(user, "my_invite_code")).isEmpty());
			body.append("</ul>");
		}
		return new ApiServer.Page(page("我的任务", body.toString()));
	}

	private static void task(StringBuilder body, String title, String reward, boolean done) {
		body.append("<li><b>").append(title).append("</b> ").append(reward).append(" <span>")
				.append(done ? "已完成" : "未完成").append("</span></li>");
	}

	private static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
				+ "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title
				+ "</h3>" + body + "</body></html>";
	}
}

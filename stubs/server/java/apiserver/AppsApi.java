// Part of the stand-in for the app's back end (stubs/server): the recommended apps of the "earn
// pocket money" screen (User/getRecommendedAppsDX) from the apps table, the reward for installing
// and opening one (User/downloadEarnMoney: the bonus goes to the wallet, a bill line is added and
// the app_rewards table remembers it per user), and the download of each app's package at its url.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class AppsApi {

	private static final int PAGE = 10;

	private final Store store;

	AppsApi(Store store) {
		this.store = store;
		ApiServer.route("User/getRecommendedAppsDX", this::recommendedApps);
		ApiServer.route("User/downloadEarnMoney", this::earnMoney);
		synchronized (store) {
			for (JsonObject app : store.table("apps")) {
				ApiServer.route(SettingsApi.tail(Store.str(app, "url")),
						req -> SettingsApi.pack(Store.str(app, "url"), bytes(Store.str(app, "size"))));
			}
		}
	}

	/** The length in bytes of a shown size such as "3.2M" or "850K". */
	static long bytes(String size) {
		String s = size.trim().toUpperCase();
		long unit = s.endsWith("M") ? 1024 * 1024 : s.endsWith("K") ? 1024 : 1;
		return (long) (Double.parseDouble(s.replaceAll("[^0-9.]", "")) * unit);
	}

	private boolean rewarded(String uid, String appId) {
		for (JsonObject r : store.table("app_rewards")) {
			if (Store.str(r, "uid").equals(uid) && Store.str(r, "app_id").equals(appId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * AppTuiActivity posts group_id and page_id (from 1): the apps of the group, PAGE a page, with
	 * is_download "1" where the uid already had the app's reward. pageInfo.num is the rows on the
	 * page; the screen shows nothing when it is 0.
	 */
	private Object recommendedApps(Request req) {
		int p = req.get("page_id").matches("\\d+") ? Math.max(1, Integer.parseInt(req.get("page_id"))) : 1;
		JsonArray list = new JsonArray();
		int total;
		synchronized (store) {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject app : store.table("apps")) {
				if (Store.str(app, "group_id").equals(req.get("group_id"))) {
					rows.add(app);
				}
			}
			total = rows.size();
			for (JsonObject app : rows.subList(Math.min(total, (p - 1) * PAGE), Math.min(total, p * PAGE))) {
				JsonObject item = app.deepCopy();
				item.addProperty("is_download", rewarded(req.get("uid"), Store.str(app, "id")) ? "1" : "0");
				list.add(item);
			}
		}
		JsonObject info = new JsonObject();
		info.addProperty("pageId", p);
		info.addProperty("pageCount", (total + PAGE - 1) / PAGE);
		info.addProperty("num", list.size());
		info.addProperty("total", total);
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		reply.add("pageInfo", info);
		return reply;
	}

	private static JsonObject error(String text) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", 0);
		reply.addProperty("error", text);
		return reply;
	}

	/**
	 * Posted with app_id and uid when the user opens an installed app whose reward is not taken:
	 * the app's bonus is added to the logged-in user's money and free_money, once per app.
	 */
	private Object earnMoney(Request req) {
		String uid = req.get("uid");
		synchronized (store) {
			JsonObject user = uid.isEmpty() ? null : store.find("users", "uid", uid);
			if (user == null || Store.str(user, "anonymous").equals("1")) {
				return error("请先登录再领奖");
			}
			JsonObject app = store.find("apps", "id", req.get("app_id"));
			BigDecimal bonus = app == null ? BigDecimal.ZERO : new BigDecimal(Store.str(app, "bonus"));
			if (bonus.signum() <= 0) {
				return error("该应用没有奖励");
			}
			if (rewarded(uid, req.get("app_id"))) {
				return error("已领过该应用的奖励");
			}
			JsonObject reward = new JsonObject();
			reward.addProperty("uid", uid);
			reward.addProperty("app_id", req.get("app_id"));
			store.table("app_rewards").add(reward);

			BigDecimal balance = amount(user, "free_money").add(bonus);
			user.addProperty("money", yuan(amount(user, "money").add(bonus)));
			user.addProperty("free_money", yuan(balance));
			JsonObject line = new JsonObject();
			line.addProperty("user_id", uid);
			line.addProperty("type_names", "下载奖励");
			line.addProperty("money_type", "download");
			line.addProperty("money", "+" + yuan(bonus));
			line.addProperty("at_name", "+" + yuan(bonus));
			line.addProperty("balance", yuan(balance));
			line.addProperty("status", "1");
			line.addProperty("is_show", "1");
			line.addProperty("description", "下载试用 " + Store.str(app, "title"));
			line.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
			String id = store.insert("bills", "wallet_id", line);
			ApiServer.log("bill " + id + ": uid " + uid + " 下载奖励 +" + yuan(bonus) + ", balance " + yuan(balance));
		}
		return ApiServer.ok();
	}

	private static BigDecimal amount(JsonObject row, String field) {
		String s = Store.str(row, field);
		return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
	}

	private static String yuan(BigDecimal value) {
		return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}

// Part of the stand-in for the app's back end (stubs/server): the academy and "me" home pages
// (User/getSchoolIndex, User/getUserIndexV2) and sharing the app (User/getShareResourse,
// User/ShareApp).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;
import java.util.Map;

final class IndexApi {

	private final Store store;

	IndexApi(Store store) {
		this.store = store;
		ApiServer.route("User/getSchoolIndex", this::schoolIndex);
		ApiServer.route("User/getUserIndexV2", this::userIndex);
		ApiServer.route("User/getShareResourse", this::shareResource);
		ApiServer.route("User/ShareApp", this::shareApp);
	}

	/** AcademyFragment: the academy banners and the courses that are shown. */
	private Object schoolIndex(Request req) {
		JsonObject data = new JsonObject();
		synchronized (store) {
			data.add("adimageList", FindJobApi.banners(store, "school", ""));
			JsonArray courses = new JsonArray();
			for (JsonObject c : store.table("courses")) {
				if (Store.str(c, "is_show").equals("1") && Store.str(c, "status").equals("1")) {
					courses.add(c);
				}
			}
			data.add("courseList", courses);
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", data);
		return reply;
	}

	/**
	 * MyFragment, for the uid: list.company (the users row, with the unread message count and
	 * whether a resume exists as is_in) and list.list, the menu rows with their counts. A uid that
	 * is missing or not logged in gets success 8, on which the app drops its log-in data.
	 */
	private Object userIndex(Request req) {
		String uid = req.get("uid");
		JsonObject data = new JsonObject();
		synchronized (store) {
			JsonObject user = uid.isEmpty() ? null : store.find("users", "uid", uid);
			if (user == null || Store.str(user, "anonymous").equals("1")) {
				JsonObject reply = new JsonObject();
				reply.addProperty("success", 8);
				reply.addProperty("error", "请先登录");
				return reply;
			}
			JsonObject resume = store.find("resumes", "uid", uid);
			int unread = 0;
			for (JsonObject m : store.table("messages")) {
				unread += Store.str(m, "uid").equals(uid) && !Store.str(m, "is_read").equals("1") ? 1 : 0;
			}
			JsonObject company = new JsonObject();
			company.addProperty("userid", uid);
			for (String key : new String[] {"user_name", "gender", "logo", "birthday", "true_name", "title", "nick_name"}) {
				company.addProperty(key, Store.str(user, key));
			}
			company.addProperty("age", age(Store.str(user, "birthday")));
			company.addProperty("messageCount", String.valueOf(unread));
			company.addProperty("money", whole(Store.str(user, "money")));
			company.addProperty("free_money", whole(Store.str(user, "free_money")));
			company.addProperty("is_in", resume == null ? 0 : 1);
			data.add("company", company);

			JsonArray list = new JsonArray();
			list.add(menu("我的简历", resume == null ? 0 : 1, 0));
			list.add(menu("我的消息", unread > 0 ? 1 : 0, unread));
			int favourites = count(store.table("favourites"), uid);
			list.add(menu("我的收藏", favourites > 0 ? 1 : 0, favourites));
			data.add("list", list);
		}
		JsonObject reply = ApiServer.ok();
		reply.addProperty("uid", uid);
		reply.add("list", data);
		return reply;
	}

	private static JsonObject menu(String title, int light, int number) {
		JsonObject item = new JsonObject();
		item.addProperty("title", title);
		item.addProperty("is_light", light);
		item.addProperty("number", number);
		return item;
	}

	private static int count(List<JsonObject> rows, String uid) {
		int n = 0;
		for (JsonObject r : rows) {
			n += Store.str(r, "uid").equals(uid) ? 1 : 0;
		}
		return n;
	}

	/** Whole years since a yyyy-MM-dd birthday, or "" without one. */
	static String age(String birthday) {
		try {
			return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** An amount such as "12.50" as the whole number the bean's int field takes; "" is 0. */
	private static int whole(String amount) {
		return amount.isEmpty() ? 0 : (int) Double.parseDouble(amount);
	}

	/** The setting screens: the text and link that sharing the app sends (ShareList). */
	private Object shareResource(Request req) {
		List<JsonObject> share = store.table("share");
		JsonObject reply = ApiServer.ok();
		if (!share.isEmpty()) {
			reply.add("list", share.get(0));
		}
		return reply;
	}

	/** Posted after a completed share: kept in the shares table with the uid and the params. */
	private Object shareApp(Request req) {
		JsonObject row = new JsonObject();
		for (Map.Entry<String, String> e : req.params.entrySet()) {
			if (!e.getKey().equals("token")) {
				row.addProperty(e.getKey(), e.getValue());
			}
		}
		row.addProperty("add_time", LocalDate.now().toString());
		String id = store.insert("shares", "share_id", row);
		ApiServer.log("share " + id + " recorded for uid " + req.get("uid"));
		return ApiServer.ok();
	}
}

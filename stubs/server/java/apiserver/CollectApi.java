// Part of the stand-in for the app's back end (stubs/server): favourites. A favourite is a row of
// the favourites table: id, uid, link_type ("job" or "company"), link_id (the job_id, or the
// brand_id for a company), merchant_id for a job, add_time. Added from the job detail
// (User/addJobCollect) and the brand page (User/addCompanyCollect), listed on the favourites
// screen (User/getCollectList) and removed from either (User/delCollect).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

final class CollectApi {

	private final Store store;

	CollectApi(Store store) {
		this.store = store;
		ApiServer.route("User/addJobCollect", req -> add(req, "job", "jobs", "job_id"));
		ApiServer.route("User/addCompanyCollect", req -> add(req, "company", "brands", "brand_id"));
		ApiServer.route("User/delCollect", this::delete);
		ApiServer.route("User/getCollectList", this::list);
	}

	/** The uid's favourite of this kind and link_id, or null. */
	static JsonObject favourite(Store store, String uid, String type, String linkId) {
		for (JsonObject f : store.table("favourites")) {
			if (!uid.isEmpty() && Store.str(f, "uid").equals(uid) && Store.str(f, "link_type").equals(type)
					&& Store.str(f, "link_id").equals(linkId)) {
				return f;
			}
		}
		return null;
	}

	/** link_id names the job or brand. The reply's data is the favourite's id, which delCollect takes. */
	private Object add(Request req, String type, String table, String idField) {
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(0, "请先登录");
			}
			if (store.find(table, idField, req.get("link_id")) == null) {
				return JobDetailApi.reply(0, "收藏的内容不存在");
			}
			String uid = Store.str(user, "uid");
			JsonObject row = favourite(store, uid, type, req.get("link_id"));
			if (row == null) {
				row = new JsonObject();
				row.addProperty("uid", uid);
				row.addProperty("link_type", type);
				row.addProperty("link_id", req.get("link_id"));
				if (type.equals("job")) {
					row.addProperty("merchant_id", req.get("merchant_id"));
				}
				row.addProperty("add_time", LocalDate.now().toString());
				store.insert("favourites", "id", row);
				ApiServer.log("favourite " + Store.str(row, "id") + ": uid " + uid + " collected " + type + " " + req.get("link_id"));
			}
			JsonObject reply = ApiServer.ok();
			reply.addProperty("data", Store.str(row, "id"));
			return reply;
		}
	}

	/** id is the favourite's (the brand page may send only its brand as link_id); only its owner may remove it. */
	private Object delete(Request req) {
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			JsonObject row = !req.get("id").isEmpty() ? store.find("favourites", "id", req.get("id"))
					: favourite(store, Store.str(user, "uid"), "company", req.get("link_id"));
			if (user == null || row == null || !Store.str(row, "uid").equals(Store.str(user, "uid"))) {
				return JobDetailApi.reply(0, "收藏不存在");
			}
			store.table("favourites").remove(row);
			ApiServer.log("favourite " + Store.str(row, "id") + " removed");
			return ApiServer.ok();
		}
	}

	/**
	 * The favourites screen posts user_lat and user_lng. list.jobList holds JobListItems whose id
	 * is the favourite's; list.companyList the collected brands with their number of jobs. Newest
	 * first.
	 */
	private Object list(Request req) {
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			if (user == null) {
				return JobDetailApi.reply(0, "请先登录");
			}
			double[] at = null;
			try {
				at = new double[] {Double.parseDouble(req.get("user_lat")), Double.parseDouble(req.get("user_lng"))};
				at = at[0] == 0 || at[1] == 0 ? null : at;
			} catch (NumberFormatException e) {
				// no position: no distances
			}
			JsonArray jobs = new JsonArray();
			JsonArray companies = new JsonArray();
			List<JsonObject> rows = store.table("favourites");
			for (int i = rows.size() - 1; i >= 0; i--) {
				JsonObject f = rows.get(i);
				if (!Store.str(f, "uid").equals(Store.str(user, "uid"))) {
					continue;
				}
				if (Store.str(f, "link_type").equals("job")) {
					JsonObject job = store.find("jobs", "job_id", Store.str(f, "link_id"));
					if (job != null) {
						JsonObject row = FindJobApi.jobRow(store, job, Store.str(user, "uid"), at);
						row.remove("meters");
						row.addProperty("id", Store.str(f, "id"));
						jobs.add(row);
					}
				} else {
					companies.add(company(f));
				}
			}
			JsonObject data = new JsonObject();
			data.add("jobList", jobs);
			data.add("companyList", companies);
			JsonObject reply = ApiServer.ok();
			reply.add("list", data);
			return reply;
		}
	}

	private JsonObject company(JsonObject f) {
		String brandId = Store.str(f, "link_id");
		int count = 0;
		for (JsonObject job : store.table("jobs")) {
			JsonObject s = store.find("stores", "merchant_id", Store.str(job, "merchant_id"));
			count += Store.str(s, "brand_id").equals(brandId) ? 1 : 0;
		}
		JsonObject c = new JsonObject();
		for (String key : new String[] {"id", "link_type", "link_id", "add_time"}) {
			c.addProperty(key, Store.str(f, key));
		}
		c.addProperty("user_id", Store.str(f, "uid"));
		c.addProperty("company_id", brandId);
		c.addProperty("company_title", Store.str(store.find("brands", "brand_id", brandId), "title"));
		c.addProperty("countJob", String.valueOf(count));
		c.addProperty("status", "1");
		c.addProperty("is_show", "1");
		return c;
	}
}

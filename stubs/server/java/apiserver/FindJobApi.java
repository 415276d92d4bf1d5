// Part of the stand-in for the app's back end (stubs/server): the find-job home page,
// User/findJobIndexV6 (FindJobResp) and User/workIndex (WorkIndexResp), built from the seeded
// cities, categories, positions, store groups, brands, stores, jobs and banners of one city.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class FindJobApi {

	private static final int NEAR_JOBS = 10;

	private final Store store;

	FindJobApi(Store store) {
		this.store = store;
		ApiServer.route("User/findJobIndexV6", this::findJobIndex);
		ApiServer.route("User/workIndex", this::workIndex);
	}

	/** The seeded city by city_id, else by city_name ("市" dropped), else null. */
	private JsonObject city(Request req) {
		JsonObject city = store.find("cities", "city_id", req.get("city_id"));
		String name = req.get("city_name").replace("市", "");
		return city != null || name.isEmpty() ? city : store.find("cities", "city", name);
	}

	/**
	 * FindJobFragment posts city_id and city_name, and at first also user_lat and user_lng. Its
	 * handler keeps item.city_id as the selected city; a city the data lacks gets is_open 0.
	 */
	private Object findJobIndex(Request req) {
		JsonObject data = new JsonObject();
		synchronized (store) {
			JsonObject city = city(req);
			String cityId = city == null ? req.get("city_id") : Store.str(city, "city_id");
			List<JsonObject> jobs = new ArrayList<>();
			for (JsonObject job : store.table("jobs")) {
				if (Store.str(job, "city_id").equals(cityId)) {
					jobs.add(job);
				}
			}
			data.add("item", waitWork(city, cityId, jobs));
			if (city != null) {
				data.add("adimageList", banners(store, "findjob", cityId));
				JsonArray top = icons("categories", "industry_id", jobs, "position_title");
				store.table("find_job_links").forEach(top::add); // entries such as 赚零钱 (recommended apps)
				data.add("topList", top);
				data.add("positionList", icons("positions", "position_id", jobs, "position_title"));
				data.add("merchantCategoryList", MerchantApi.withMore(icons("store_groups", "group_id", storesOf(jobs), "group_title")));
				data.add("brandList", brands(cityId, jobs));
				data.add("NearJobList", nearJobs(req, jobs));
			}
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", data);
		return reply;
	}

	private JsonObject waitWork(JsonObject city, String cityId, List<JsonObject> jobs) {
		List<JsonObject> texts = store.table("waitwork");
		JsonObject item = texts.isEmpty() ? new JsonObject() : texts.get(0).deepCopy();
		item.addProperty("is_open", city == null ? 0 : 1);
		item.addProperty("city_id", cityId);
		StringBuilder open = new StringBuilder();
		for (JsonObject c : store.table("cities")) {
			open.append(open.length() == 0 ? "" : "、").append(Store.str(c, "city"));
		}
		item.addProperty("open_city", open.toString());
		int heads = 0;
		for (JsonObject job : jobs) {
			heads += Integer.parseInt(Store.str(job, "head_count").isEmpty() ? "0" : Store.str(job, "head_count"));
		}
		item.addProperty("expect_num", String.valueOf(heads));
		item.addProperty("chance", String.valueOf(jobs.size()));
		return item;
	}

	/** The banners of a page ("findjob" or "school"); those with a city_id show in that city only. */
	static JsonArray banners(Store store, String page, String cityId) {
		JsonArray list = new JsonArray();
		for (JsonObject b : store.table("banners")) {
			String only = Store.str(b, "city_id");
			if (Store.str(b, "page").equals(page) && (only.isEmpty() || only.equals(cityId))) {
				list.add(b);
			}
		}
		return list;
	}

	/** The stores at which the jobs are offered, as the rows whose group_id the icons read. */
	private List<JsonObject> storesOf(List<JsonObject> jobs) {
		List<JsonObject> stores = new ArrayList<>();
		for (JsonObject job : jobs) {
			JsonObject s = store.find("stores", "merchant_id", Store.str(job, "merchant_id"));
			if (s != null) {
				stores.add(s);
			}
		}
		return stores;
	}

	/** One FindJobIconItem per row of the table that some of the given rows point at by idField. */
	private JsonArray icons(String table, String idField, List<JsonObject> used, String titleField) {
		Set<String> ids = new LinkedHashSet<>();
		for (JsonObject r : used) {
			ids.add(Store.str(r, idField));
		}
		JsonArray list = new JsonArray();
		for (JsonObject r : store.table(table)) {
			if (ids.contains(Store.str(r, idField))) {
				JsonObject icon = new JsonObject();
				for (String key : new String[] {"group_id", "industry_id", "position_id"}) {
					if (r.has(key)) {
						icon.addProperty(key, Store.str(r, key));
					}
				}
				icon.addProperty(titleField, Store.str(r, "title"));
				icon.addProperty("title", Store.str(r, "title"));
				icon.addProperty("url", Store.str(r, "photo"));
				icon.addProperty("is_use", "1");
				list.add(icon);
			}
		}
		return list;
	}

	/** FindJobCompanyItem: each brand with jobs in the city, and those jobs as jobInfo. */
	private JsonArray brands(String cityId, List<JsonObject> jobs) {
		JsonArray list = new JsonArray();
		for (JsonObject brand : store.table("brands")) {
			JsonArray jobInfo = new JsonArray();
			String companyId = "";
			for (JsonObject job : jobs) {
				JsonObject s = store.find("stores", "merchant_id", Store.str(job, "merchant_id"));
				if (Store.str(s, "brand_id").equals(Store.str(brand, "brand_id"))) {
					companyId = Store.str(s, "company_id");
					JsonObject info = new JsonObject();
					for (String key : new String[] {"job_id", "title", "base_treatment_min", "base_treatment_max"}) {
						info.addProperty(key, Store.str(job, key));
					}
					jobInfo.add(info);
				}
			}
			if (jobInfo.size() > 0) {
				JsonObject item = new JsonObject();
				item.addProperty("brand_id", Store.str(brand, "brand_id"));
				item.addProperty("brand_title", Store.str(brand, "title"));
				item.addProperty("title", Store.str(brand, "title"));
				item.addProperty("company_id", companyId);
				item.addProperty("city_id", cityId);
				item.addProperty("logo", Store.str(brand, "logo"));
				item.addProperty("description", Store.str(brand, "description"));
				item.addProperty("type", Store.str(brand, "type"));
				item.add("jobInfo", jobInfo);
				list.add(item);
			}
		}
		return list;
	}

	/** The jobs nearest the posted (or the user's last) position, else the newest ones. */
	private JsonArray nearJobs(Request req, List<JsonObject> jobs) {
		JsonObject user = req.get("uid").isEmpty() ? null : store.find("users", "uid", req.get("uid"));
		double[] at = position(req.get("user_lat"), req.get("user_lng"));
		if (at == null) {
			at = position(Store.str(user, "lat"), Store.str(user, "lng"));
		}
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject job : jobs) {
			rows.add(jobRow(store, job, Store.str(user, "uid"), at));
		}
		if (at != null) {
			rows.sort(Comparator.comparingDouble(r -> r.get("meters").getAsDouble()));
		} else {
			rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "add_time")).reversed());
		}
		JsonArray list = new JsonArray();
		for (JsonObject r : rows.subList(0, Math.min(NEAR_JOBS, rows.size()))) {
			r.remove("meters");
			list.add(r);
		}
		return list;
	}

	/** "lat", "lng" as numbers, or null when either is missing or 0 (no fix). */
	private static double[] position(String lat, String lng) {
		try {
			double[] p = {Double.parseDouble(lat), Double.parseDouble(lng)};
			return p[0] == 0 || p[1] == 0 ? null : p;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * A JobListItem for a job row: its store's title and logo, pay, welfare icons, whether the uid
	 * applied (applications table) and, with a position, the distance to the store ("meters" is
	 * left in for sorting).
	 */
	static JsonObject jobRow(Store store, JsonObject job, String uid, double[] at) {
		JsonObject s = store.find("stores", "merchant_id", Store.str(job, "merchant_id"));
		JsonObject row = new JsonObject();
		for (String key : new String[] {"job_id", "merchant_id", "company_id", "position_id", "address", "head_count",
				"res_time", "base_treatment_min", "base_treatment_max", "base_treatment_unit", "add_time", "is_bonus",
				"meals", "is_accommodation", "insurance"}) {
			row.addProperty(key, Store.str(job, key));
		}
		String pay = Store.str(job, "base_treatment_min") + "-" + Store.str(job, "base_treatment_max");
		row.addProperty("job_title", Store.str(job, "title"));
		row.addProperty("title", Store.str(s, "title"));
		row.addProperty("merchant_title", Store.str(s, "title"));
		row.addProperty("logo", Store.str(s, "logo"));
		row.addProperty("base_treatment", pay);
		row.addProperty("sub_title", Store.str(job, "base_treatment_type") + pay + Store.str(job, "base_treatment_unit"));
		JsonObject icons = new JsonObject();
		for (String key : new String[] {"is_bonus", "res_time", "meals", "is_accommodation", "insurance"}) {
			icons.addProperty(key, Store.str(job, key));
		}
		row.add("icons", icons);
		boolean applied = false;
		for (JsonObject a : store.table("applications")) {
			applied |= !uid.isEmpty() && Store.str(a, "uid").equals(uid) && Store.str(a, "job_id").equals(Store.str(job, "job_id"));
		}
		row.addProperty("is_apply", applied ? 1 : 0);
		String[] map = Store.str(s, "baidu_map").split(",");
		if (map.length == 2) {
			row.addProperty("lat", map[0]);
			row.addProperty("lng", map[1]);
		}
		double[] shop = map.length == 2 ? position(map[0], map[1]) : null;
		if (at != null && shop != null) {
			double m = meters(at, shop);
			row.addProperty("meters", m);
			row.addProperty("dist", m < 1000 ? String.valueOf(Math.round(m)) : String.format(Locale.ROOT, "%.1f", m / 1000));
			row.addProperty("dist_unit", m < 1000 ? "m" : "km");
		} else {
			row.addProperty("meters", Double.MAX_VALUE);
			row.addProperty("dist", "");
			row.addProperty("dist_unit", "");
		}
		return row;
	}

	/** Great-circle distance in metres between two lat/lng points. */
	private static double meters(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]);
		double dLng = Math.toRadians(b[1] - a[1]);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
				* Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	/**
	 * FindJobFragment posts the same params after a resume or interview screen returns. info tells
	 * whether the uid has a resume, its popularity and the jobs open in the city (chance); icon
	 * names the two tabs; myCharmInfo gives the uid's charm and the share of users it exceeds.
	 */
	private Object workIndex(Request req) {
		JsonObject data = new JsonObject();
		synchronized (store) {
			JsonObject city = city(req);
			String cityId = city == null ? req.get("city_id") : Store.str(city, "city_id");
			String uid = req.get("uid");
			JsonObject user = uid.isEmpty() ? null : store.find("users", "uid", uid);
			JsonObject resume = uid.isEmpty() ? null : store.find("resumes", "uid", uid);
			int chance = 0;
			for (JsonObject job : store.table("jobs")) {
				chance += Store.str(job, "city_id").equals(cityId) ? 1 : 0;
			}
			JsonObject info = new JsonObject();
			info.addProperty("resume", resume == null ? "0" : "1");
			info.addProperty("popularity", Store.str(user, "popularity").isEmpty() ? "0" : Store.str(user, "popularity"));
			info.addProperty("chance", String.valueOf(chance));
			data.add("info", info);

			JsonObject icon = new JsonObject();
			icon.add("findJob", tab("找工作", 1));
			icon.add("waitJob", tab("待工", resume == null ? 0 : 1));
			data.add("icon", icon);

			int charm = charm(user);
			int below = 0;
			List<JsonObject> users = store.table("users");
			for (JsonObject u : users) {
				below += charm(u) < charm ? 1 : 0;
			}
			JsonObject mine = new JsonObject();
			List<JsonObject> texts = store.table("waitwork");
			mine.addProperty("ruleUrl", texts.isEmpty() ? "" : Store.str(texts.get(0), "charmRuleUrl"));
			mine.addProperty("num", String.valueOf(charm));
			mine.addProperty("transcend", (users.isEmpty() ? 0 : below * 100 / users.size()) + "%");
			mine.addProperty("resume_id", Store.str(resume, "resume_id"));
			mine.addProperty("city_id", cityId);
			data.add("myCharmInfo", mine);
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", data);
		return reply;
	}

	private static JsonObject tab(String title, int use) {
		JsonObject t = new JsonObject();
		t.addProperty("title", title);
		t.addProperty("is_use", use);
		return t;
	}

	private static int charm(JsonObject user) {
		String c = Store.str(user, "charm");
		return c.isEmpty() ? 0 : Integer.parseInt(c);
	}
}

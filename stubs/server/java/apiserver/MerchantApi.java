// Part of the stand-in for the app's back end (stubs/server): brands and stores. The brand page
// and its detail, the store lists with their filters, the store page, the stores near a point for
// the map, the jobs at other or nearby stores, and the store position that an admin corrects,
// over the seeded brands, stores, store groups, categories, districts, jobs and job comments.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class MerchantApi {

	private static final int PAGE = 10;
	/** The radius of GetNearMerchants, in metres. */
	private static final double NEAR = 3000;

	private final Store store;

	MerchantApi(Store store) {
		this.store = store;
		ApiServer.route("UserV3/getBrandIndexV3", this::brandIndex);
		ApiServer.route("User/getBrandDetail", this::brandDetail);
		ApiServer.route("UserV3/getBrandPositionListV3", this::brandPositionList);
		ApiServer.route("User/getMerchantTypeList", this::merchantTypes);
		ApiServer.route("User/getMerchantCategoryList", this::merchantCategories);
		ApiServer.route("User/getMCityDistrictList", this::cityDistricts);
		ApiServer.route("User/getMerchantList", this::merchantList);
		ApiServer.route("User/getMerchantInfoV2", this::merchantInfo);
		ApiServer.route("User/GetNearMerchants", this::nearMerchants);
		ApiServer.route("User/getOtherMerchantJobList", this::otherMerchantJobs);
		ApiServer.route("User/getNearPositionJobList", this::nearPositionJobs);
		ApiServer.route("User/checkAdmin", this::checkAdmin);
		ApiServer.route("User/updateError", this::updateError);
	}

	static JsonObject fail(String error) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", 0);
		reply.addProperty("error", error);
		return reply;
	}

	/** "lat", "lng" as numbers, or null when either is missing or 0 (no fix). */
	static double[] position(String lat, String lng) {
		try {
			double[] p = {Double.parseDouble(lat), Double.parseDouble(lng)};
			return p[0] == 0 || p[1] == 0 ? null : p;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	static double meters(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]);
		double dLng = Math.toRadians(b[1] - a[1]);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
				* Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	/** The store's "lat,lng" (baidu_map) as numbers, or null. */
	private static double[] at(JsonObject shop) {
		String[] p = Store.str(shop, "baidu_map").split(",");
		return p.length == 2 ? position(p[0], p[1]) : null;
	}

	/** The page number the list screens send as pageId or page_id (1 when absent). */
	static int pageId(Request req) {
		String id = req.get("pageId").isEmpty() ? req.get("page_id") : req.get("pageId");
		try {
			return Math.max(1, Integer.parseInt(id));
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	/** Adds list (the rows of the page) and pageInfo (num is the number of all rows) to reply. */
	static JsonObject paged(JsonObject reply, List<JsonObject> rows, int pageId) {
		JsonArray list = new JsonArray();
		for (int i = (pageId - 1) * PAGE; i < Math.min(rows.size(), pageId * PAGE); i++) {
			list.add(rows.get(i));
		}
		JsonObject info = new JsonObject();
		info.addProperty("pageId", pageId);
		info.addProperty("pageCount", (rows.size() + PAGE - 1) / PAGE);
		info.addProperty("num", rows.size());
		info.addProperty("total", rows.size());
		reply.add("list", list);
		reply.add("pageInfo", info);
		return reply;
	}

	/** The branch of a store title such as "味香园餐厅(国贸店)": "国贸店"; the title without one. */
	static String branch(JsonObject shop) {
		String title = Store.str(shop, "title");
		int open = title.indexOf('(');
		return open < 0 ? title : title.substring(open + 1, title.endsWith(")") ? title.length() - 1 : title.length());
	}

	private JsonObject brandOf(JsonObject shop) {
		return store.find("brands", "brand_id", Store.str(shop, "brand_id"));
	}

	private List<JsonObject> jobsAt(String merchantId) {
		List<JsonObject> jobs = new ArrayList<>();
		for (JsonObject job : store.table("jobs")) {
			if (Store.str(job, "merchant_id").equals(merchantId)) {
				jobs.add(job);
			}
		}
		return jobs;
	}

	/** JobListItem rows for the jobs, nearest the position first (newest first without one). */
	private List<JsonObject> jobRows(List<JsonObject> jobs, String uid, double[] at) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject job : jobs) {
			rows.add(FindJobApi.jobRow(store, job, uid, at));
		}
		if (at != null) {
			rows.sort(Comparator.comparingDouble(r -> r.get("meters").getAsDouble()));
		} else {
			rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "add_time")).reversed());
		}
		for (JsonObject r : rows) {
			r.remove("meters");
		}
		return rows;
	}

	/** The comments on the jobs of a store. */
	private List<JsonObject> commentsAt(String merchantId) {
		List<JsonObject> found = new ArrayList<>();
		for (JsonObject c : store.table("job_comments")) {
			if (Store.str(store.find("jobs", "job_id", Store.str(c, "job_id")), "merchant_id").equals(merchantId)) {
				found.add(c);
			}
		}
		return found;
	}

	/** The mean general score of the store's comments with one decimal, "0" without any. */
	private String rating(String merchantId) {
		List<JsonObject> comments = commentsAt(merchantId);
		return comments.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", EvaluateApi.average(comments));
	}

	private static void distance(JsonObject row, double[] from, double[] to) {
		if (from == null || to == null) {
			row.addProperty("dist", "");
			row.addProperty("dist_unit", "");
			return;
		}
		double m = meters(from, to);
		row.addProperty("dist", m < 1000 ? String.valueOf(Math.round(m)) : String.format(Locale.ROOT, "%.1f", m / 1000));
		row.addProperty("dist_unit", m < 1000 ? "m" : "km");
	}

	/**
	 * The seeded city by city_id, else by city_name ("市" dropped); its id, else the city_id sent
	 * ("" for any city).
	 */
	private String cityId(Request req) {
		String id = req.get("city_id");
		JsonObject city = store.find("cities", "city_id", id);
		String name = req.get("city_name").replace("市", "");
		if (city == null && !name.isEmpty()) {
			city = store.find("cities", "city", name);
		}
		return city == null ? id : Store.str(city, "city_id");
	}

	/**
	 * MerchantActivityNew posts brand_id, city_id, user_lat, user_lng and page_id; list holds
	 * brandInfo (logo, title, aword), companyInfo and the page of the brand's jobs in the city.
	 * Each job row tells how many of the brand's stores there offer the same position
	 * (position_count); more than one opens the brand's list of that position.
	 */
	private Object brandIndex(Request req) {
		JsonObject reply = ApiServer.ok();
		synchronized (store) {
			JsonObject brand = store.find("brands", "brand_id", req.get("brand_id"));
			if (brand == null) {
				return fail("该品牌不存在");
			}
			String city = cityId(req);
			List<JsonObject> jobs = new ArrayList<>();
			int stores = 0;
			String companyId = "";
			for (JsonObject shop : store.table("stores")) {
				if (Store.str(shop, "brand_id").equals(req.get("brand_id"))
						&& (city.isEmpty() || Store.str(shop, "city_id").equals(city))) {
					stores++;
					companyId = Store.str(shop, "company_id");
					jobs.addAll(jobsAt(Store.str(shop, "merchant_id")));
				}
			}
			List<JsonObject> rows = jobRows(jobs, req.get("uid"), position(req.get("user_lat"), req.get("user_lng")));
			for (JsonObject row : rows) {
				Set<String> same = new HashSet<>();
				for (JsonObject job : jobs) {
					if (Store.str(job, "position_id").equals(Store.str(row, "position_id"))) {
						same.add(Store.str(job, "merchant_id"));
					}
				}
				row.addProperty("position_count", String.valueOf(same.size()));
				row.addProperty("position_count_title", "还有" + (same.size() - 1) + "家门店在招" + Store.str(row, "job_title"));
			}
			JsonObject info = brand.deepCopy();
			info.addProperty("merchantCount", String.valueOf(stores));
			info.addProperty("industry", Store.str(store.find("categories", "industry_id", Store.str(brand, "industry_id")), "title"));
			JsonObject company = new JsonObject();
			company.addProperty("company_id", companyId);
			company.addProperty("brand_id", Store.str(brand, "brand_id"));
			for (String key : new String[] {"title", "logo", "description", "aword"}) {
				company.addProperty(key, Store.str(brand, key));
			}
			company.addProperty("merchantCount", String.valueOf(stores));
			JsonObject favourite = CollectApi.favourite(store, req.get("uid"), "company", Store.str(brand, "brand_id"));
			company.addProperty("is_collect", favourite == null ? 0 : 1);
			company.addProperty("collect_id", Store.str(favourite, "id"));
			paged(reply, rows, pageId(req));
			JsonObject data = new JsonObject();
			data.add("brandInfo", info);
			data.add("companyInfo", company);
			data.add("jobList", reply.remove("list"));
			reply.add("list", data);
		}
		return reply;
	}

	/** MerchantDetailActivity posts brand_id and city_id: the brand and its stores in the city. */
	private Object brandDetail(Request req) {
		JsonObject reply = ApiServer.ok();
		synchronized (store) {
			JsonObject brand = store.find("brands", "brand_id", req.get("brand_id"));
			if (brand == null) {
				return fail("该品牌不存在");
			}
			JsonObject data = brand.deepCopy();
			JsonArray stores = new JsonArray();
			String city = cityId(req);
			for (JsonObject shop : store.table("stores")) {
				if (Store.str(shop, "brand_id").equals(req.get("brand_id"))
						&& (city.isEmpty() || Store.str(shop, "city_id").equals(city))) {
					JsonObject item = shop.deepCopy();
					item.addProperty("street", Store.str(shop, "address"));
					stores.add(item);
				}
			}
			data.add("merchantList", stores);
			data.addProperty("count", String.valueOf(stores.size()));
			reply.add("list", data);
		}
		return reply;
	}

	/** MoreBrandMechantListActtivity: the brand's jobs of one position in the city, paged. */
	private Object brandPositionList(Request req) {
		JsonObject reply = ApiServer.ok();
		synchronized (store) {
			List<JsonObject> jobs = new ArrayList<>();
			String city = cityId(req);
			for (JsonObject job : store.table("jobs")) {
				JsonObject shop = store.find("stores", "merchant_id", Store.str(job, "merchant_id"));
				if (Store.str(shop, "brand_id").equals(req.get("brand_id"))
						&& Store.str(job, "position_id").equals(req.get("position_id"))
						&& (city.isEmpty() || Store.str(job, "city_id").equals(city))) {
					jobs.add(job);
				}
			}
			paged(reply, jobRows(jobs, req.get("uid"), position(req.get("user_lat"), req.get("user_lng"))), pageId(req));
		}
		return reply;
	}

	/** The store groups of an industry. */
	private List<JsonObject> groupsOf(JsonObject industry) {
		List<JsonObject> groups = new ArrayList<>();
		for (JsonObject g : store.table("store_groups")) {
			if (Store.str(g, "industry_id").equals(Store.str(industry, "industry_id"))) {
				groups.add(g);
			}
		}
		return groups;
	}

	/** MoreMerchantActivity: one section per industry with its store groups as cate_list. */
	private Object merchantTypes(Request req) {
		JsonArray list = new JsonArray();
		synchronized (store) {
			for (JsonObject industry : store.table("categories")) {
				JsonArray cates = new JsonArray();
				for (JsonObject g : groupsOf(industry)) {
					JsonObject cate = new JsonObject();
					for (String key : new String[] {"industry_id", "group_id", "title"}) {
						cate.addProperty(key, Store.str(g, key));
					}
					cates.add(cate);
				}
				if (cates.size() > 0) {
					JsonObject section = new JsonObject();
					section.addProperty("title", Store.str(industry, "title"));
					section.add("cate_list", cates);
					list.add(section);
				}
			}
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		return reply;
	}

	/**
	 * MerchantListActivity's type filter: per industry its store groups, first "全部" (group_id 0,
	 * all groups of the industry).
	 */
	private Object merchantCategories(Request req) {
		JsonArray list = new JsonArray();
		synchronized (store) {
			for (JsonObject industry : store.table("categories")) {
				List<JsonObject> groups = groupsOf(industry);
				if (groups.isEmpty()) {
					continue;
				}
				JsonArray items = new JsonArray();
				items.add(category(industry, "0", "全部"));
				for (JsonObject g : groups) {
					items.add(category(industry, Store.str(g, "group_id"), Store.str(g, "title")));
				}
				JsonObject item = new JsonObject();
				item.addProperty("industry_id", Store.str(industry, "industry_id"));
				item.addProperty("industry_title", Store.str(industry, "title"));
				item.addProperty("title", Store.str(industry, "title"));
				item.add("list", items);
				list.add(item);
			}
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		return reply;
	}

	private static JsonObject category(JsonObject industry, String groupId, String title) {
		JsonObject c = new JsonObject();
		c.addProperty("industry_id", Store.str(industry, "industry_id"));
		c.addProperty("industry_title", Store.str(industry, "title"));
		c.addProperty("group_id", groupId);
		c.addProperty("category_title", title);
		return c;
	}

	/**
	 * MerchantListActivity's area filter: "全城" (district 0), then the city's districts, each with
	 * "全部" (area 0, the whole district) before its areas.
	 */
	private Object cityDistricts(Request req) {
		JsonArray list = new JsonArray();
		String city = cityId(req);
		JsonObject whole = new JsonObject();
		whole.addProperty("district_id", "0");
		whole.addProperty("city_id", city);
		whole.addProperty("title", "全城");
		whole.add("areaList", new JsonArray());
		list.add(whole);
		synchronized (store) {
			for (JsonObject d : store.table("districts")) {
				if (!city.isEmpty() && Store.str(d, "city_id").equals(city)) {
					JsonObject item = d.deepCopy();
					JsonArray areas = new JsonArray();
					JsonObject all = new JsonObject();
					all.addProperty("area_id", "0");
					all.addProperty("district_id", Store.str(d, "district_id"));
					all.addProperty("title", "全部");
					areas.add(all);
					for (JsonElement a : d.getAsJsonArray("areaList")) {
						JsonObject area = a.getAsJsonObject().deepCopy();
						area.addProperty("district_id", Store.str(d, "district_id"));
						areas.add(area);
					}
					item.add("areaList", areas);
					list.add(item);
				}
			}
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		return reply;
	}

	/** A MerchantListDetailItem: the store, its rating, distance and jobs. */
	private JsonObject storeRow(JsonObject shop, String uid, double[] at) {
		String id = Store.str(shop, "merchant_id");
		JsonObject row = new JsonObject();
		row.addProperty("merchant_id", id);
		row.addProperty("logo", Store.str(shop, "logo"));
		row.addProperty("company_title", Store.str(brandOf(shop), "title"));
		row.addProperty("merchant_title", branch(shop));
		row.addProperty("merchant_type", Store.str(store.find("store_groups", "group_id", Store.str(shop, "group_id")), "title"));
		row.addProperty("xj", rating(id));
		distance(row, at, at(shop));
		row.addProperty("meters", at == null || at(shop) == null ? Double.MAX_VALUE : meters(at, at(shop)));
		JsonArray jobs = new JsonArray();
		for (JsonObject job : jobRows(jobsAt(id), uid, null)) {
			jobs.add(job);
		}
		row.add("joblist", jobs);
		row.addProperty("joblistCount", jobs.size());
		row.addProperty("sumCount", String.valueOf(jobs.size()));
		return row;
	}

	private static boolean matches(JsonObject shop, String field, String value) {
		return value.isEmpty() || value.equals("0") || Store.str(shop, field).equals(value);
	}

	/**
	 * MerchantListActivity posts the city, the user's position, pageId and the filters industry_id,
	 * group_id, district_id, area_id ("0" or absent: any) and order_type (1 nearest first, 2 the
	 * default order). OtherMerchantListActivity posts merchant_id instead: the other stores of
	 * that store's company in its city.
	 */
	private Object merchantList(Request req) {
		JsonObject reply = ApiServer.ok();
		double[] at = position(req.get("user_lat"), req.get("user_lng"));
		synchronized (store) {
			List<JsonObject> rows = new ArrayList<>();
			JsonObject of = req.get("merchant_id").isEmpty() ? null : store.find("stores", "merchant_id", req.get("merchant_id"));
			String city = of == null ? cityId(req) : Store.str(of, "city_id");
			for (JsonObject shop : store.table("stores")) {
				boolean wanted = of == null
						? matches(shop, "industry_id", req.get("industry_id")) && matches(shop, "group_id", req.get("group_id"))
								&& matches(shop, "district_id", req.get("district_id")) && matches(shop, "area_id", req.get("area_id"))
						: Store.str(shop, "company_id").equals(Store.str(of, "company_id")) && shop != of;
				if (wanted && (city.isEmpty() || Store.str(shop, "city_id").equals(city))) {
					rows.add(storeRow(shop, req.get("uid"), at));
				}
			}
			if (!req.get("order_type").equals("2")) {
				rows.sort(Comparator.comparingDouble(r -> r.get("meters").getAsDouble()));
			}
			for (JsonObject r : rows) {
				r.remove("meters");
			}
			paged(reply, rows, pageId(req));
		}
		return reply;
	}

	/**
	 * MerchantDetailActivityNew posts merchant_id (and the city): the store's title, brand logo,
	 * photos (its logo and the shown store_photos), type, rating, comment count and newest
	 * comment, the number of the company's other stores in its city, and its jobs.
	 */
	private Object merchantInfo(Request req) {
		JsonObject reply = ApiServer.ok();
		synchronized (store) {
			JsonObject shop = store.find("stores", "merchant_id", req.get("merchant_id"));
			if (shop == null) {
				return fail("该门店已下架");
			}
			String id = Store.str(shop, "merchant_id");
			JsonObject item = new JsonObject();
			item.addProperty("merchant_id", id);
			item.addProperty("title", Store.str(shop, "title"));
			item.addProperty("logo", Store.str(shop, "logo"));
			item.addProperty("company_title", Store.str(brandOf(shop), "title"));
			item.addProperty("merchant_title", branch(shop));
			item.addProperty("brandLogo", Store.str(brandOf(shop), "logo"));
			item.addProperty("merchant_type", Store.str(store.find("store_groups", "group_id", Store.str(shop, "group_id")), "title"));
			item.addProperty("xj", rating(id));
			double[] user = req.get("uid").isEmpty() ? null : position(
					Store.str(store.find("users", "uid", req.get("uid")), "lat"), Store.str(store.find("users", "uid", req.get("uid")), "lng"));
			distance(item, user, at(shop));
			JsonArray photos = new JsonArray();
			JsonObject logo = new JsonObject();
			logo.addProperty("url", Store.str(shop, "logo"));
			photos.add(logo);
			for (JsonObject p : store.table("store_photos")) {
				if (Store.str(p, "merchant_id").equals(id) && Store.str(p, "status").equals("1")) {
					JsonObject url = new JsonObject();
					url.addProperty("url", Store.str(p, "url"));
					photos.add(url);
				}
			}
			item.add("photo", photos);
			List<JsonObject> comments = commentsAt(id);
			comments.sort(EvaluateApi.NEWEST);
			item.addProperty("job_comment_count", String.valueOf(comments.size()));
			item.add("new_job_comment", comments.isEmpty() ? new JsonObject() : EvaluateApi.item(store, comments.get(0)));
			int others = 0;
			for (JsonObject s : store.table("stores")) {
				others += s != shop && Store.str(s, "company_id").equals(Store.str(shop, "company_id"))
						&& Store.str(s, "city_id").equals(Store.str(shop, "city_id")) ? 1 : 0;
			}
			item.addProperty("merchant_count", String.valueOf(others));
			JsonArray jobs = new JsonArray();
			for (JsonObject job : jobRows(jobsAt(id), req.get("uid"), null)) {
				jobs.add(job);
			}
			item.add("JobList", jobs);
			item.addProperty("joblistCount", jobs.size());
			reply.add("list", item);
		}
		return reply;
	}

	/**
	 * NearbyMerchantMapActivity posts lat and lng (its position, later the map's centre): the
	 * stores with jobs within 3 km, nearest first, with the kind of marker their industry takes
	 * (industry_title) and their jobs.
	 */
	private Object nearMerchants(Request req) {
		double[] at = position(req.get("lat"), req.get("lng"));
		if (at == null) {
			return fail("定位失败");
		}
		JsonArray list = new JsonArray();
		synchronized (store) {
			List<JsonObject> near = new ArrayList<>();
			for (JsonObject shop : store.table("stores")) {
				if (at(shop) != null && meters(at, at(shop)) <= NEAR && !jobsAt(Store.str(shop, "merchant_id")).isEmpty()) {
					near.add(shop);
				}
			}
			near.sort(Comparator.comparingDouble(s -> meters(at, at(s))));
			for (JsonObject shop : near) {
				JsonObject item = new JsonObject();
				item.addProperty("merchant_id", Store.str(shop, "merchant_id"));
				item.addProperty("merchant_title", branch(shop));
				item.addProperty("company_id", Store.str(shop, "company_id"));
				item.addProperty("company_title", Store.str(brandOf(shop), "title"));
				item.addProperty("industry_id", Store.str(shop, "industry_id"));
				item.addProperty("industry_title",
						Store.str(store.find("categories", "industry_id", Store.str(shop, "industry_id")), "map_type"));
				item.addProperty("lat", String.valueOf(at(shop)[0]));
				item.addProperty("lng", String.valueOf(at(shop)[1]));
				JsonArray jobs = new JsonArray();
				for (JsonObject job : jobsAt(Store.str(shop, "merchant_id"))) {
					JsonObject j = new JsonObject();
					for (String key : new String[] {"job_id", "title", "base_treatment_min", "base_treatment_max"}) {
						j.addProperty(key, Store.str(job, key));
					}
					jobs.add(j);
				}
				item.add("joblist", jobs);
				list.add(item);
			}
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		return reply;
	}

	/**
	 * MoreMechantListActtivity posts merchant_id, position_id and pageId: the jobs of that
	 * position at the other stores of the company in the store's city.
	 */
	private Object otherMerchantJobs(Request req) {
		JsonObject reply = ApiServer.ok();
		synchronized (store) {
			JsonObject of = store.find("stores", "merchant_id", req.get("merchant_id"));
			if (of == null) {
				return fail("该门店已下架");
			}
			List<JsonObject> jobs = new ArrayList<>();
			for (JsonObject job : store.table("jobs")) {
				JsonObject shop = store.find("stores", "merchant_id", Store.str(job, "merchant_id"));
				if (shop != of && Store.str(shop, "company_id").equals(Store.str(of, "company_id"))
						&& Store.str(shop, "city_id").equals(Store.str(of, "city_id"))
						&& (req.get("position_id").isEmpty() || Store.str(job, "position_id").equals(req.get("position_id")))) {
					jobs.add(job);
				}
			}
			paged(reply, jobRows(jobs, req.get("uid"), position(req.get("user_lat"), req.get("user_lng"))), pageId(req));
		}
		return reply;
	}

	/**
	 * MoreNearMechantListActtivity posts position_id, job_lat, job_lng, city_id and pageId: the
	 * jobs of that position in the city, nearest to the job's store first.
	 */
	private Object nearPositionJobs(Request req) {
		JsonObject reply = ApiServer.ok();
		synchronized (store) {
			List<JsonObject> jobs = new ArrayList<>();
			String city = cityId(req);
			for (JsonObject job : store.table("jobs")) {
				if (Store.str(job, "position_id").equals(req.get("position_id"))
						&& Store.str(job, "city_id").equals(city)) {
					jobs.add(job);
				}
			}
			paged(reply, jobRows(jobs, req.get("uid"), position(req.get("job_lat"), req.get("job_lng"))), pageId(req));
		}
		return reply;
	}

	private boolean isAdmin(String mobile) {
		return !mobile.isEmpty() && store.find("admins", "mobile", mobile) != null;
	}

	/** MerchantLocation (and the job detail) post mobile: success 1 when it is an admin's. */
	private Object checkAdmin(Request req) {
		synchronized (store) {
			return isAdmin(req.get("mobile")) ? ApiServer.ok() : fail("没有权限");
		}
	}

	/**
	 * ResettingMerchantLocation posts merchant_id, mapType, lat, lng and steet (the street) as an
	 * admin's correction: the store's position and address take them, and the correction is kept.
	 */
	private Object updateError(Request req) {
		double[] p = position(req.get("lat"), req.get("lng"));
		if (p == null) {
			return fail("请在地图上选择门店位置");
		}
		synchronized (store) {
			JsonObject user = store.find("users", "uid", req.get("uid"));
			if (!isAdmin(Store.str(user, "mobile"))) {
				return fail("没有权限");
			}
			JsonObject shop = store.find("stores", "merchant_id", req.get("merchant_id"));
			if (shop == null) {
				return fail("该门店已下架");
			}
			shop.addProperty("baidu_map", req.get("lat") + "," + req.get("lng"));
			if (!req.get("steet").isEmpty()) {
				shop.addProperty("address", req.get("steet"));
			}
			JsonObject row = new JsonObject();
			for (String key : new String[] {"merchant_id", "uid", "mapType", "lat", "lng", "steet"}) {
				row.addProperty(key, req.get(key));
			}
			store.insert("merchant_corrections", "correction_id", row);
		}
		ApiServer.log("store " + req.get("merchant_id") + " moved to " + req.get("lat") + "," + req.get("lng"));
		return ApiServer.ok();
	}

	/** The find-job page's store groups end with "更多", which opens all store types. */
	static JsonArray withMore(JsonArray groups) {
		if (groups.size() > 0) {
			JsonObject more = new JsonObject();
			more.addProperty("group_id", "0");
			more.addProperty("group_title", "更多");
			more.addProperty("title", "更多");
			more.addProperty("url", Store.IMAGE_HOST + "/img/main/group/more.png");
			more.addProperty("is_use", "1");
			groups.add(more);
		}
		return groups;
	}
}

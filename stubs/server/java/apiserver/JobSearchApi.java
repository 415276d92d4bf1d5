// Part of the stand-in for the app's back end (stubs/server): job discovery — the filtered, sorted
// and paged job list with its position and district filters and quick apply (User/getJobListV3,
// getSelectPositionList, getCityDistrictList, applyResumeV2), the suggested search keywords
// (getSerchKeyword) and the one-key search: its choices, the matching, the batch apply, its history
// and the jobs of one batch (GetCityRecommendPositionV2, FastGetWorkV2, batchApplyResume,
// GetHistoryWorkList, getFastInterviewList).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class JobSearchApi {

	/** Jobs per page: the list shows big picture cards, about two on a screen. */
	private static final int PAGE = 5;
	private static final int KEYWORDS = 10;
	/** The benefits one-key search offers: the job field each one needs set, and its label. */
	private static final String[][] WELFARE = {{"meals", "包吃"}, {"is_accommodation", "包住"},
			{"insurance", "五险"}, {"is_bonus", "有奖金"}};

	private final Store store;

	JobSearchApi(Store store) {
		this.store = store;
		ApiServer.route("User/getJobListV3", this::jobList);
		ApiServer.route("User/getSelectPositionList", this::positionList);
		ApiServer.route("User/getCityDistrictList", this::districtList);
		ApiServer.route("User/applyResumeV2", this::apply);
		ApiServer.route("User/getSerchKeyword", this::keywords);
		ApiServer.route("User/GetCityRecommendPositionV2", this::recommend);
		ApiServer.route("User/FastGetWorkV2", this::fastGetWork);
		ApiServer.route("User/batchApplyResume", this::batchApply);
		ApiServer.route("User/GetHistoryWorkList", this::history);
		ApiServer.route("User/getFastInterviewList", this::batchJobs);
	}

	private static JsonObject fail(int success, String error) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", success);
		reply.addProperty("error", error);
		return reply;
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	/** A filter value that is set: not empty and not "0" (the lists' "all" rows). */
	private static boolean set(String value) {
		return !value.isEmpty() && !value.equals("0");
	}

	private static int num(String value) {
		return value.matches("\\d+") ? Integer.parseInt(value) : 0;
	}

	/** The city's id by city_id, else by city_name ("市" dropped), else "". */
	private String cityId(Request req) {
		JsonObject city = store.find("cities", "city_id", req.get("city_id"));
		String name = req.get("city_name").replace("市", "");
		if (city == null && !name.isEmpty()) {
			city = store.find("cities", "city", name);
		}
		return Store.str(city, "city_id");
	}

	/** The logged-in (not anonymous) user of the request, or null. */
	private JsonObject user(Request req) {
		JsonObject user = req.get("uid").isEmpty() ? null : store.find("users", "uid", req.get("uid"));
		return user == null || Store.str(user, "anonymous").equals("1") ? null : user;
	}

	/** The posted position, else the user's last one, else null. */
	private double[] at(Request req) {
		double[] p = position(req.get("user_lat"), req.get("user_lng"));
		JsonObject user = req.get("uid").isEmpty() ? null : store.find("users", "uid", req.get("uid"));
		return p != null ? p : position(Store.str(user, "lat"), Store.str(user, "lng"));
	}

	private static double[] position(String lat, String lng) {
		try {
			double[] p = {Double.parseDouble(lat), Double.parseDouble(lng)};
			return p[0] == 0 || p[1] == 0 ? null : p;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private List<JsonObject> jobsIn(String cityId) {
		List<JsonObject> jobs = new ArrayList<>();
		for (JsonObject job : store.table("jobs")) {
			if (Store.str(job, "city_id").equals(cityId)) {
				jobs.add(job);
			}
		}
		return jobs;
	}

	/** A JobListItem: FindJobApi's job row plus the brand (company) name and logo and a photo. */
	private JsonObject row(JsonObject job, String uid, double[] at) {
		JsonObject row = FindJobApi.jobRow(store, job, uid, at);
		JsonObject shop = store.find("stores", "merchant_id", Store.str(job, "merchant_id"));
		JsonObject brand = store.find("brands", "brand_id", Store.str(shop, "brand_id"));
		row.addProperty("company_title", Store.str(brand, "title"));
		row.addProperty("small_logo", Store.str(brand, "logo"));
		row.addProperty("biglogo", Store.IMAGE_HOST + "/img/main/job/" + Store.str(job, "job_id") + ".jpg");
		return row;
	}

	/** One page (1-based pageId) of the rows, with pageInfo. */
	private static JsonObject page(List<JsonObject> rows, String pageId) {
		int p = Math.max(1, num(pageId));
		JsonArray list = new JsonArray();
		for (JsonObject r : rows.subList(Math.min(rows.size(), (p - 1) * PAGE), Math.min(rows.size(), p * PAGE))) {
			r.remove("meters");
			list.add(r);
		}
		JsonObject info = new JsonObject();
		info.addProperty("pageId", p);
		info.addProperty("pageCount", (rows.size() + PAGE - 1) / PAGE);
		info.addProperty("num", list.size());
		info.addProperty("total", rows.size());
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		reply.add("pageInfo", info);
		return reply;
	}

	/**
	 * JobListActivity posts city_id and city_name, user_lat/user_lng, industry_id, position_id,
	 * district_id, area_id, keyword ("0" or absent: any), order_type (1 newest, 2 nearest,
	 * 3 best paid) and pageId. resume_id is the uid's resume, which quick apply sends back.
	 */
	private Object jobList(Request req) {
		synchronized (store) {
			String uid = req.get("uid");
			double[] at = at(req);
			String keyword = req.get("keyword").trim();
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject job : jobsIn(cityId(req))) {
				JsonObject shop = store.find("stores", "merchant_id", Store.str(job, "merchant_id"));
				JsonObject brand = store.find("brands", "brand_id", Store.str(shop, "brand_id"));
				String text = Store.str(job, "title") + " " + Store.str(job, "description") + " "
						+ Store.str(shop, "title") + " " + Store.str(brand, "title");
				if ((!set(req.get("industry_id")) || req.get("industry_id").equals(Store.str(job, "industry_id")))
						&& (!set(req.get("position_id")) || req.get("position_id").equals(Store.str(job, "position_id")))
						&& (!set(req.get("district_id")) || req.get("district_id").equals(Store.str(shop, "district_id")))
						&& (!set(req.get("area_id")) || req.get("area_id").equals(Store.str(shop, "area_id")))
						&& (keyword.isEmpty() || text.contains(keyword))) {
					rows.add(row(job, uid, at));
				}
			}
			Comparator<JsonObject> newest = Comparator.comparing((JsonObject r) -> Store.str(r, "add_time"))
					.thenComparing(r -> num(Store.str(r, "job_id"))).reversed();
			switch (req.get("order_type")) {
			case "2":
				rows.sort(Comparator.comparingDouble((JsonObject r) -> r.get("meters").getAsDouble()).thenComparing(newest));
				break;
			case "3":
				rows.sort(Comparator.comparingInt((JsonObject r) -> -num(Store.str(r, "base_treatment_max"))).thenComparing(newest));
				break;
			default:
				rows.sort(newest);
			}
			JsonObject reply = page(rows, req.get("pageId"));
			reply.addProperty("resume_id", Store.str(uid.isEmpty() ? null : store.find("resumes", "uid", uid), "resume_id"));
			return reply;
		}
	}

	private static JsonObject positionItem(JsonObject p) {
		JsonObject item = new JsonObject();
		item.addProperty("industry_id", Store.str(p, "industry_id"));
		item.addProperty("position_id", Store.str(p, "position_id"));
		item.addProperty("position_title", Store.str(p, "title"));
		return item;
	}

	/**
	 * The position filter: "全部" (every position with jobs in the city), then one group per
	 * industry with its positions that have jobs there; with industry_id, that industry only.
	 */
	private Object positionList(Request req) {
		synchronized (store) {
			Set<String> open = new LinkedHashSet<>();
			for (JsonObject job : jobsIn(cityId(req))) {
				if (!set(req.get("industry_id")) || req.get("industry_id").equals(Store.str(job, "industry_id"))) {
					open.add(Store.str(job, "position_id"));
				}
			}
			JsonArray all = new JsonArray();
			Map<String, JsonArray> groups = new LinkedHashMap<>();
			for (JsonObject p : store.table("positions")) {
				if (open.contains(Store.str(p, "position_id"))) {
					all.add(positionItem(p));
					groups.computeIfAbsent(Store.str(p, "industry_id"), k -> new JsonArray()).add(positionItem(p));
				}
			}
			JsonArray list = new JsonArray();
			list.add(group("全部", all));
			for (JsonObject c : store.table("categories")) {
				JsonArray items = groups.get(Store.str(c, "industry_id"));
				if (items != null) {
					list.add(group(Store.str(c, "title"), items));
				}
			}
			JsonObject reply = ApiServer.ok();
			reply.add("list", list);
			return reply;
		}
	}

	private static JsonObject group(String title, JsonArray items) {
		JsonObject g = new JsonObject();
		g.addProperty("title", title);
		g.add("list", items);
		return g;
	}

	/**
	 * The district filter: "全城" (district_id 0), then each district of the city; each one's area
	 * list starts with "全部" (area_id 0), the whole district.
	 */
	private Object districtList(Request req) {
		synchronized (store) {
			String cityId = cityId(req);
			JsonArray list = new JsonArray();
			list.add(district(cityId, "0", "全城", new JsonArray()));
			for (JsonObject d : store.table("districts")) {
				if (Store.str(d, "city_id").equals(cityId)) {
					JsonArray areas = d.has("areaList") ? d.getAsJsonArray("areaList") : new JsonArray();
					list.add(district(cityId, Store.str(d, "district_id"), Store.str(d, "title"), areas));
				}
			}
			JsonObject reply = ApiServer.ok();
			reply.add("list", list);
			return reply;
		}
	}

	private static JsonObject district(String cityId, String districtId, String title, JsonArray areas) {
		JsonArray areaList = new JsonArray();
		areaList.add(area(cityId, districtId, "0", "全部"));
		for (int i = 0; i < areas.size(); i++) {
			JsonObject a = areas.get(i).getAsJsonObject();
			areaList.add(area(cityId, districtId, Store.str(a, "area_id"), Store.str(a, "title")));
		}
		JsonObject d = new JsonObject();
		d.addProperty("city_id", cityId);
		d.addProperty("district_id", districtId);
		d.addProperty("title", title);
		d.addProperty("is_show", "1");
		d.add("areaList", areaList);
		return d;
	}

	private static JsonObject area(String cityId, String districtId, String areaId, String title) {
		JsonObject a = new JsonObject();
		a.addProperty("area_id", areaId);
		a.addProperty("city_id", cityId);
		a.addProperty("district_id", districtId);
		a.addProperty("title", title);
		a.addProperty("is_show", "1");
		return a;
	}

	/** Adds the uid's application for the job, as from the resume; false if it is there already. */
	private boolean addApplication(String uid, JsonObject resume, JsonObject job, String fastfindId) {
		for (JsonObject a : store.table("applications")) {
			if (Store.str(a, "uid").equals(uid) && Store.str(a, "job_id").equals(Store.str(job, "job_id"))) {
				return false;
			}
		}
		JsonObject a = new JsonObject();
		a.addProperty("uid", uid);
		a.addProperty("resume_id", Store.str(resume, "resume_id"));
		a.addProperty("job_id", Store.str(job, "job_id"));
		a.addProperty("merchant_id", Store.str(job, "merchant_id"));
		a.addProperty("company_id", Store.str(job, "company_id"));
		a.addProperty("status", "1");
		a.addProperty("add_time", now());
		if (fastfindId != null) {
			a.addProperty("fastfind_id", fastfindId);
		}
		store.insert("applications", "apply_id", a);
		ApiServer.log("uid " + uid + " applied to job " + Store.str(job, "job_id"));
		return true;
	}

	/**
	 * Quick apply (job list and job detail) posts job_id, merchant_id, company_id, job_title,
	 * company_title and resume_id. success 3: the uid has no resume yet.
	 */
	private Object apply(Request req) {
		synchronized (store) {
			JsonObject user = user(req);
			if (user == null) {
				return fail(0, "请先登录");
			}
			String uid = Store.str(user, "uid");
			JsonObject resume = store.find("resumes", "uid", uid);
			if (resume == null) {
				return fail(3, "您的简历尚未完善");
			}
			JsonObject job = store.find("jobs", "job_id", req.get("job_id"));
			if (job == null) {
				return fail(0, "该职位已下线");
			}
			if (!addApplication(uid, resume, job, null)) {
				return fail(0, "您已经申请过该职位");
			}
			return ApiServer.ok();
		}
	}

	/** The most offered position names, then the brand names, by number of jobs: at most ten. */
	private Object keywords(Request req) {
		synchronized (store) {
			List<String> words = new ArrayList<>();
			words.addAll(byJobCount("positions", "position_id", "title"));
			words.addAll(byJobCount("brands", "brand_id", "title"));
			JsonArray list = new JsonArray();
			for (String w : new LinkedHashSet<>(words)) {
				if (list.size() < KEYWORDS) {
					JsonObject item = new JsonObject();
					item.addProperty("title", w);
					list.add(item);
				}
			}
			JsonObject reply = ApiServer.ok();
			reply.add("list", list);
			return reply;
		}
	}

	/** The titles of the table's rows that have jobs, most jobs first (brands through stores). */
	private List<String> byJobCount(String table, String idField, String titleField) {
		Map<String, Integer> count = new LinkedHashMap<>();
		for (JsonObject job : store.table("jobs")) {
			String id = Store.str(job, idField);
			if (id.isEmpty()) {
				id = Store.str(store.find("stores", "merchant_id", Store.str(job, "merchant_id")), idField);
			}
			count.merge(id, 1, Integer::sum);
		}
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : store.table(table)) {
			if (count.containsKey(Store.str(r, idField))) {
				rows.add(r);
			}
		}
		rows.sort(Comparator.comparingInt((JsonObject r) -> -count.get(Store.str(r, idField))));
		List<String> titles = new ArrayList<>();
		for (JsonObject r : rows) {
			titles.add(Store.str(r, titleField));
		}
		return titles;
	}

	/**
	 * One-key search posts city_id: position is each position with jobs in the city, welfare the
	 * benefits it can ask for.
	 */
	private Object recommend(Request req) {
		synchronized (store) {
			Set<String> open = new LinkedHashSet<>();
			for (JsonObject job : jobsIn(cityId(req))) {
				open.add(Store.str(job, "position_id"));
			}
			JsonArray positions = new JsonArray();
			for (JsonObject p : store.table("positions")) {
				if (open.contains(Store.str(p, "position_id"))) {
					JsonObject item = new JsonObject();
					item.addProperty("id", Store.str(p, "position_id"));
					item.addProperty("position_id", Store.str(p, "position_id"));
					item.addProperty("city_id", req.get("city_id"));
					item.addProperty("title", Store.str(p, "title"));
					item.addProperty("logo", Store.str(p, "photo"));
					item.addProperty("sort", String.valueOf(positions.size()));
					item.addProperty("is_check", 0);
					positions.add(item);
				}
			}
			JsonArray welfare = new JsonArray();
			for (String[] w : WELFARE) {
				JsonObject item = new JsonObject();
				item.addProperty("key", w[0]);
				item.addProperty("title", w[1]);
				item.addProperty("is_check", 0);
				welfare.add(item);
			}
			JsonObject data = new JsonObject();
			data.add("position", positions);
			data.add("welfare", welfare);
			JsonObject reply = ApiServer.ok();
			reply.add("list", data);
			return reply;
		}
	}

	/** A benefit is offered when its job field is set ("1", or a named insurance). */
	private static boolean offers(JsonObject job, String key) {
		String v = Store.str(job, key);
		return !v.isEmpty() && !v.equals("0");
	}

	/**
	 * One-key search posts city_id, district_id, position_id, welfare (keys joined by ",") and
	 * min_salary. It keeps the search (the table fastfinds) and answers with the open jobs that
	 * match and that the uid has not applied to, all ticked (is_apply 1). success 3: no resume.
	 */
	private Object fastGetWork(Request req) {
		synchronized (store) {
			JsonObject user = user(req);
			if (user == null) {
				return fail(0, "请先登录");
			}
			String uid = Store.str(user, "uid");
			JsonObject resume = store.find("resumes", "uid", uid);
			if (resume == null) {
				JsonObject reply = fail(3, "您的简历尚未完善");
				reply.addProperty("resume_id", 0);
				return reply;
			}
			JsonObject district = store.find("districts", "district_id", req.get("district_id"));
			JsonObject position = store.find("positions", "position_id", req.get("position_id"));
			if (district == null || position == null) {
				return fail(2, district == null ? "请选择工作地点" : "请选择求职行业");
			}
			List<String> welfare = new ArrayList<>();
			for (String w : req.get("welfare").split(",")) {
				if (!w.isEmpty()) {
					welfare.add(w);
				}
			}
			int minSalary = num(req.get("min_salary"));
			double[] at = at(req);
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject job : jobsIn(Store.str(district, "city_id"))) {
				JsonObject shop = store.find("stores", "merchant_id", Store.str(job, "merchant_id"));
				boolean match = Store.str(shop, "district_id").equals(Store.str(district, "district_id"))
						&& Store.str(job, "position_id").equals(Store.str(position, "position_id"))
						&& num(Store.str(job, "base_treatment_max")) >= minSalary;
				for (String w : welfare) {
					match &= offers(job, w);
				}
				JsonObject row = row(job, uid, at);
				if (match && row.get("is_apply").getAsInt() == 0) {
					row.addProperty("is_apply", 1);
					row.remove("meters");
					rows.add(row);
				}
			}
			List<String> labels = new ArrayList<>();
			for (String[] w : WELFARE) {
				if (welfare.contains(w[0])) {
					labels.add(w[1]);
				}
			}
			JsonObject search = new JsonObject();
			search.addProperty("uid", uid);
			search.addProperty("user_id", uid);
			search.addProperty("city_id", Store.str(district, "city_id"));
			search.addProperty("district_id", Store.str(district, "district_id"));
			search.addProperty("position_id", Store.str(position, "position_id"));
			search.addProperty("welfare", String.join(",", welfare));
			search.addProperty("min_salary", String.valueOf(minSalary));
			search.addProperty("title", Store.str(district, "title") + " " + Store.str(position, "title") + " "
					+ minSalary + "元以上" + (labels.isEmpty() ? "" : " " + String.join("、", labels)));
			search.addProperty("status", "1");
			search.addProperty("add_time", now());
			String id = store.insert("fastfinds", "fastfind_id", search);
			ApiServer.log("uid " + uid + " one-key search " + id + ": " + rows.size() + " jobs");
			JsonArray list = new JsonArray();
			rows.forEach(list::add);
			JsonObject reply = ApiServer.ok();
			reply.addProperty("fastfind_id", Integer.parseInt(id));
			reply.addProperty("resume_id", num(Store.str(resume, "resume_id")));
			reply.add("list", list);
			return reply;
		}
	}

	/**
	 * The one-key preview posts fastfind_id and job_ids ("jobId_merchantId;" for each ticked
	 * job): an application for each, kept with the search. list is the message shown.
	 */
	private Object batchApply(Request req) {
		synchronized (store) {
			JsonObject user = user(req);
			JsonObject search = store.find("fastfinds", "fastfind_id", req.get("fastfind_id"));
			if (user == null || search == null || !Store.str(search, "uid").equals(Store.str(user, "uid"))) {
				return fail(0, "该搜索不存在");
			}
			String uid = Store.str(user, "uid");
			JsonObject resume = store.find("resumes", "uid", uid);
			if (resume == null) {
				return fail(3, "您的简历尚未完善");
			}
			int sent = 0;
			for (String pair : req.get("job_ids").split(";")) {
				JsonObject job = store.find("jobs", "job_id", pair.split("_")[0]);
				if (!pair.isEmpty() && job != null && addApplication(uid, resume, job, req.get("fastfind_id"))) {
					sent++;
				}
			}
			if (sent == 0) {
				return fail(0, "请至少选择1个职位");
			}
			JsonObject reply = ApiServer.ok();
			reply.addProperty("list", "已为您投递" + sent + "个职位，请留意面试通知");
			return reply;
		}
	}

	/** The applications sent from one one-key search. */
	private List<JsonObject> applicationsOf(String fastfindId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject a : store.table("applications")) {
			if (Store.str(a, "fastfind_id").equals(fastfindId)) {
				rows.add(a);
			}
		}
		return rows;
	}

	/**
	 * HistoryActivity: the uid's one-key searches that sent applications, newest first; num is
	 * the interview notices received for their jobs.
	 */
	private Object history(Request req) {
		synchronized (store) {
			String uid = req.get("uid");
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject s : store.table("fastfinds")) {
				List<JsonObject> sent = applicationsOf(Store.str(s, "fastfind_id"));
				if (!Store.str(s, "uid").equals(uid) || sent.isEmpty()) {
					continue;
				}
				int notices = 0;
				for (JsonObject i : store.table("interviews")) {
					for (JsonObject a : sent) {
						notices += Store.str(i, "uid").equals(uid) && Store.str(i, "job_id").equals(Store.str(a, "job_id")) ? 1 : 0;
					}
				}
				JsonObject item = new JsonObject();
				for (String key : Arrays.asList("fastfind_id", "user_id", "title", "status", "add_time")) {
					item.addProperty(key, Store.str(s, key));
				}
				item.addProperty("num", String.valueOf(notices));
				rows.add(item);
			}
			rows.sort(Comparator.comparing((JsonObject r) -> num(Store.str(r, "fastfind_id"))).reversed());
			JsonArray list = new JsonArray();
			rows.forEach(list::add);
			JsonObject reply = ApiServer.ok();
			reply.add("list", list);
			return reply;
		}
	}

	/** ChanceListActivity posts fastfind_id and pageId: the jobs applied to from that search. */
	private Object batchJobs(Request req) {
		synchronized (store) {
			String uid = req.get("uid");
			double[] at = at(req);
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject a : applicationsOf(req.get("fastfind_id"))) {
				JsonObject job = store.find("jobs", "job_id", Store.str(a, "job_id"));
				if (Store.str(a, "uid").equals(uid) && job != null) {
					JsonObject row = row(job, uid, at);
					row.remove("is_apply");
					row.addProperty("merchant_title", MerchantApi.branch(store.find("stores", "merchant_id", Store.str(job, "merchant_id"))));
					row.addProperty("apply_status", Store.str(a, "status"));
					row.addProperty("apply_addtime", Store.str(a, "add_time"));
					row.addProperty("resume_id", Store.str(a, "resume_id"));
					rows.add(row);
				}
			}
			return page(rows, req.get("pageId"));
		}
	}
}

// Part of the stand-in for the app's back end (stubs/server): the job detail (User/getJobInfo)
// and the store photos that users send in (User/uploadMerchantPhotoAlbum), kept as rows of
// store_photos (merchant_id, url, status "1" shown or "0" waiting for review, uid of the sender).
// Applying from the detail is JobSearchApi's User/applyResumeV2.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class JobDetailApi {

	private static final int NEAR_JOBS = 3;
	private static final int PHOTOS = 3;

	private final Store store;

	JobDetailApi(Store store) {
		this.store = store;
		ApiServer.route("User/getJobInfo", this::jobInfo);
		ApiServer.route("User/uploadMerchantPhotoAlbum", this::uploadPhoto);
	}

	static JsonObject reply(int success, String error) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", success);
		reply.addProperty("error", error);
		return reply;
	}

	/** The logged-in (not anonymous) user of the request, or null. */
	static JsonObject user(Store store, Request req) {
		JsonObject user = req.get("uid").isEmpty() ? null : store.find("users", "uid", req.get("uid"));
		return user == null || Store.str(user, "anonymous").equals("1") ? null : user;
	}

	/** The row of the table whose uid and the given field match, or null. */
	static JsonObject ofUser(Store store, String table, String uid, String field, String value) {
		for (JsonObject r : store.table(table)) {
			if (!uid.isEmpty() && Store.str(r, "uid").equals(uid) && Store.str(r, field).equals(value)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * The detail pages post job_id and merchant_id. list is JobDetailData: the job with its store
	 * and brand, whether the uid collected (collect_id) or applied to it, the photos (the store's
	 * logo, then its reviewed photos), the number of the brand's stores in the city that offer the
	 * same position, and the evaluation counts. OtherJobList holds the store's other jobs,
	 * NearJobList the nearest jobs of other stores in the city. resume_id is the uid's resume,
	 * "0" for a logged-in user without one and empty when not logged in. A job whose status is
	 * "0" has been taken down: success 3.
	 */
	private Object jobInfo(Request req) {
		synchronized (store) {
			JsonObject job = store.find("jobs", "job_id", req.get("job_id"));
			if (job == null) {
				return reply(0, "该职位不存在");
			}
			if (Store.str(job, "status").equals("0")) {
				return reply(3, "招聘已下架");
			}
			String jobId = Store.str(job, "job_id");
			JsonObject shop = store.find("stores", "merchant_id", Store.str(job, "merchant_id"));
			JsonObject brand = store.find("brands", "brand_id", Store.str(shop, "brand_id"));
			JsonObject position = store.find("positions", "position_id", Store.str(job, "position_id"));
			JsonObject user = user(store, req);
			String uid = Store.str(user, "uid");

			JsonObject d = new JsonObject();
			for (String key : new String[] {"job_id", "company_id", "industry_id", "merchant_id", "position_id",
					"description", "base_treatment_min", "base_treatment_max", "base_treatment_type",
					"base_treatment_unit", "address", "add_time", "res_time", "head_count", "insurance", "gender",
					"age_min", "age_max", "education", "meals", "is_accommodation", "is_bonus"}) {
				d.addProperty(key, Store.str(job, key));
			}
			d.addProperty("job_title", Store.str(job, "title"));
			d.addProperty("title", Store.str(shop, "title"));
			d.addProperty("merchant_title", Store.str(shop, "title"));
			d.addProperty("company_title", Store.str(brand, "title"));
			d.addProperty("aword", Store.str(brand, "aword"));
			d.addProperty("company_mobile", Store.str(shop, "telephone"));
			d.addProperty("baidu_map", Store.str(shop, "baidu_map"));
			d.addProperty("require", require(job));
			d.addProperty("welfareBenefit", welfare(job));
			d.addProperty("responsibility_text", Store.str(job, "description"));
			d.addProperty("responsibility", "上班时间：" + Store.str(job, "res_time"));

			List<String> photos = new ArrayList<>();
			photos.add(Store.str(shop, "logo"));
			for (JsonObject p : store.table("store_photos")) {
				if (Store.str(p, "merchant_id").equals(Store.str(shop, "merchant_id")) && Store.str(p, "status").equals("1")
						&& photos.size() < PHOTOS) {
					photos.add(Store.str(p, "url"));
				}
			}
			for (int i = 0; i < photos.size(); i++) {
				d.addProperty("logo" + (i + 1), photos.get(i));
			}

			List<String> stores = new ArrayList<>();
			for (JsonObject other : store.table("jobs")) {
				JsonObject s = store.find("stores", "merchant_id", Store.str(other, "merchant_id"));
				if (Store.str(other, "position_id").equals(Store.str(job, "position_id"))
						&& Store.str(other, "city_id").equals(Store.str(job, "city_id"))
						&& Store.str(s, "brand_id").equals(Store.str(shop, "brand_id"))
						&& !stores.contains(Store.str(s, "merchant_id"))) {
					stores.add(Store.str(s, "merchant_id"));
				}
			}
			d.addProperty("merchantcount", String.valueOf(stores.size()));
			d.addProperty("merchantcount_title", Store.str(brand, "title") + "共" + stores.size() + "家门店在招"
					+ Store.str(position, "title"));

			JsonObject favourite = CollectApi.favourite(store, uid, "job", jobId);
			d.addProperty("is_collect", favourite == null ? 0 : 1);
			d.addProperty("collect_id", Store.str(favourite, "id"));
			d.addProperty("is_apply", ofUser(store, "applications", uid, "job_id", jobId) == null ? 0 : 1);

			int all = 0;
			int nice = 0;
			for (JsonObject c : store.table("job_comments")) {
				if (Store.str(c, "job_id").equals(jobId)) {
					all++;
					nice += Store.str(c, "general_score").compareTo("4") >= 0 ? 1 : 0;
				}
			}
			d.addProperty("commentAllCount", String.valueOf(all));
			d.addProperty("commentNiceCount", String.valueOf(nice));

			JsonObject share = new JsonObject();
			share.addProperty("title", Store.str(brand, "title") + "招聘" + Store.str(job, "title"));
			share.addProperty("url", "http://www.jobapp.example/Index/job/job_id/" + jobId);
			share.addProperty("content", Store.str(shop, "title") + "，" + Store.str(job, "base_treatment_type")
					+ Store.str(job, "base_treatment_min") + "-" + Store.str(job, "base_treatment_max")
					+ Store.str(job, "base_treatment_unit"));
			d.add("shareList", share);

			JsonObject reply = ApiServer.ok();
			reply.add("list", d);
			reply.addProperty("title1", "该门店其他职位");
			reply.addProperty("title2", "附近的工作");
			reply.add("OtherJobList", otherJobs(job, uid));
			reply.add("NearJobList", nearJobs(job, shop, uid));
			JsonObject resume = user == null ? null : store.find("resumes", "uid", uid);
			reply.addProperty("resume_id", user == null ? "" : resume == null ? "0" : Store.str(resume, "resume_id"));
			return reply;
		}
	}

	/** E.g. "性别不限，18-40岁，初中及以上学历". */
	private static String require(JsonObject job) {
		String gender = Store.str(job, "gender");
		return (gender.equals("1") ? "限男性" : gender.equals("2") ? "限女性" : "性别不限") + "，"
				+ Store.str(job, "age_min") + "-" + Store.str(job, "age_max") + "岁，"
				+ (Store.str(job, "education").equals("不限") ? "学历不限" : Store.str(job, "education") + "及以上学历");
	}

	/** E.g. "五险、包吃、有奖金". */
	private static String welfare(JsonObject job) {
		List<String> items = new ArrayList<>();
		if (!Store.str(job, "insurance").isEmpty()) {
			items.add(Store.str(job, "insurance"));
		}
		if (Store.str(job, "meals").equals("1")) {
			items.add("包吃");
		}
		if (Store.str(job, "is_accommodation").equals("1")) {
			items.add("包住");
		}
		if (Store.str(job, "is_bonus").equals("1")) {
			items.add("有奖金");
		}
		return String.join("、", items);
	}

	private JsonArray otherJobs(JsonObject job, String uid) {
		JsonArray list = new JsonArray();
		for (JsonObject other : store.table("jobs")) {
			if (Store.str(other, "merchant_id").equals(Store.str(job, "merchant_id"))
					&& !Store.str(other, "job_id").equals(Store.str(job, "job_id")) && !Store.str(other, "status").equals("0")) {
				JsonObject row = FindJobApi.jobRow(store, other, uid, null);
				row.remove("meters");
				list.add(row);
			}
		}
		return list;
	}

	/** Jobs of other stores in the city, nearest to this store first, with the distance from it. */
	private JsonArray nearJobs(JsonObject job, JsonObject shop, String uid) {
		String[] map = Store.str(shop, "baidu_map").split(",");
		double[] at = map.length == 2 ? new double[] {Double.parseDouble(map[0]), Double.parseDouble(map[1])} : null;
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject other : store.table("jobs")) {
			if (Store.str(other, "city_id").equals(Store.str(job, "city_id")) && !Store.str(other, "status").equals("0")
					&& !Store.str(other, "merchant_id").equals(Store.str(job, "merchant_id"))) {
				JsonObject row = FindJobApi.jobRow(store, other, uid, at);
				int same = 0;
				for (JsonObject j : store.table("jobs")) {
					same += Store.str(j, "city_id").equals(Store.str(job, "city_id"))
							&& Store.str(j, "position_id").equals(Store.str(other, "position_id")) ? 1 : 0;
				}
				row.addProperty("position_count", String.valueOf(same));
				row.addProperty("position_count_title", "附近共" + same + "个" + Store.str(other, "title") + "职位");
				rows.add(row);
			}
		}
		rows.sort(Comparator.comparingDouble(r -> r.get("meters").getAsDouble()));
		JsonArray list = new JsonArray();
		for (JsonObject r : rows.subList(0, Math.min(NEAR_JOBS, rows.size()))) {
			r.remove("meters");
			list.add(r);
		}
		return list;
	}

	/** A photo of the store (file part companyLogo, merchant_id): kept to be reviewed before it shows. */
	private Object uploadPhoto(Request req) {
		synchronized (store) {
			Request.Upload photo = req.files.get("companyLogo");
			if (store.find("stores", "merchant_id", req.get("merchant_id")) == null) {
				return reply(0, "门店不存在");
			}
			if (photo == null || photo.bytes.length == 0) {
				return reply(0, "请选择图片");
			}
			JsonObject row = new JsonObject();
			row.addProperty("merchant_id", req.get("merchant_id"));
			row.addProperty("url", store.saveImage("merchant", photo));
			row.addProperty("status", "0");
			row.addProperty("uid", req.get("uid"));
			store.table("store_photos").add(row);
			ApiServer.log("store photo for merchant " + req.get("merchant_id") + " waits for review");
			return ApiServer.ok();
		}
	}
}

// Part of the stand-in for the app's back end (stubs/server): the resume's basic information —
// creating and updating a user's resume, its photos, and the address lists (province, city,
// district, area) that the resume and job-intention screens pick from.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ResumeApi {

	/** Params that the app's shared request map carries but that are no resume fields. */
	private static final List<String> NOT_FIELDS = Arrays.asList("token", "uid", "resume_id", "type", "id", "is_list");

	private final Store store;

	ResumeApi(Store store) {
		this.store = store;
		ApiServer.route("User/updateResume", this::updateResume);
		ApiServer.route("User/addResumePhoto", this::addResumePhoto);
		ApiServer.route("User/getAddress", this::getAddress);
	}

	private static JsonObject fail(String error) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", 0);
		reply.addProperty("error", error);
		return reply;
	}

	/** The logged-in (not anonymous) user of the request, or null. */
	private JsonObject user(Request req) {
		JsonObject user = req.get("uid").isEmpty() ? null : store.find("users", "uid", req.get("uid"));
		return user == null || Store.str(user, "anonymous").equals("1") ? null : user;
	}

	/**
	 * The basic-information editors, the one-field editors (name, phone, self-introduction, ...)
	 * and the job intention post the fields they changed, with resume_id when they know it. The
	 * fields are kept on the user's resume (ResumeInfo's names), which is created on the first
	 * post; the reply's data is its resume_id.
	 */
	private Object updateResume(Request req) {
		synchronized (store) {
			JsonObject user = user(req);
			if (user == null) {
				return fail("请先登录");
			}
			String uid = Store.str(user, "uid");
			JsonObject resume = req.get("resume_id").isEmpty() ? store.find("resumes", "uid", uid)
					: store.find("resumes", "resume_id", req.get("resume_id"));
			if (resume != null && !Store.str(resume, "uid").equals(uid)) {
				return fail("简历不存在");
			}
			if (resume == null) {
				resume = new JsonObject();
				resume.addProperty("uid", uid);
				resume.addProperty("user_id", uid);
				resume.addProperty("title", "我的简历");
				resume.addProperty("status", "1");
				resume.addProperty("is_show", "1");
				resume.addProperty("add_time", LocalDate.now().toString());
				for (int i = 1; i <= 3; i++) {
					if (user.has("resume_logo_" + i)) {
						resume.add("logo_" + i, user.remove("resume_logo_" + i));
					}
				}
				store.insert("resumes", "resume_id", resume);
				ApiServer.log("resume " + Store.str(resume, "resume_id") + " created for uid " + uid);
			}
			for (Map.Entry<String, String> e : req.params.entrySet()) {
				if (!NOT_FIELDS.contains(e.getKey())) {
					String value = e.getValue();
					if (e.getKey().startsWith("logo_") && !value.isEmpty() && !value.startsWith("http")) {
						value = Store.IMAGE_HOST + "/img/main/resume/" + value;
					}
					resume.addProperty(e.getKey(), value);
				}
			}
			if (req.params.containsKey("birthday")) {
				resume.addProperty("age", IndexApi.age(req.get("birthday")));
			}
			JsonObject reply = ApiServer.ok();
			reply.addProperty("data", Store.str(resume, "resume_id"));
			return reply;
		}
	}

	/**
	 * The photo editors upload one picture as a file part named after its slot (logo1 for the
	 * head photo). It is kept under /img/main/resume/; the reply's data is its file name there. It
	 * becomes the resume's logo_N, or is kept for the resume that the user creates next.
	 */
	private Object addResumePhoto(Request req) {
		synchronized (store) {
			JsonObject user = user(req);
			if (user == null) {
				return fail("请先登录");
			}
			if (req.files.isEmpty()) {
				return fail("请选择照片");
			}
			Map.Entry<String, Request.Upload> part = req.files.entrySet().iterator().next();
			String url = store.saveImage("resume", part.getValue());
			String slot = part.getKey().replaceAll("\\D", "");
			String field = "logo_" + (slot.isEmpty() ? "1" : slot);
			JsonObject resume = store.find("resumes", "uid", Store.str(user, "uid"));
			if (resume != null) {
				resume.addProperty(field, url);
			} else {
				user.addProperty("resume_" + field, url);
			}
			JsonObject reply = ApiServer.ok();
			reply.addProperty("data", url.substring(url.lastIndexOf('/') + 1));
			return reply;
		}
	}

	/**
	 * Address lists (AddressItemBean): type province, then city with id = province_id, from the
	 * cities table; district with id = city_id and area with id = district_id, from the districts
	 * table.
	 */
	private Object getAddress(Request req) {
		String type = req.get("type");
		String id = req.get("id");
		JsonArray list = new JsonArray();
		synchronized (store) {
			if (type.equals("province")) {
				Map<String, String> provinces = new LinkedHashMap<>();
				for (JsonObject c : store.table("cities")) {
					provinces.putIfAbsent(Store.str(c, "province_id"), Store.str(c, "province"));
				}
				for (Map.Entry<String, String> p : provinces.entrySet()) {
					list.add(item("province_id", p.getKey(), p.getValue(), list.size()));
				}
			} else if (type.equals("city")) {
				for (JsonObject c : store.table("cities")) {
					if (Store.str(c, "province_id").equals(id)) {
						JsonObject item = item("city_id", Store.str(c, "city_id"), Store.str(c, "city"), list.size());
						item.addProperty("province_id", id);
						item.addProperty("is_hot", Store.str(c, "is_hot"));
						list.add(item);
					}
				}
			} else if (type.equals("district") || type.equals("area")) {
				for (JsonObject d : store.table("districts")) {
					if (type.equals("district") && Store.str(d, "city_id").equals(id)) {
						JsonObject item = item("district_id", Store.str(d, "district_id"), Store.str(d, "title"), list.size());
						item.addProperty("city_id", id);
						item.addProperty("is_list", d.has("areaList") ? "1" : "0");
						list.add(item);
					} else if (type.equals("area") && Store.str(d, "district_id").equals(id) && d.has("areaList")) {
						for (JsonElement a : d.getAsJsonArray("areaList")) {
							JsonObject area = a.getAsJsonObject();
							JsonObject item = item("area_id", Store.str(area, "area_id"), Store.str(area, "title"), list.size());
							item.addProperty("district_id", id);
							item.addProperty("city_id", Store.str(d, "city_id"));
							list.add(item);
						}
					}
				}
			} else {
				return fail("参数错误");
			}
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		return reply;
	}

	private static JsonObject item(String idField, String id, String title, int index) {
		JsonObject item = new JsonObject();
		item.addProperty(idField, id);
		item.addProperty("country_id", "1");
		item.addProperty("title", title);
		item.addProperty("is_show", "1");
		item.addProperty("order_index", String.valueOf(index));
		item.addProperty("status", "1");
		return item;
	}
}

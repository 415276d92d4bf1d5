// Part of the stand-in for the app's back end (stubs/server): the resume's preview and its
// sections — education and work experience entries (tables educations and work_experiences, rows
// tied to a resume by resume_id) and the life photos (table resume_photos). The resume itself is
// the resumes row that ResumeApi keeps.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ResumeSectionApi {

	private static final String[] EDUCATION_FIELDS = {"school_name", "title", "content", "in_school_date", "start_time", "end_time"};
	private static final String[] WORK_FIELDS = {"company_name", "title", "content", "treatment", "in_company_date", "start_time", "end_time"};

	private final Store store;

	ResumeSectionApi(Store store) {
		this.store = store;
		ApiServer.route("User/getResumePreviewInfoV2", this::preview);
		ApiServer.route("User/getEducationExperienceInfoList", req -> list(req, "educations"));
		ApiServer.route("User/updateEducationExperience", req -> update(req, "educations", "education_id", EDUCATION_FIELDS));
		ApiServer.route("User/delEducationExperience", req -> delete(req, "educations", "education_id"));
		ApiServer.route("User/getWorkExperienceInfoList", req -> list(req, "work_experiences"));
		ApiServer.route("User/updateWorkExperience", req -> update(req, "work_experiences", "work_id", WORK_FIELDS));
		ApiServer.route("User/delWorkExperience", req -> delete(req, "work_experiences", "work_id"));
		ApiServer.route("User/uploadUserResumePhoto", this::uploadPhotos);
		ApiServer.route("User/delUserResumePhoto", req -> delete(req, "resume_photos", "id"));
	}

	private static JsonObject fail(String error) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", 0);
		reply.addProperty("error", error);
		return reply;
	}

	/** The resume of the request's logged-in uid (the one named by resume_id, when sent), or null. */
	private JsonObject resume(Request req) {
		JsonObject user = req.get("uid").isEmpty() ? null : store.find("users", "uid", req.get("uid"));
		if (user == null || Store.str(user, "anonymous").equals("1")) {
			return null;
		}
		JsonObject resume = req.get("resume_id").isEmpty() ? store.find("resumes", "uid", req.get("uid"))
				: store.find("resumes", "resume_id", req.get("resume_id"));
		return resume != null && Store.str(resume, "uid").equals(req.get("uid")) ? resume : null;
	}

	/** The rows of the table that belong to the resume, in the order they were added. */
	private List<JsonObject> rows(String table, JsonObject resume) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : store.table(table)) {
			if (Store.str(r, "resume_id").equals(Store.str(resume, "resume_id"))) {
				rows.add(r);
			}
		}
		return rows;
	}

	private static JsonArray array(List<JsonObject> rows) {
		JsonArray list = new JsonArray();
		for (JsonObject r : rows) {
			list.add(r.deepCopy());
		}
		return list;
	}

	/** The non-empty parts joined with " | ". */
	private static String join(String... parts) {
		List<String> kept = new ArrayList<>();
		for (String p : parts) {
			if (!p.isEmpty()) {
				kept.add(p);
			}
		}
		return String.join(" | ", kept);
	}

	/**
	 * The preview (MyResumePreviewInfoResp): list.resumeInfo is the resume's fields plus its age,
	 * its life photos (photoList, left out when there are none), the one-line summaries baseInfo
	 * and expectedInfo; list.educationList and list.workList are its entries.
	 */
	private Object preview(Request req) {
		JsonObject data = new JsonObject();
		synchronized (store) {
			JsonObject resume = resume(req);
			if (resume == null) {
				return fail("您还没有创建简历");
			}
			JsonObject info = resume.deepCopy();
			if (!Store.str(resume, "birthday").isEmpty()) {
				info.addProperty("age", IndexApi.age(Store.str(resume, "birthday")));
			}
			String min = Store.str(resume, "work_experience_min");
			String max = Store.str(resume, "work_experience_max");
			String years = min.isEmpty() || (min.equals("0") && max.equals("0")) ? ""
					: max.equals("0") ? "10年以上工作经验" : min + "年工作经验";
			String present = Store.str(resume, "present_address");
			info.addProperty("baseInfo", join(Store.str(resume, "highest_degree"), years,
					present.isEmpty() ? "" : "现居" + present));
			String salary = Store.str(resume, "expected_treatment_max").isEmpty() ? ""
					: Store.str(resume, "expected_treatment_min") + "~" + Store.str(resume, "expected_treatment_max") + "元/月";
			String duty = Store.str(resume, "the_duty_time");
			info.addProperty("expectedInfo", join(Store.str(resume, "expected_job_position"), salary,
					join(Store.str(resume, "expected_job_place"), Store.str(resume, "expected_job_area")).replace(" | ", " "),
					duty.isEmpty() ? "" : duty + "到岗"));
			List<JsonObject> photos = rows("resume_photos", resume);
			if (!photos.isEmpty()) {
				JsonArray photoList = new JsonArray();
				for (JsonObject p : photos) {
					JsonObject item = new JsonObject();
					item.addProperty("id", Store.str(p, "id"));
					item.addProperty("content", Store.str(p, "content"));
					photoList.add(item);
				}
				info.add("photoList", photoList);
			}
			data.add("resumeInfo", info);
			data.add("educationList", array(rows("educations", resume)));
			data.add("workList", array(rows("work_experiences", resume)));
			data.addProperty("resumeAword", Store.str(resume, "aword"));
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", data);
		return reply;
	}

	/** The education or work entries of the resume (EducationListResp, WorkExperienceListResp). */
	private Object list(Request req, String table) {
		synchronized (store) {
			JsonObject resume = resume(req);
			if (resume == null) {
				return fail("简历不存在");
			}
			JsonObject reply = ApiServer.ok();
			reply.add("list", array(rows(table, resume)));
			return reply;
		}
	}

	/**
	 * The detail screens post the entry's fields, with its id when they edit one: that entry (of
	 * the user's own resume) is changed, else a new one is added to the resume of resume_id or
	 * the user's resume.
	 */
	private Object update(Request req, String table, String idField, String[] fields) {
		if (req.get(fields[0]).isEmpty()) {
			return fail(fields[0].equals("school_name") ? "请输入学校名字" : "请输入企业名字");
		}
		synchronized (store) {
			JsonObject row;
			JsonObject resume;
			if (!req.get(idField).isEmpty()) {
				row = store.find(table, idField, req.get(idField));
				resume = row == null ? null : store.find("resumes", "resume_id", Store.str(row, "resume_id"));
				if (resume == null || resume(req) == null || !Store.str(resume, "uid").equals(req.get("uid"))) {
					return fail("该条记录不存在");
				}
			} else {
				resume = resume(req);
				if (resume == null) {
					return fail("请先创建简历");
				}
				row = new JsonObject();
				row.addProperty("resume_id", Store.str(resume, "resume_id"));
				row.addProperty("user_id", Store.str(resume, "uid"));
				row.addProperty("status", "1");
				row.addProperty("is_show", "1");
				row.addProperty("add_time", LocalDate.now().toString());
				store.insert(table, idField, row);
			}
			for (String f : fields) {
				row.addProperty(f, req.get(f));
			}
			ApiServer.log(table + " " + Store.str(row, idField) + " of resume " + Store.str(resume, "resume_id") + " saved");
		}
		return ApiServer.ok();
	}

	/** Deletes the entry of this id when it belongs to a resume of the request's uid. */
	private Object delete(Request req, String table, String idField) {
		synchronized (store) {
			JsonObject row = req.get(idField).isEmpty() ? null : store.find(table, idField, req.get(idField));
			JsonObject resume = row == null ? null : store.find("resumes", "resume_id", Store.str(row, "resume_id"));
			if (resume == null || !Store.str(resume, "uid").equals(req.get("uid"))) {
				return fail("删除失败，该条记录不存在");
			}
			store.table(table).remove(row);
			ApiServer.log(table + " " + req.get(idField) + " deleted");
		}
		return ApiServer.ok();
	}

	/** The album posts the chosen pictures as file parts named 0, 1, ...: each becomes a life photo. */
	private Object uploadPhotos(Request req) {
		synchronized (store) {
			JsonObject resume = resume(req);
			if (resume == null) {
				return fail("请先创建简历");
			}
			if (req.files.isEmpty()) {
				return fail("请选择照片");
			}
			for (Map.Entry<String, Request.Upload> part : req.files.entrySet()) {
				JsonObject photo = new JsonObject();
				photo.addProperty("resume_id", Store.str(resume, "resume_id"));
				photo.addProperty("content", store.saveImage("resume", part.getValue()));
				store.insert("resume_photos", "id", photo);
			}
		}
		return ApiServer.ok();
	}
}

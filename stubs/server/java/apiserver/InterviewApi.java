// Part of the stand-in for the app's back end (stubs/server): a user's interview notices and sent
// applications, confirming or giving up an interview, the message list, and the "waiting for work"
// settings (User/getUserInterviewList, getUserApplyResumeList, getUserInterviewInfo,
// getUserInterviewNote, setInterviewStatusV2, getUserMessage, delUserMessage, getWaittingWork,
// UpdateCharmResume).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class InterviewApi {

	private static final int PAGE = 10;

	private final Store store;

	InterviewApi(Store store) {
		this.store = store;
		ApiServer.route("User/getUserInterviewList", this::interviewList);
		ApiServer.route("User/getUserApplyResumeList", this::applyList);
		ApiServer.route("User/getUserInterviewInfo", this::interviewInfo);
		ApiServer.route("User/getUserInterviewNote", this::interviewNotes);
		ApiServer.route("User/setInterviewStatusV2", this::setInterviewStatus);
		ApiServer.route("User/getUserMessage", this::messageList);
		ApiServer.route("User/delUserMessage", this::deleteMessage);
		ApiServer.route("User/getWaittingWork", this::waitWork);
		ApiServer.route("User/UpdateCharmResume", this::updateWaitWork);
	}

	/** A reply with success 0 and the message the app shows. */
	private static JsonObject fail(String error) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", 0);
		reply.addProperty("error", error);
		return reply;
	}

	/** The rows of the table that belong to the uid, newest (add_time) first. */
	private List<JsonObject> rowsOf(String table, String uid) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : store.table(table)) {
			if (!uid.isEmpty() && Store.str(r, "uid").equals(uid)) {
				rows.add(r);
			}
		}
		rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "add_time")).reversed());
		return rows;
	}

	/** One page (1-based, PAGE rows) of the rows as list, with pageInfo. */
	private static JsonObject page(List<JsonObject> rows, String pageId) {
		int p = pageId.matches("\\d+") ? Math.max(1, Integer.parseInt(pageId)) : 1;
		JsonArray list = new JsonArray();
		for (JsonObject r : rows.subList(Math.min(rows.size(), (p - 1) * PAGE), Math.min(rows.size(), p * PAGE))) {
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

	/** "lat", "lng" as numbers, or null without a fix. */
	private static double[] at(Request req) {
		try {
			double[] p = {Double.parseDouble(req.get("user_lat")), Double.parseDouble(req.get("user_lng"))};
			return p[0] == 0 || p[1] == 0 ? null : p;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * The JobListItem of a job for an interview or application row: the job's fields, its store as
	 * company_title, and resume_id (never null: the lists take a row without one for their
	 * load-more row).
	 */
	private JsonObject jobItem(JsonObject row, String uid, double[] at) {
		JsonObject job = store.find("jobs", "job_id", Store.str(row, "job_id"));
		JsonObject item = job == null ? new JsonObject() : FindJobApi.jobRow(store, job, uid, at);
		item.remove("meters");
		item.addProperty("company_title", Store.str(item, "merchant_title"));
		item.addProperty("first_salary", Store.str(job, "base_treatment_min"));
		String resume = Store.str(row, "resume_id");
		item.addProperty("resume_id", resume.isEmpty() ? Store.str(store.find("resumes", "uid", uid), "resume_id") : resume);
		return item;
	}

	/** The interview as the app's JobListItem; apply_status is the tag the notices list shows. */
	private JsonObject interviewItem(JsonObject interview, String uid, double[] at) {
		JsonObject item = jobItem(interview, uid, at);
		for (String key : new String[] {"interview_id", "status", "interview_time", "contact", "phone_number", "route",
				"button_title", "is_click", "is_new", "rewards_type", "add_time"}) {
			item.addProperty(key, Store.str(interview, key));
		}
		if (!Store.str(interview, "address").isEmpty()) {
			item.addProperty("address", Store.str(interview, "address"));
		}
		String status = Store.str(interview, "status");
		item.addProperty("apply_status", status.equals("2") || status.equals("5") ? "2"
				: status.equals("3") || status.equals("4") ? status : "0");
		return item;
	}

	/** SubscribeView posts pageId, user_lat and user_lng: the uid's interview notices. */
	private Object interviewList(Request req) {
		String uid = req.get("uid");
		synchronized (store) {
			List<JsonObject> items = new ArrayList<>();
			for (JsonObject interview : rowsOf("interviews", uid)) {
				items.add(interviewItem(interview, uid, at(req)));
			}
			return page(items, req.get("pageId"));
		}
	}

	/** SendView posts pageId, user_lat and user_lng: the jobs the uid applied to. */
	private Object applyList(Request req) {
		String uid = req.get("uid");
		synchronized (store) {
			List<JsonObject> items = new ArrayList<>();
			for (JsonObject a : rowsOf("applications", uid)) {
				JsonObject item = jobItem(a, uid, at(req));
				item.addProperty("apply_id", Store.str(a, "apply_id"));
				item.addProperty("add_time", Store.str(a, "add_time"));
				item.addProperty("status", Store.str(a, "status").isEmpty() ? "0" : Store.str(a, "status"));
				items.add(item);
			}
			return page(items, req.get("pageId"));
		}
	}

	/** SubscribeDetailActivity posts interview_id: list is that interview of the uid, or absent. */
	private Object interviewInfo(Request req) {
		String uid = req.get("uid");
		JsonObject reply = ApiServer.ok();
		synchronized (store) {
			JsonObject interview = store.find("interviews", "interview_id", req.get("interview_id"));
			if (interview != null && Store.str(interview, "uid").equals(uid)) {
				reply.add("list", interviewItem(interview, uid, at(req)));
			}
		}
		return reply;
	}

	/** The reasons a user can give for giving up an interview. */
	private Object interviewNotes(Request req) {
		JsonArray list = new JsonArray();
		synchronized (store) {
			for (JsonObject note : store.table("interview_notes")) {
				list.add(note);
			}
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		return reply;
	}

	/**
	 * status 2 confirms a notice that is not answered yet (0 or 1); status 4 gives it up, before or
	 * after confirming, with the note_id of one of the reasons.
	 */
	private Object setInterviewStatus(Request req) {
		String status = req.get("status");
		synchronized (store) {
			JsonObject interview = store.find("interviews", "interview_id", req.get("interview_id"));
			if (interview == null || !Store.str(interview, "uid").equals(req.get("uid"))) {
				return fail("面试通知不存在");
			}
			String now = Store.str(interview, "status");
			if (status.equals("2") && (now.equals("0") || now.equals("1"))) {
				interview.addProperty("status", "2");
			} else if (status.equals("4") && Arrays.asList("0", "1", "2").contains(now)) {
				if (store.find("interview_notes", "id", req.get("note_id")) == null) {
					return fail("请选择放弃原因");
				}
				interview.addProperty("status", "4");
				interview.addProperty("note_id", req.get("note_id"));
			} else {
				return fail("该面试已处理，不能再更改");
			}
			ApiServer.log("interview " + req.get("interview_id") + " status " + now + " -> " + status);
		}
		return ApiServer.ok();
	}

	/** MessageListActtivity posts page_id: the uid's messages; those sent are read from then on. */
	private Object messageList(Request req) {
		synchronized (store) {
			List<JsonObject> items = new ArrayList<>();
			List<JsonObject> rows = rowsOf("messages", req.get("uid"));
			for (JsonObject m : rows) {
				items.add(m.deepCopy());
			}
			JsonObject reply = page(items, req.get("page_id"));
			for (JsonObject m : rows) {
				m.addProperty("is_read", "1");
			}
			return reply;
		}
	}

	/** Deletes the uid's message with this id. */
	private Object deleteMessage(Request req) {
		synchronized (store) {
			for (JsonObject m : rowsOf("messages", req.get("uid"))) {
				if (Store.str(m, "id").equals(req.get("id"))) {
					store.table("messages").remove(m);
					ApiServer.log("message " + req.get("id") + " deleted");
					return ApiServer.ok();
				}
			}
		}
		return fail("消息不存在");
	}

	/** The uid's row of the "waiting for work" settings, or null for an anonymous or unknown uid. */
	private JsonObject waitWorkRow(String uid) {
		JsonObject user = uid.isEmpty() ? null : store.find("users", "uid", uid);
		if (user == null || Store.str(user, "anonymous").equals("1")) {
			return null;
		}
		JsonObject row = store.find("wait_work", "uid", uid);
		if (row == null) {
			row = new JsonObject();
			row.addProperty("uid", uid);
			row.addProperty("is_waitting", "0");
			store.table("wait_work").add(row);
		}
		return row;
	}

	/**
	 * WaitWorkActivity: the saved choices, and every position with is_check 1 for the chosen ones
	 * (work_experience_index holds their ids).
	 */
	private Object waitWork(Request req) {
		JsonObject info = new JsonObject();
		synchronized (store) {
			JsonObject row = waitWorkRow(req.get("uid"));
			if (row == null) {
				return fail("请先登录");
			}
			for (String key : new String[] {"current_state", "working_mode", "expected_treatment_min",
					"expected_treatment_max", "the_duty_time", "is_waitting"}) {
				info.addProperty(key, Store.str(row, key));
			}
			List<String> chosen = Arrays.asList(Store.str(row, "work_experience_index").split(","));
			JsonArray positions = new JsonArray();
			for (JsonObject p : store.table("positions")) {
				JsonObject item = new JsonObject();
				item.addProperty("position_id", Store.str(p, "position_id"));
				item.addProperty("title", Store.str(p, "title"));
				item.addProperty("is_check", chosen.contains(Store.str(p, "position_id")) ? 1 : 0);
				positions.add(item);
			}
			info.add("positionList", positions);
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", info);
		return reply;
	}

	/** Saves the posted choices; a choice that is not posted stays as it was. */
	private Object updateWaitWork(Request req) {
		synchronized (store) {
			JsonObject row = waitWorkRow(req.get("uid"));
			if (row == null) {
				return fail("请先登录");
			}
			for (String key : new String[] {"current_state", "working_mode", "expected_treatment_min",
					"expected_treatment_max", "the_duty_time", "is_waitting", "work_experience_index"}) {
				if (!req.get(key).isEmpty()) {
					row.addProperty(key, req.get(key));
				}
			}
			ApiServer.log("waiting for work of uid " + req.get("uid") + ": " + row);
		}
		return ApiServer.ok();
	}
}

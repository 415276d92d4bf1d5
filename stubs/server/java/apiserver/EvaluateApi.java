// Part of the stand-in for the app's back end (stubs/server): evaluations of jobs. Writing one
// (User/addJobComment, with up to four photos) and the paged lists of a job's or a store's
// evaluations with their average score (User/getJobCommentList), over the job_comments table.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class EvaluateApi {

	private static final String[] SCORES = {"general_score", "working_environment_score", "fringe_benefits_score",
			"pay_on_time_score"};

	/** Newest first: by add_time, then by comment_id. */
	static final Comparator<JsonObject> NEWEST = Comparator
			.comparing((JsonObject c) -> Store.str(c, "add_time"))
			.thenComparingLong(c -> Long.parseLong(Store.str(c, "comment_id"))).reversed();

	private final Store store;

	EvaluateApi(Store store) {
		this.store = store;
		ApiServer.route("User/addJobComment", this::addComment);
		ApiServer.route("User/getJobCommentList", this::commentList);
	}

	private static int score(JsonObject c, String field) {
		try {
			return Integer.parseInt(Store.str(c, field));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The mean general score of the comments. */
	static float average(List<JsonObject> comments) {
		float sum = 0;
		for (JsonObject c : comments) {
			sum += score(c, "general_score");
		}
		return comments.isEmpty() ? 0 : sum / comments.size();
	}

	/** An EvaluateListItem: the comment with its author, job title and photos. */
	static JsonObject item(Store store, JsonObject c) {
		JsonObject item = new JsonObject();
		for (String key : new String[] {"comment_id", "job_id", "content", "add_time", "is_anonymous", "general_score",
				"working_environment_score", "fringe_benefits_score", "pay_on_time_score"}) {
			item.addProperty(key, Store.str(c, key));
		}
		JsonObject user = Store.str(c, "uid").isEmpty() ? null : store.find("users", "uid", Store.str(c, "uid"));
		String name = user == null ? Store.str(c, "user_name") : Store.str(user, "true_name");
		item.addProperty("user_id", Store.str(c, "uid").isEmpty() ? "c" + Store.str(c, "comment_id") : Store.str(c, "uid"));
		item.addProperty("user_name", name);
		item.addProperty("true_name", name);
		item.addProperty("logo", user == null ? Store.str(c, "logo") : Store.str(user, "logo"));
		item.addProperty("job_title", Store.str(store.find("jobs", "job_id", Store.str(c, "job_id")), "title"));
		JsonArray photos = new JsonArray();
		int n = 0;
		for (JsonElement url : c.has("photos") ? c.getAsJsonArray("photos") : new JsonArray()) {
			JsonObject photo = new JsonObject();
			photo.addProperty("photo_id", Store.str(c, "comment_id") + "_" + (++n));
			photo.addProperty("comment_id", Store.str(c, "comment_id"));
			photo.addProperty("logo", url.getAsString());
			photo.addProperty("big_logo", url.getAsString());
			photos.add(photo);
		}
		item.add("photoList", photos);
		return item;
	}

	/**
	 * EvaluateActivity posts job_id, content, the four scores (0 for a row not rated) and the
	 * picked photos as file parts named by their index. The uid must be logged in, the text must
	 * not be empty and the overall score must be rated.
	 */
	private Object addComment(Request req) {
		synchronized (store) {
			JsonObject user = req.get("uid").isEmpty() ? null : store.find("users", "uid", req.get("uid"));
			if (user == null || Store.str(user, "anonymous").equals("1")) {
				return MerchantApi.fail("请先登录");
			}
			if (store.find("jobs", "job_id", req.get("job_id")) == null) {
				return MerchantApi.fail("该职位已下架");
			}
			if (req.get("content").trim().isEmpty()) {
				return MerchantApi.fail("评论内容不能为空");
			}
			JsonObject row = new JsonObject();
			for (String key : SCORES) {
				int s = 0;
				try {
					s = Integer.parseInt(req.get(key));
				} catch (NumberFormatException e) {
					s = 0;
				}
				if (key.equals("general_score") && (s < 1 || s > 5)) {
					return MerchantApi.fail("请给职位打个综合评分");
				}
				row.addProperty(key, String.valueOf(Math.max(0, Math.min(5, s))));
			}
			row.addProperty("job_id", req.get("job_id"));
			row.addProperty("uid", req.get("uid"));
			row.addProperty("content", req.get("content").trim());
			row.addProperty("is_anonymous", "0");
			row.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
			JsonArray photos = new JsonArray();
			for (Map.Entry<String, Request.Upload> e : new TreeMap<>(req.files).entrySet()) {
				if (photos.size() < 4) {
					photos.add(store.saveImage("comment", e.getValue()));
				}
			}
			row.add("photos", photos);
			String id = store.insert("job_comments", "comment_id", row);
			ApiServer.log("comment " + id + " on job " + req.get("job_id") + " by uid " + req.get("uid")
					+ " with " + photos.size() + " photos");
		}
		return ApiServer.ok();
	}

	/**
	 * EvaluateListActivity posts job_id, EvaluateListFromMerchantActivity merchant_id, both with
	 * pageId: the evaluations newest first, ten a page, and average, the mean overall score of all
	 * of them. Without any the reply is not a success, on which the screens show their empty page.
	 */
	private Object commentList(Request req) {
		JsonObject reply = ApiServer.ok();
		synchronized (store) {
			List<JsonObject> found = new ArrayList<>();
			for (JsonObject c : store.table("job_comments")) {
				JsonObject job = store.find("jobs", "job_id", Store.str(c, "job_id"));
				if (req.get("merchant_id").isEmpty() ? Store.str(c, "job_id").equals(req.get("job_id"))
						: Store.str(job, "merchant_id").equals(req.get("merchant_id"))) {
					found.add(c);
				}
			}
			if (found.isEmpty()) {
				return MerchantApi.fail("暂无评价");
			}
			found.sort(NEWEST);
			List<JsonObject> items = new ArrayList<>();
			for (JsonObject c : found) {
				items.add(item(store, c));
			}
			MerchantApi.paged(reply, items, MerchantApi.pageId(req));
			reply.addProperty("average", average(found));
		}
		return reply;
	}
}

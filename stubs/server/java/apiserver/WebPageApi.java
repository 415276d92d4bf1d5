// Part of the stand-in for the app's back end (stubs/server): the web pages that the app's WebView
// screens open (the articles of the web_pages table, a topic's special page) and the promotion
// that UrlJobFragmentActivity shows: its details (User/getActivityDetails), its pages, and the
// résumés sent to it (User/applyActivity, kept in the activity_applications table).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class WebPageApi {

	private static final String SITE = "http://www.jobapp.example";

	private final Store store;

	WebPageApi(Store store) {
		this.store = store;
		synchronized (store) {
			for (JsonObject page : store.table("web_pages")) {
				String[] segs = URI.create(Store.str(page, "url")).getPath().split("/");
				ApiServer.route(segs[segs.length - 2] + "/" + segs[segs.length - 1],
						req -> new ApiServer.Page(html(Store.str(page, "title"), paragraphs(Store.str(page, "content")))));
			}
		}
		ApiServer.route("Topic/detail", this::topicPage);
		ApiServer.route("User/getActivityDetails", this::details);
		ApiServer.route("User/applyActivity", this::apply);
		ApiServer.route("Activity/detail", this::activityPage);
		ApiServer.route("Activity/done", this::donePage);
	}

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
				+ "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title
				+ "</h3>" + body + "</body></html>";
	}

	private static String paragraphs(String text) {
		StringBuilder body = new StringBuilder();
		for (String para : text.split("\n")) {
			body.append("<p>").append(para).append("</p>");
		}
		return body.toString();
	}

	/** TopicUrlFragmentActivity: the topic's web_url plus /user_id/N shows the topic with its pictures. */
	private Object topicPage(Request req) {
		synchronized (store) {
			JsonObject topic = store.find("topics", "topic_id", req.get("topic_id"));
			if (topic == null) {
				return new ApiServer.Page(html("专题", "<p>该专题不存在</p>"));
			}
			StringBuilder body = new StringBuilder("<p>" + Store.str(topic, "user_name") + " · "
					+ Store.str(topic, "add_time") + " · 浏览 " + Store.str(topic, "count_view") + "</p>");
			body.append(paragraphs(Store.str(topic, "content")));
			if (topic.has("photos")) {
				for (JsonElement photo : topic.getAsJsonArray("photos")) {
					body.append("<img src=\"").append(Store.str(photo.getAsJsonObject(), "url")).append("\">");
				}
			}
			return new ApiServer.Page(html(Store.str(topic, "title"), body.toString()));
		}
	}

	/** The promotion on now: the last row of the activities table whose status is "1", or null. */
	private JsonObject current() {
		JsonObject found = null;
		for (JsonObject a : store.table("activities")) {
			if (Store.str(a, "status").equals("1")) {
				found = a;
			}
		}
		return found;
	}

	/** The application of the uid to the activity, or null. */
	private JsonObject application(String uid, JsonObject activity) {
		for (JsonObject r : store.table("activity_applications")) {
			if (!uid.isEmpty() && Store.str(r, "uid").equals(uid)
					&& Store.str(r, "activity_id").equals(Store.str(activity, "activity_id"))) {
				return r;
			}
		}
		return null;
	}

	private static JsonObject fail(int success, String error) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", success);
		reply.addProperty("error", error);
		return reply;
	}

	/**
	 * UrlJobResp: the page of the promotion (web_url) and of its success (success_url), what a
	 * share sends, and whether the uid applied already (is_apply "1", with the résumé sent).
	 */
	private Object details(Request req) {
		synchronized (store) {
			JsonObject activity = current();
			if (activity == null) {
				return fail(0, "活动已结束");
			}
			String id = Store.str(activity, "activity_id");
			JsonObject applied = application(req.get("uid"), activity);
			JsonObject reply = ApiServer.ok();
			reply.addProperty("web_url", SITE + "/Activity/detail/activity_id/" + id);
			reply.addProperty("success_url", SITE + "/Activity/done/activity_id/" + id);
			reply.addProperty("share_title", Store.str(activity, "title"));
			reply.addProperty("share_content", Store.str(activity, "description"));
			reply.addProperty("share_url", SITE + "/Activity/detail/activity_id/" + id);
			reply.addProperty("share_image_url", Store.str(activity, "image"));
			reply.addProperty("is_apply", applied == null ? "0" : "1");
			reply.addProperty("resume_id", Store.str(applied, "resume_id"));
			return reply;
		}
	}

	/**
	 * The app posts the position picked on the page (type) and user_id. A logged-in user with a
	 * résumé is kept in activity_applications; without a résumé the reply is success 3, which the
	 * app answers by offering to fill one in.
	 */
	private Object apply(Request req) {
		synchronized (store) {
			JsonObject user = JobDetailApi.user(store, req);
			JsonObject activity = current();
			if (user == null) {
				return fail(0, "请先登录");
			}
			if (activity == null) {
				return fail(0, "活动已结束");
			}
			JsonObject position = position(activity, req.get("type"));
			if (position == null) {
				return fail(0, "请选择职位");
			}
			String uid = Store.str(user, "uid");
			JsonObject resume = store.find("resumes", "uid", uid);
			if (resume == null) {
				return fail(3, "请先完善简历");
			}
			if (application(uid, activity) != null) {
				return fail(0, "你已投递过该活动");
			}
			JsonObject row = new JsonObject();
			row.addProperty("uid", uid);
			row.addProperty("activity_id", Store.str(activity, "activity_id"));
			row.addProperty("type", req.get("type"));
			row.addProperty("title", Store.str(position, "title"));
			row.addProperty("resume_id", Store.str(resume, "resume_id"));
			row.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
			String id = store.insert("activity_applications", "id", row);
			ApiServer.log("activity application " + id + ": uid " + uid + " for " + Store.str(position, "title"));
			JsonObject reply = ApiServer.ok();
			reply.addProperty("web_url", SITE + "/Activity/done/activity_id/" + Store.str(activity, "activity_id"));
			return reply;
		}
	}

	private static JsonObject position(JsonObject activity, String type) {
		for (JsonElement p : activity.getAsJsonArray("positions")) {
			if (!type.isEmpty() && Store.str(p.getAsJsonObject(), "type").equals(type)) {
				return p.getAsJsonObject();
			}
		}
		return null;
	}

	/** The promotion's page: its text and one link per position, which the app reads as the pick. */
	private Object activityPage(Request req) {
		synchronized (store) {
			JsonObject activity = store.find("activities", "activity_id", req.get("activity_id"));
			if (activity == null) {
				return new ApiServer.Page(html("活动", "<p>活动已结束</p>"));
			}
			StringBuilder body = new StringBuilder(paragraphs(Store.str(activity, "content")));
			body.append("<p>选择你想做的职位，再点“投递简历”：</p><ul>");
			for (JsonElement p : activity.getAsJsonArray("positions")) {
				JsonObject position = p.getAsJsonObject();
				body.append("<li><a href=\"").append(SITE).append("/Activity/detail/activity_id/")
						.append(Store.str(activity, "activity_id")).append("?position=")
						.append(Store.str(position, "type")).append("\">").append(Store.str(position, "title"))
						.append("</a></li>");
			}
			return new ApiServer.Page(html(Store.str(activity, "title"), body.append("</ul>").toString()));
		}
	}

	/** The page after sending: the position the user_id applied for, and a link back to the app's home. */
	private Object donePage(Request req) {
		synchronized (store) {
			JsonObject activity = store.find("activities", "activity_id", req.get("activity_id"));
			JsonObject applied = activity == null ? null : application(req.get("user_id"), activity);
			String text = applied == null ? "<p>还没有投递记录</p>"
					: "<p>你已投递：" + Store.str(applied, "title") + "（" + Store.str(applied, "add_time")
							+ "），门店会尽快与你联系。</p>";
			return new ApiServer.Page(html("投递成功", text + "<p><a href=\"" + SITE + "/gotomain\">返回首页</a></p>"));
		}
	}
}

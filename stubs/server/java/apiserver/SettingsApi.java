// Part of the stand-in for the app's back end (stubs/server): the settings screens' paths. Feedback
// (User/addFeedback) is kept in the feedback table; the about-us links (User/getAboutUsList) and
// their pages (introduction, user agreement, privacy policy) come from the about_pages table; and
// the download of each release in the versions table is served at its url.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class SettingsApi {

	private final Store store;

	SettingsApi(Store store) {
		this.store = store;
		ApiServer.route("User/addFeedback", this::addFeedback);
		ApiServer.route("User/getAboutUsList", this::aboutUsList);
		synchronized (store) {
			for (JsonObject page : store.table("about_pages")) {
				ApiServer.route(tail(Store.str(page, "url")), req -> new ApiServer.Page(
						html(Store.str(page, "title"), Store.str(page, "content"))));
			}
			for (JsonObject release : store.table("versions")) {
				ApiServer.route(tail(Store.str(release, "url")), req -> pack(Store.str(release, "url"),
						release.get("size").getAsLong()));
			}
		}
	}

	/** The last two segments of a URL's path, as ApiServer routes them (e.g. "Index/introduction"). */
	static String tail(String url) {
		String[] segs = URI.create(url).getPath().split("/");
		return segs[segs.length - 2] + "/" + segs[segs.length - 1];
	}

	/**
	 * A package file of the given length in bytes. There is no real build to hand out, so its
	 * content is a text naming what it stands for, repeated to that length.
	 */
	static ApiServer.Page pack(String url, long size) {
		String line = "stand-in package " + url + "\n";
		StringBuilder sb = new StringBuilder((int) size);
		while (sb.length() < size) {
			sb.append(line, 0, (int) Math.min(line.length(), size - sb.length()));
		}
		return new ApiServer.Page(sb.toString());
	}

	private static String html(String title, String content) {
		StringBuilder body = new StringBuilder();
		for (String para : content.split("\n")) {
			body.append("<p>").append(para).append("</p>");
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
				+ "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title
				+ "</h3>" + body + "</body></html>";
	}

	/**
	 * FeedBackActivity posts content with the place (user_lat, user_lng), the device (mobile_brand,
	 * os, dsn, client_type, type, app_type) and version; all of it is kept with the uid. Empty
	 * content is refused.
	 */
	private Object addFeedback(Request req) {
		if (req.get("content").trim().isEmpty()) {
			JsonObject reply = new JsonObject();
			reply.addProperty("success", 0);
			reply.addProperty("error", "内容不能为空");
			return reply;
		}
		JsonObject row = new JsonObject();
		for (String key : new String[] {"uid", "content", "user_lat", "user_lng", "client_type", "type", "mobile_brand",
				"os", "dsn", "app_type", "version"}) {
			row.addProperty(key, req.get(key));
		}
		row.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
		String id = store.insert("feedback", "feedback_id", row);
		ApiServer.log("feedback " + id + " from uid " + req.get("uid") + ": " + req.get("content"));
		return ApiServer.ok();
	}

	/** AboutUsActivity: the title and url of each about-us page, in the order the screen's rows take them. */
	private Object aboutUsList(Request req) {
		JsonArray list = new JsonArray();
		synchronized (store) {
			for (JsonObject page : store.table("about_pages")) {
				JsonObject item = new JsonObject();
				item.addProperty("title", Store.str(page, "title"));
				item.addProperty("url", Store.str(page, "url"));
				list.add(item);
			}
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		return reply;
	}
}

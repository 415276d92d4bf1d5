// Part of the stand-in for the app's back end (stubs/server): the academy's course topics (topic
// lists, detail, reviews, likes, reports, deleting one's own) and the members' circle posts
// (posting with pictures, my posts, detail, reviews, likes, reports, deleting). Topics, posts,
// reviews and likes are kept in the store; shares are counted from the rows User/ShareApp keeps.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

final class TopicApi {

	private static final int PAGE = 5;
	private static final int REVIEW_PAGE = 10;
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** A course topic or a circle post: where its rows, reviews and likes are kept. */
	private static final class Kind {
		final String table;
		final String id;
		final String reviews;
		final String likes;
		final String photoField;

		Kind(String table, String id, String reviews, String likes, String photoField) {
			this.table = table;
			this.id = id;
			this.reviews = reviews;
			this.likes = likes;
			this.photoField = photoField;
		}
	}

	private static final Kind TOPIC = new Kind("topics", "topic_id", "topic_reviews", "topic_likes", "photo");
	private static final Kind CIRCLE = new Kind("circle_items", "item_id", "circle_reviews", "circle_likes", "photos");

	private final Store store;

	TopicApi(Store store) {
		this.store = store;
		ApiServer.route("User/getTopicListV3", this::topicList);
		ApiServer.route("User/getTopicDetails", req -> detail(req, TOPIC));
		ApiServer.route("User/getTopicReviewList", req -> reviewList(req, TOPIC));
		ApiServer.route("User/addTopicReview", req -> addReview(req, TOPIC));
		ApiServer.route("User/setGoodStatus", req -> like(req, TOPIC));
		ApiServer.route("User/topicReport", req -> report(req, TOPIC));
		ApiServer.route("User/delTopic", req -> delete(req, TOPIC));
		ApiServer.route("UserV2/addCircleTopicV2", this::addCircleItem);
		ApiServer.route("User/getMyCircleItemList", this::myCircleItems);
		ApiServer.route("User/getCircleItem", req -> detail(req, CIRCLE));
		ApiServer.route("User/getCircleReviewList", req -> reviewList(req, CIRCLE));
		ApiServer.route("User/addCircleReviewV2", req -> addReview(req, CIRCLE));
		ApiServer.route("User/setCircleGoodStatus", req -> like(req, CIRCLE));
		ApiServer.route("User/circleItemReport", req -> report(req, CIRCLE));
		ApiServer.route("User/delCircleItem", req -> delete(req, CIRCLE));
	}

	private static JsonObject fail(String error) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", 0);
		reply.addProperty("error", error);
		return reply;
	}

	/** The users row of the uid when it is a logged-in member, else null. */
	private JsonObject member(Request req) {
		JsonObject user = store.find("users", "uid", req.get("uid"));
		return user == null || Store.str(user, "anonymous").equals("1") ? null : user;
	}

	private static String now() {
		return LocalDateTime.now().format(TIME);
	}

	/** How long ago, as the app shows it followed by 前: 5分钟, 3小时, 2天, 4个月, 1年. */
	private static String ago(String time) {
		try {
			long minutes = Math.max(1, Duration.between(LocalDateTime.parse(time, TIME), LocalDateTime.now()).toMinutes());
			long days = minutes / 1440;
			return minutes < 60 ? minutes + "分钟" : minutes < 1440 ? minutes / 60 + "小时"
					: days < 30 ? days + "天" : days < 365 ? days / 30 + "个月" : days / 365 + "年";
		} catch (RuntimeException e) {
			return "";
		}
	}

	private int count(String table, String field, String value) {
		int n = 0;
		for (JsonObject r : store.table(table)) {
			n += Store.str(r, field).equals(value) ? 1 : 0;
		}
		return n;
	}

	private JsonObject like(Kind kind, String id, String uid) {
		for (JsonObject r : store.table(kind.likes)) {
			if (Store.str(r, kind.id).equals(id) && Store.str(r, "uid").equals(uid)) {
				return r;
			}
		}
		return null;
	}

	/** The counters and the reader's like that lists and details show, added to out. */
	private void counts(Kind kind, JsonObject row, String uid, JsonObject out) {
		String id = Store.str(row, kind.id);
		out.addProperty("count_good", String.valueOf(count(kind.likes, kind.id, id)));
		out.addProperty("count_review", String.valueOf(count(kind.reviews, kind.id, id)));
		out.addProperty("count_share", String.valueOf(count("shares", kind.id, id)));
		out.addProperty("good_for_me", like(kind, id, uid) != null ? 1 : 2);
	}

	private JsonObject share(Kind kind, JsonObject row) {
		JsonObject share = new JsonObject();
		String text = Store.str(row, "content");
		share.addProperty("title", row.has("title") ? Store.str(row, "title") : text.substring(0, Math.min(20, text.length())));
		share.addProperty("content", row.has("description") ? Store.str(row, "description") : text);
		share.addProperty("url", kind == TOPIC ? Store.str(row, "web_url")
				: "http://www.jobapp.example/Circle/item/item_id/" + Store.str(row, kind.id));
		share.addProperty("imgUrl", Store.IMAGE_HOST + "/img/main/index/share.png");
		return share;
	}

	/** One page of rows with the pageInfo the list screens read (num is the rows on this page). */
	private static JsonObject page(List<JsonObject> rows, String pageId, int size) {
		int pageNo = Math.max(1, pageId.isEmpty() ? 1 : Integer.parseInt(pageId));
		JsonArray list = new JsonArray();
		for (int i = (pageNo - 1) * size; i < Math.min(rows.size(), pageNo * size); i++) {
			list.add(rows.get(i));
		}
		JsonObject info = new JsonObject();
		info.addProperty("pageId", pageNo);
		info.addProperty("pageCount", (rows.size() + size - 1) / size);
		info.addProperty("num", list.size());
		info.addProperty("total", rows.size());
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		reply.add("pageInfo", info);
		return reply;
	}

	/** Newest first by add_time; of rows added in the same second, the later added first. */
	private static void newestFirst(List<JsonObject> rows) {
		Collections.reverse(rows);
		rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "add_time")).reversed());
	}

	private int views(JsonObject row) {
		return row.has("count_view") ? row.get("count_view").getAsInt() : 0;
	}

	/**
	 * TopicNewView2 and TopicHotView2 post course_id, page_id, review_num and select_type: "new"
	 * lists the course's topics newest first, "hot" by views, likes and reviews together. Each row
	 * carries its last review_num reviews.
	 */
	private Object topicList(Request req) {
		String uid = req.get("uid");
		int reviewNum = req.get("review_num").isEmpty() ? 0 : Integer.parseInt(req.get("review_num"));
		List<JsonObject> rows = new ArrayList<>();
		synchronized (store) {
			JsonObject course = store.find("courses", "course_id", req.get("course_id"));
			List<JsonObject> topics = new ArrayList<>();
			for (JsonObject t : store.table("topics")) {
				if (Store.str(t, "course_id").equals(req.get("course_id"))) {
					topics.add(t);
				}
			}
			newestFirst(topics);
			if (req.get("select_type").equals("hot")) {
				topics.sort(Comparator.comparingInt((JsonObject t) -> views(t)
						+ count("topic_likes", "topic_id", Store.str(t, "topic_id"))
						+ count("topic_reviews", "topic_id", Store.str(t, "topic_id"))).reversed());
			}
			for (JsonObject t : topics) {
				JsonObject item = new JsonObject();
				for (String key : new String[] {"topic_id", "user_name", "logo", "category", "description", "photo",
						"web_url", "add_time"}) {
					item.addProperty(key, Store.str(t, key));
				}
				item.addProperty("course_title", Store.str(course, "title"));
				item.addProperty("add_time_show", ago(Store.str(t, "add_time")));
				item.addProperty("count_view", String.valueOf(views(t)));
				counts(TOPIC, t, uid, item);
				item.add("shareList", share(TOPIC, t));
				JsonObject reviews = new JsonObject();
				List<JsonObject> last = reviews(TOPIC, Store.str(t, "topic_id"));
				reviews.add("list", ApiServer.GSON.toJsonTree(last.subList(0, Math.min(reviewNum, last.size()))));
				item.add("reviewList", reviews);
				rows.add(item);
			}
		}
		return page(rows, req.get("page_id"), PAGE);
	}

	private List<JsonObject> reviews(Kind kind, String id) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject r : store.table(kind.reviews)) {
			if (Store.str(r, kind.id).equals(id)) {
				list.add(r);
			}
		}
		newestFirst(list);
		return list;
	}

	/**
	 * TopicDetailActivity (topic_id) and TopicNewDetailActivity (item_id): the topic or post with
	 * its author, photos, counters and share text. Opening a topic counts a view.
	 */
	private Object detail(Request req, Kind kind) {
		JsonObject data = new JsonObject();
		synchronized (store) {
			JsonObject row = store.find(kind.table, kind.id, req.get(kind.id));
			if (row == null || req.get(kind.id).isEmpty()) {
				return fail("该话题不存在或已被删除");
			}
			row.addProperty("count_view", views(row) + 1);
			for (String key : new String[] {"user_id", "user_name", "logo", "title", "content", "address"}) {
				data.addProperty(key, Store.str(row, key));
			}
			data.addProperty("add_time_show", ago(Store.str(row, "add_time")));
			counts(kind, row, req.get("uid"), data);
			JsonArray photos = new JsonArray();
			if (row.has("photos")) {
				for (JsonElement p : row.getAsJsonArray("photos")) {
					JsonObject photo = new JsonObject();
					photo.addProperty(kind.photoField, Store.str(p.getAsJsonObject(), "url"));
					photo.add("height", p.getAsJsonObject().get("height"));
					photo.add("weight", p.getAsJsonObject().get("weight"));
					photos.add(photo);
				}
			}
			data.add(kind.photoField, photos);
			data.add("shareList", share(kind, row));
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", data);
		return reply;
	}

	/**
	 * The reviews newest first, each with the topic_id or item_id it belongs to: a post's in pages,
	 * a topic's all on one page (TopicDetailActivity's review list has no row that asks for more).
	 */
	private Object reviewList(Request req, Kind kind) {
		synchronized (store) {
			List<JsonObject> reviews = reviews(kind, req.get(kind.id));
			return page(reviews, req.get("page_id"), kind == TOPIC ? Math.max(1, reviews.size()) : REVIEW_PAGE);
		}
	}

	/** A name for a user id: the member's, else the one their topics, posts or reviews carry. */
	private String name(String uid) {
		JsonObject user = store.find("users", "uid", uid);
		if (user != null && !Store.str(user, "true_name").isEmpty()) {
			return Store.str(user, "true_name");
		}
		for (String[] t : new String[][] {{"topic_reviews", "from_user_id", "from_user_name"},
				{"circle_reviews", "from_user_id", "from_user_name"}, {"topics", "user_id", "user_name"},
				{"circle_items", "user_id", "user_name"}}) {
			JsonObject r = store.find(t[0], t[1], uid);
			if (r != null) {
				return Store.str(r, t[2]);
			}
		}
		return "";
	}

	/**
	 * The detail screens post content, is_reply and to_user_id (the author, or the reviewer being
	 * answered when is_reply is 1) for the topic or post.
	 */
	private Object addReview(Request req, Kind kind) {
		synchronized (store) {
			JsonObject user = member(req);
			if (user == null) {
				return fail("请先登录");
			}
			if (store.find(kind.table, kind.id, req.get(kind.id)) == null) {
				return fail("该话题不存在或已被删除");
			}
			if (req.get("content").trim().isEmpty()) {
				return fail("请输入评论内容");
			}
			JsonObject review = new JsonObject();
			review.addProperty(kind.id, req.get(kind.id));
			review.addProperty("from_user_id", Store.str(user, "uid"));
			review.addProperty("from_user_name", Store.str(user, "true_name"));
			review.addProperty("from_user_logo", Store.str(user, "logo"));
			review.addProperty("to_user_id", req.get("to_user_id"));
			review.addProperty("to_user_name", name(req.get("to_user_id")));
			review.addProperty("is_reply", req.get("is_reply").equals("1") ? "1" : "0");
			review.addProperty("content", req.get("content"));
			review.addProperty("add_time", now());
			String id = store.insert(kind.reviews, "review_id", review);
			ApiServer.log("review " + id + " on " + kind.id + " " + req.get(kind.id) + " by uid " + req.get("uid"));
		}
		return ApiServer.ok();
	}

	/** status 1 likes the topic or post for the uid, 2 takes the like back. */
	private Object like(Request req, Kind kind) {
		synchronized (store) {
			if (member(req) == null) {
				return fail("请先登录");
			}
			String id = req.get(kind.id);
			if (store.find(kind.table, kind.id, id) == null) {
				return fail("该话题不存在或已被删除");
			}
			JsonObject mine = like(kind, id, req.get("uid"));
			if (req.get("status").equals("1") && mine == null) {
				JsonObject row = new JsonObject();
				row.addProperty(kind.id, id);
				row.addProperty("uid", req.get("uid"));
				store.table(kind.likes).add(row);
			} else if (req.get("status").equals("2") && mine != null) {
				store.table(kind.likes).remove(mine);
			}
		}
		return ApiServer.ok();
	}

	/** Keeps the report for the editors; the reply's data is the text the app shows. */
	private Object report(Request req, Kind kind) {
		synchronized (store) {
			if (member(req) == null) {
				return fail("请先登录");
			}
			JsonObject row = new JsonObject();
			row.addProperty(kind.id, req.get(kind.id));
			row.addProperty("uid", req.get("uid"));
			row.addProperty("add_time", now());
			store.insert("reports", "report_id", row);
		}
		JsonObject reply = ApiServer.ok();
		reply.addProperty("data", "举报成功，我们会尽快处理");
		return reply;
	}

	/** Only the author may delete; its reviews and likes go with it. */
	private Object delete(Request req, Kind kind) {
		synchronized (store) {
			String id = req.get(kind.id);
			JsonObject row = store.find(kind.table, kind.id, id);
			if (row == null || member(req) == null || !Store.str(row, "user_id").equals(req.get("uid"))) {
				return fail("只能删除自己发表的话题");
			}
			store.table(kind.table).remove(row);
			store.table(kind.reviews).removeIf(r -> Store.str(r, kind.id).equals(id));
			store.table(kind.likes).removeIf(r -> Store.str(r, kind.id).equals(id));
			ApiServer.log(kind.id + " " + id + " deleted by uid " + req.get("uid"));
		}
		return ApiServer.ok();
	}

	/**
	 * PostTopicActivity posts group_id, address and content with the pictures as file parts named
	 * by their index; each picture is kept and served back, with its size.
	 */
	private Object addCircleItem(Request req) throws Exception {
		JsonObject user;
		synchronized (store) {
			user = member(req);
		}
		if (user == null) {
			return fail("请先登录");
		}
		if (req.get("content").trim().isEmpty()) {
			return fail("亲，输入你想说的话吧");
		}
		JsonArray photos = new JsonArray();
		for (Request.Upload upload : req.files.values()) {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(upload.bytes));
			JsonObject photo = new JsonObject();
			photo.addProperty("url", store.saveImage("circle", upload));
			photo.addProperty("height", image == null ? 480 : image.getHeight());
			photo.addProperty("weight", image == null ? 640 : image.getWidth());
			photos.add(photo);
		}
		JsonObject row = new JsonObject();
		row.addProperty("user_id", Store.str(user, "uid"));
		row.addProperty("user_name", Store.str(user, "true_name"));
		row.addProperty("logo", Store.str(user, "logo"));
		row.addProperty("group_id", req.get("group_id"));
		row.addProperty("content", req.get("content"));
		row.addProperty("address", req.get("address"));
		row.addProperty("add_time", now());
		row.add("photos", photos);
		String id = store.insert("circle_items", "item_id", row);
		ApiServer.log("circle item " + id + " posted by uid " + Store.str(user, "uid") + " with " + photos.size() + " pictures");
		return ApiServer.ok();
	}

	/**
	 * MyTopicListActtivity posts page_id (and course_id, review_num, select_type, which a member's
	 * own list does not need): the member's posts, newest first. None yet is success 0.
	 */
	private Object myCircleItems(Request req) {
		String uid = req.get("uid");
		List<JsonObject> rows = new ArrayList<>();
		synchronized (store) {
			if (member(req) == null) {
				return fail("请先登录");
			}
			List<JsonObject> mine = new ArrayList<>();
			for (JsonObject r : store.table("circle_items")) {
				if (Store.str(r, "user_id").equals(uid)) {
					mine.add(r);
				}
			}
			newestFirst(mine);
			for (JsonObject r : mine) {
				JsonObject item = new JsonObject();
				for (String key : new String[] {"item_id", "user_name", "logo", "address", "group_id", "add_time"}) {
					item.addProperty(key, Store.str(r, key));
				}
				item.addProperty("description", Store.str(r, "content"));
				item.addProperty("add_time_show", ago(Store.str(r, "add_time")));
				counts(CIRCLE, r, uid, item);
				JsonArray photos = new JsonArray();
				for (JsonElement p : r.getAsJsonArray("photos")) {
					JsonObject photo = p.getAsJsonObject().deepCopy();
					photo.addProperty("small_url", Store.str(photo, "url"));
					photos.add(photo);
				}
				item.add("photos", photos);
				item.addProperty("count_img", String.valueOf(photos.size()));
				rows.add(item);
			}
		}
		return rows.isEmpty() ? fail("暂无话题") : page(rows, req.get("page_id"), PAGE * 2);
	}
}

// Part of the stand-in for the app's back end (stubs/server): the User/... paths about accounts.
package apiserver;

import com.google.gson.JsonObject;

final class UserApi {

	private final Store store;

	UserApi(Store store) {
		this.store = store;
		ApiServer.route("User/getUid", this::getUid);
	}

	/**
	 * MainActivity and MyFragment post it with no params when no uid is stored, and keep the
	 * reply's uid (a BaseBean) as the anonymous user's id.
	 */
	private Object getUid(Request req) {
		JsonObject user = new JsonObject();
		user.addProperty("anonymous", "1");
		String uid = store.insert("users", "uid", user);
		ApiServer.log("user " + uid + " created (anonymous)");
		JsonObject reply = ApiServer.ok();
		reply.addProperty("uid", uid);
		return reply;
	}
}

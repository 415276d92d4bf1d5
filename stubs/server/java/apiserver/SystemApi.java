// Part of the stand-in for the app's back end (stubs/server): the paths the app posts at start
// about the device and the installed version: System/getDID, User/checkUpdate, User/updateMap and
// User/updatePushInfo.
package apiserver;

import com.google.gson.JsonObject;

final class SystemApi {

	private final Store store;

	SystemApi(Store store) {
		this.store = store;
		ApiServer.route("System/getDID", this::getDid);
		ApiServer.route("System/getDIDV2", this::getDid);
		ApiServer.route("User/checkUpdate", this::checkUpdate);
		ApiServer.route("User/updateMap", req -> updateUser(req, "lat", "lng"));
		ApiServer.route("User/updatePushInfo", req -> updateUser(req, "push_id", "platform"));
	}

	/**
	 * SplashActivity posts dsn (the IMEI), clientType, chanel, os, zone, device and version. One
	 * device record is kept per dsn; the reply gives its did and the splash logo of the channel.
	 */
	private Object getDid(Request req) {
		String dsn = req.get("dsn");
		String did;
		synchronized (store) {
			JsonObject device = dsn.isEmpty() ? null : store.find("devices", "dsn", dsn);
			if (device == null) {
				device = new JsonObject();
				did = store.insert("devices", "did", device);
				ApiServer.log("device " + did + " registered");
			} else {
				did = Store.str(device, "did");
			}
			for (String key : new String[] {"dsn", "clientType", "chanel", "os", "zone", "device", "version"}) {
				device.addProperty(key, req.get(key));
			}
		}
		JsonObject channel = store.find("channels", "chanel", req.get("chanel"));
		JsonObject reply = ApiServer.ok();
		reply.addProperty("did", did);
		reply.addProperty("logo", Store.str(channel, "logo"));
		return reply;
	}

	/**
	 * ApkUpdate and the setting screens post version, platform and app_id. The reply's list is the
	 * newest release when it is newer than the posted version, else absent; is_suport is "0" when
	 * the posted version is below the release's min_version, which forces the update.
	 */
	private Object checkUpdate(Request req) {
		String version = req.get("version");
		JsonObject newest = null;
		synchronized (store) {
			for (JsonObject r : store.table("versions")) {
				if (Store.str(r, "platform").equalsIgnoreCase(req.get("platform"))
						&& Store.str(r, "app_id").equals(req.get("app_id"))
						&& (newest == null || compare(Store.str(r, "version"), Store.str(newest, "version")) > 0)) {
					newest = r;
				}
			}
		}
		JsonObject reply = ApiServer.ok();
		if (newest != null && compare(Store.str(newest, "version"), version) > 0) {
			JsonObject list = newest.deepCopy();
			list.remove("min_version");
			list.addProperty("is_suport", compare(version, Store.str(newest, "min_version")) < 0 ? "0" : "1");
			reply.add("list", list);
		}
		return reply;
	}

	/** Compares dotted version names number by number, e.g. "1.10" > "1.9"; a missing part is 0. */
	static int compare(String a, String b) {
		String[] x = a.split("\\D+");
		String[] y = b.split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
			long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
			if (p != q) {
				return Long.compare(p, q);
			}
		}
		return 0;
	}

	/** MainActivity posts the position (lat, lng) and the push id (push_id, platform) of the uid. */
	private Object updateUser(Request req, String... keys) {
		synchronized (store) {
			JsonObject user = req.get("uid").isEmpty() ? null : store.find("users", "uid", req.get("uid"));
			if (user == null) {
				JsonObject reply = new JsonObject();
				reply.addProperty("success", 0);
				reply.addProperty("error", "用户不存在");
				return reply;
			}
			for (String key : keys) {
				if (req.params.containsKey(key)) {
					user.addProperty(key, req.get(key));
				}
			}
		}
		return ApiServer.ok();
	}
}

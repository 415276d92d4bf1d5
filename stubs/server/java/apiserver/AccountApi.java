// Part of the stand-in for the app's back end (stubs/server): accounts — log-in with a phone
// number and password. Passwords are kept as SHA-256 hashes.
package apiserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class AccountApi {

	private final Store store;

	AccountApi(Store store) {
		this.store = store;
		ApiServer.route("User/loginV3", this::login);
	}

	static String hash(String password) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	/**
	 * CheckCodeLoginActivity posts mobile, password and did. The reply carries the account's uid
	 * and userId, which the app keeps as its log-in, and userInfo for the Me tab.
	 */
	private Object login(Request req) throws Exception {
		JsonObject user = store.find("users", "mobile", req.get("mobile"));
		if (user == null || !Store.str(user, "password").equals(hash(req.get("password")))) {
			JsonObject reply = new JsonObject();
			reply.addProperty("success", 0);
			reply.addProperty("error", "手机号或密码错误");
			return reply;
		}
		String uid = Store.str(user, "uid");
		ApiServer.log("user " + uid + " logged in on device " + req.get("did"));
		JsonObject info = new JsonObject();
		for (String key : new String[] {"true_name", "gender", "birthday", "logo"}) {
			info.addProperty(key, Store.str(user, key));
		}
		info.addProperty("age", IndexApi.age(Store.str(user, "birthday")));
		JsonObject reply = ApiServer.ok();
		reply.addProperty("uid", uid);
		reply.addProperty("userId", uid);
		reply.add("userInfo", info);
		return reply;
	}
}

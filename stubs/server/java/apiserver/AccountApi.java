// Part of the stand-in for the app's back end (stubs/server): accounts — SMS codes (a random code
// is kept per phone number and written to the log, which stands in for the SMS gateway),
// registration, log-in with a phone number and password, setting the password with a code, and
// the account's own data (nickname, name, gender, birthday, avatar). Passwords are kept as
// SHA-256 hashes.
package apiserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AccountApi {

	private final Store store;
	private final SecureRandom random = new SecureRandom();
	/** The last code sent to each phone number; it stays valid until it is used to register or set a password. */
	private final Map<String, String> codes = new ConcurrentHashMap<>();

	AccountApi(Store store) {
		this.store = store;
		ApiServer.route("User/loginV3", this::login);
		ApiServer.route("Sendmessage/sms", this::sendCode);
		ApiServer.route("User/regCheckSMSCode", this::checkCode);
		ApiServer.route("System/getUserDID", this::userDid);
		ApiServer.route("User/registerV2", this::register);
		ApiServer.route("User/SetPassword", this::setPassword);
		ApiServer.route("User/updateUserInfo", this::updateUserInfo);
		ApiServer.route("User/uploadUserLogo", this::uploadLogo);
	}

	static String hash(String password) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	static JsonObject error(String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", 0);
		reply.addProperty("error", message);
		return reply;
	}

	/** The phone number as sent, without the spaces that the app's phone fields put in. */
	private static String mobile(Request req) {
		return req.get("mobile").replace(" ", "");
	}

	/**
	 * CheckCodeLoginActivity posts mobile, password and did. The reply carries the account's uid
	 * and userId, which the app keeps as its log-in, and userInfo for the Me tab.
	 */
	private Object login(Request req) throws Exception {
		JsonObject user = store.find("users", "mobile", mobile(req));
		if (user == null || !Store.str(user, "password").equals(hash(req.get("password")))) {
			return error("手机号或密码错误");
		}
		ApiServer.log("user " + Store.str(user, "uid") + " logged in on device " + req.get("did"));
		return loggedIn(user);
	}

	/** The reply of the paths that log a user in: uid, userId and userInfo. */
	private static JsonObject loggedIn(JsonObject user) {
		String uid = Store.str(user, "uid");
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

	/**
	 * Registration and the password screen post mobile (and ip): a new six-digit code is kept for
	 * the number and "sent", that is written to the log.
	 */
	private Object sendCode(Request req) {
		String mobile = mobile(req);
		if (!mobile.matches("1\\d{10}")) {
			return error("请输入正确的手机号");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(mobile, code);
		ApiServer.log("sms to " + mobile + ": 验证码 " + code);
		return ApiServer.ok();
	}

	private boolean codeMatches(String mobile, String code) {
		return !code.isEmpty() && code.replace(" ", "").equals(codes.get(mobile));
	}

	/** VerifyWithoutPasswordActivity posts mobile and mCode before the registration form. */
	private Object checkCode(Request req) {
		String mobile = mobile(req);
		if (!codeMatches(mobile, req.get("mCode"))) {
			return error("验证码错误");
		}
		if (store.find("users", "mobile", mobile) != null) {
			return error("该手机号已注册，请直接登录");
		}
		return ApiServer.ok();
	}

	/** RegisterActivity posts openudid, clientType, mobile and os: the device record of openudid. */
	private Object userDid(Request req) {
		String dsn = req.get("openudid");
		String did;
		synchronized (store) {
			JsonObject device = dsn.isEmpty() ? null : store.find("devices", "dsn", dsn);
			if (device == null) {
				device = new JsonObject();
				device.addProperty("dsn", dsn);
				device.addProperty("clientType", req.get("clientType"));
				device.addProperty("os", req.get("os"));
				did = store.insert("devices", "did", device);
			} else {
				did = Store.str(device, "did");
			}
			device.addProperty("mobile", mobile(req));
		}
		JsonObject reply = ApiServer.ok();
		reply.addProperty("did", did);
		return reply;
	}

	/**
	 * RegisterActivity posts mobile, mobileCode (the SMS code), password, true_name, nick_name,
	 * gender (男/女), birthday, the invite code as code, channel and did. A new account is made;
	 * the reply logs it in and carries the welcome texts.
	 */
	private Object register(Request req) throws Exception {
		String mobile = mobile(req);
		String uid;
		synchronized (store) {
			if (!codeMatches(mobile, req.get("mobileCode"))) {
				return error("验证码错误");
			}
			if (store.find("users", "mobile", mobile) != null) {
				return error("该手机号已注册，请直接登录");
			}
			JsonObject user = new JsonObject();
			user.addProperty("mobile", mobile);
			user.addProperty("user_name", mobile);
			user.addProperty("password", hash(req.get("password")));
			for (String key : new String[] {"true_name", "nick_name", "gender", "birthday", "channel", "did"}) {
				user.addProperty(key, req.get(key));
			}
			user.addProperty("invite_code", req.get("code"));
			user.addProperty("logo", "");
			user.addProperty("money", "0");
			user.addProperty("free_money", "0");
			uid = store.insert("users", "uid", user);
			codes.remove(mobile);
		}
		ApiServer.log("user " + uid + " registered with " + mobile);
		JsonObject reply = ApiServer.ok();
		reply.addProperty("uid", uid);
		reply.addProperty("userId", uid);
		List<JsonObject> welcome = store.table("welcome_msg");
		if (!welcome.isEmpty()) {
			reply.add("welcome_msg", welcome.get(0));
		}
		return reply;
	}

	/**
	 * SetUPUserPasswordActivity posts mobile, password, mCode and did: with the right code the
	 * account's password is replaced, and the reply logs the user in.
	 */
	private Object setPassword(Request req) throws Exception {
		String mobile = mobile(req);
		JsonObject user;
		synchronized (store) {
			if (!codeMatches(mobile, req.get("mCode"))) {
				return error("验证码错误");
			}
			user = store.find("users", "mobile", mobile);
			if (user == null) {
				return error("该手机号未注册");
			}
			user.addProperty("password", hash(req.get("password")));
			codes.remove(mobile);
		}
		ApiServer.log("user " + Store.str(user, "uid") + " set a new password");
		return loggedIn(user);
	}

	/** The logged-in user of the request's uid, or null for a missing or anonymous one. */
	private JsonObject account(Request req) {
		JsonObject user = req.get("uid").isEmpty() ? null : store.find("users", "uid", req.get("uid"));
		return user == null || Store.str(user, "anonymous").equals("1") ? null : user;
	}

	/** The account screens post uid and the fields that changed: nick_name, true_name, gender, birthday. */
	private Object updateUserInfo(Request req) {
		synchronized (store) {
			JsonObject user = account(req);
			if (user == null) {
				return error("请先登录");
			}
			for (String key : new String[] {"nick_name", "true_name", "gender", "birthday"}) {
				if (!req.get(key).isEmpty()) {
					user.addProperty(key, req.get(key));
				}
			}
		}
		return ApiServer.ok();
	}

	/** AcountActivity posts the picture as the file part userLogo; the reply's data is its URL. */
	private Object uploadLogo(Request req) {
		Request.Upload upload = req.files.get("userLogo");
		synchronized (store) {
			JsonObject user = account(req);
			if (user == null) {
				return error("请先登录");
			}
			if (upload == null || upload.bytes.length == 0) {
				return error("请选择图片");
			}
			String url = store.saveImage("user", upload);
			user.addProperty("logo", url);
			JsonObject reply = ApiServer.ok();
			reply.addProperty("data", url);
			return reply;
		}
	}
}

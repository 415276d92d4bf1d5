// Part of the stand-in for the app's back end (stubs/server): the city list of the city picker,
// User/getCityListV2 (CityListResp), built from the seeded cities.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class CityApi {

	private static final String[] FIELDS = {"city", "city_id", "is_hot", "province", "province_id"};

	private final Store store;

	CityApi(Store store) {
		this.store = store;
		ApiServer.route("User/getCityListV2", this::getCityList);
	}

	/**
	 * CityActivity posts uid and reads list: group 0 fills its hot-city grid, the cities of the
	 * later groups make its pinyin-sorted list. Group 0 is the cities with is_hot 1; then one group
	 * per initial of the pinyin, in order, each headed by that letter.
	 */
	private Object getCityList(Request req) {
		List<JsonObject> cities;
		synchronized (store) {
			cities = new ArrayList<>(store.table("cities"));
		}
		cities.sort(Comparator.comparing((JsonObject c) -> Store.str(c, "pinyin")));
		JsonArray list = new JsonArray();
		JsonArray hot = new JsonArray();
		for (JsonObject c : cities) {
			if (Store.str(c, "is_hot").equals("1")) {
				hot.add(row(c));
			}
		}
		list.add(group("热门城市", hot));
		JsonArray letter = null;
		String initial = "";
		for (JsonObject c : cities) {
			String first = Store.str(c, "pinyin").isEmpty() ? "#"
					: Store.str(c, "pinyin").substring(0, 1).toUpperCase(Locale.ROOT);
			if (letter == null || !first.equals(initial)) {
				initial = first;
				letter = new JsonArray();
				list.add(group(initial, letter));
			}
			letter.add(row(c));
		}
		JsonObject reply = ApiServer.ok();
		reply.add("list", list);
		return reply;
	}

	private static JsonObject group(String title, JsonArray rows) {
		JsonObject info = new JsonObject();
		info.addProperty("title", title);
		JsonObject group = new JsonObject();
		group.add("info", info);
		group.add("list", rows);
		return group;
	}

	private static JsonObject row(JsonObject city) {
		JsonObject r = new JsonObject();
		for (String key : FIELDS) {
			r.addProperty(key, Store.str(city, key));
		}
		return r;
	}
}

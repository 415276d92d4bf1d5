// Part of the stand-in for the app's back end (stubs/server): the in-memory store. Its tables
// (cities, districts, categories, positions, brands, stores, jobs, courses, banners, ...) are
// seeded from the data file; users and the rest are added as the app posts. Uploaded pictures are
// kept here and served back under the URL that the upload's reply gives.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

	/** The host named in the URLs of pictures; its paths are served by ApiServer. */
	static final String IMAGE_HOST = "http://img.jobs.example";

	private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
	private final Map<String, byte[]> images = new LinkedHashMap<>();

	static Store load(Path seed) throws IOException {
		Store store = new Store();
		JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8))
				.getAsJsonObject();
		for (Map.Entry<String, JsonElement> table : root.entrySet()) {
			List<JsonObject> rows = store.table(table.getKey());
			for (JsonElement row : table.getValue().getAsJsonArray()) {
				rows.add(row.getAsJsonObject());
			}
		}
		StringBuilder sb = new StringBuilder("seeded from " + seed + ":");
		for (Map.Entry<String, List<JsonObject>> t : store.tables.entrySet()) {
			sb.append(' ').append(t.getKey()).append('=').append(t.getValue().size());
		}
		ApiServer.log(sb.toString());
		return store;
	}

	/** The rows of a table (created empty when new); callers lock the store while they use it. */
	synchronized List<JsonObject> table(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** The first row of the table whose field holds this value, or null. */
	synchronized JsonObject find(String table, String field, String value) {
		for (JsonObject r : table(table)) {
			if (str(r, field).equals(value)) {
				return r;
			}
		}
		return null;
	}

	/** The field as a string, or "" when the row is null or lacks it. */
	static String str(JsonObject row, String field) {
		return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
	}

	/** Adds the row under the next free number in idField (as a string) and returns that id. */
	synchronized String insert(String table, String idField, JsonObject row) {
		long max = 0;
		for (JsonObject r : table(table)) {
			if (r.has(idField)) {
				max = Math.max(max, Long.parseLong(r.get(idField).getAsString()));
			}
		}
		String id = String.valueOf(max + 1);
		row.addProperty(idField, id);
		table(table).add(row);
		return id;
	}

	/** Keeps an uploaded picture under /img/main/<dir>/ and returns the URL that serves it. */
	synchronized String saveImage(String dir, Request.Upload upload) {
		String name = upload.filename == null ? "" : upload.filename.toLowerCase();
		String ext = name.endsWith(".png") ? ".png" : name.endsWith(".gif") ? ".gif" : ".jpg";
		String path = "/img/main/" + dir + "/u" + (images.size() + 1) + ext;
		images.put(path, upload.bytes);
		ApiServer.log("image " + path + " stored, " + upload.bytes.length + " bytes");
		return IMAGE_HOST + path;
	}

	/** The uploaded bytes under this path, or null. */
	synchronized byte[] image(String path) {
		return images.get(path);
	}
}

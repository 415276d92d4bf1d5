// Part of the stand-in for the app's back end (stubs/server): one request, its parameters read
// from the query string, the path's /key/value pairs after the method name, and the body
// (multipart/form-data with text and file parts, or application/x-www-form-urlencoded).
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

	/** A file part of a multipart body, kept in memory. */
	public static final class Upload {
		public final String filename;
		public final String contentType;
		public final byte[] bytes;

		Upload(String filename, String contentType, byte[] bytes) {
			this.filename = filename;
			this.contentType = contentType;
			this.bytes = bytes;
		}
	}

	public final String method;
	public final Map<String, String> params = new LinkedHashMap<>();
	public final Map<String, Upload> files = new LinkedHashMap<>();
	private final String[] segments;

	private Request(String method, String[] segments) {
		this.method = method;
		this.segments = segments;
	}

	/** The parameter, or "" when it was not sent. */
	public String get(String key) {
		String value = params.get(key);
		return value == null ? "" : value;
	}

	static Request parse(HttpExchange ex) throws IOException {
		String raw = ex.getRequestURI().getRawPath();
		String[] parts = raw.split("/", -1);
		String[] segs = new String[Math.max(parts.length - 1, 0)];
		for (int i = 1; i < parts.length; i++) {
			segs[i - 1] = decode(parts[i].replace("+", "%2B"));
		}
		Request req = new Request(ex.getRequestMethod(), segs);
		req.addForm(ex.getRequestURI().getRawQuery());
		byte[] body;
		try (InputStream in = ex.getRequestBody()) {
			body = in.readAllBytes();
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type == null || body.length == 0) {
			return req;
		}
		Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
		if (type.startsWith("multipart/") && boundary.find()) {
			req.addMultipart(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
		} else if (type.startsWith("application/x-www-form-urlencoded")) {
			req.addForm(new String(body, StandardCharsets.UTF_8));
		}
		return req;
	}

	/** The decoded path segments, leading slash dropped; empty ones kept. */
	String[] segments() {
		return segments;
	}

	/** Reads segs[from..] as key/value pairs; a key at the end gets "". Body and query win. */
	void addPathParams(String[] segs, int from) {
		for (int i = from; i < segs.length; i += 2) {
			if (!segs[i].isEmpty() && !params.containsKey(segs[i])) {
				params.put(segs[i], i + 1 < segs.length ? segs[i + 1] : "");
			}
		}
	}

	/** " key=value ..." for the log, without the token and passwords, plus the uploaded file names. */
	String describe() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (!e.getKey().equals("token") && !e.getKey().contains("password")) {
				sb.append(' ').append(e.getKey()).append('=').append(e.getValue());
			}
		}
		for (Map.Entry<String, Upload> e : files.entrySet()) {
			sb.append(' ').append(e.getKey()).append("=<").append(e.getValue().filename)
					.append(", ").append(e.getValue().bytes.length).append(" bytes>");
		}
		return sb.toString();
	}

	private void addForm(String form) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = decode(eq < 0 ? pair : pair.substring(0, eq));
			if (!key.isEmpty()) {
				params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
		}
	}

	private void addMultipart(byte[] body, byte[] delimiter) {
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int headStart = start + delimiter.length;
			if (headStart + 1 < body.length && body[headStart] == '-' && body[headStart + 1] == '-') {
				return; // closing delimiter
			}
			int next = indexOf(body, delimiter, headStart);
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
			if (next < 0 || headEnd < 0 || headEnd > next) {
				return;
			}
			String headers = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
			int end = next;
			if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
				end -= 2;
			}
			byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(end, headEnd + 4));
			String name = headerValue(headers, "name");
			String filename = headerValue(headers, "filename");
			if (name != null && filename != null) {
				Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
				files.put(name, new Upload(filename, ct.find() ? ct.group(1).trim() : null, content));
			} else if (name != null) {
				params.put(name, new String(content, StandardCharsets.UTF_8));
			}
			start = next;
		}
	}

	private static String headerValue(String headers, String key) {
		Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = from; i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++) {
				if (data[i + j] != what[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}
}

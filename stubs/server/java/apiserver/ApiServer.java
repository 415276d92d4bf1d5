// Part of the stand-in for the app's back end (stubs/server): a small HTTP/HTTPS server on this
// machine that answers the API paths the app posts to, over an in-memory store seeded from a data
// file. This class starts it, routes by path, sends JSON replies and images, and keeps the log
// (which also stands in for the SMS gateway).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer {

	/** One API path: reads the request and returns the reply bean, sent back as JSON. */
	public interface Api {
		Object handle(Request req) throws Exception;
	}

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final Map<String, Api> ROUTES = new ConcurrentHashMap<>();
	private static PrintStream logFile;

	private final Store store;

	private ApiServer(Store store) {
		this.store = store;
	}

	/** Registers a path tail as the app spells it, e.g. "User/getUid" or "company.companyDetail". */
	static void route(String tail, Api api) {
		ROUTES.put(tail, api);
	}

	/** A reply that is a web page, for the paths that the app opens in a WebView. */
	static final class Page {
		final String html;

		Page(String html) {
			this.html = html;
		}
	}

	/** A reply with success 1; the caller adds the fields its bean reads. */
	static JsonObject ok() {
		JsonObject reply = new JsonObject();
		reply.addProperty("success", 1);
		return reply;
	}

	/** Writes one plain line to stdout and, with -Dapi.log, to that file. */
	static synchronized void log(String line) {
		System.out.println(line);
		if (logFile != null) {
			logFile.println(line);
			logFile.flush();
		}
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.awt.headless", "true");
		String logPath = System.getProperty("api.log");
		if (logPath != null) {
			logFile = new PrintStream(new FileOutputStream(logPath, true), true, "UTF-8");
		}
		Store store = Store.load(Paths.get(System.getProperty("api.data", "stubs/server/seed.json")));
		new UserApi(store);
		new AccountApi(store);
		new SystemApi(store);
		new FindJobApi(store);
		new JobSearchApi(store);
		new IndexApi(store);
		new MerchantApi(store);
		new EvaluateApi(store);
		new InterviewApi(store);
		new TopicApi(store);
		new CityApi(store);
		new ResumeApi(store);
		new ResumeSectionApi(store);
		new JobDetailApi(store);
		new CollectApi(store);
		new WalletApi(store);
		new SettingsApi(store);
		new AppsApi(store);
		new WebPageApi(store);
		ApiServer server = new ApiServer(store);

		InetAddress host = InetAddress.getLoopbackAddress();
		ExecutorService pool = Executors.newCachedThreadPool();
		HttpServer http = HttpServer.create(new InetSocketAddress(host, Integer.getInteger("api.httpPort", 80)), 50);
		http.createContext("/", server::exchange);
		http.setExecutor(pool);
		http.start();
		log("listening on http://" + host.getHostAddress() + ":" + http.getAddress().getPort());

		HttpsServer https = null;
		String keystore = System.getProperty("api.keystore");
		if (keystore != null) {
			char[] pass = System.getProperty("api.storepass", "changeit").toCharArray();
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(KeyStore.getInstance(new File(keystore), pass), pass);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			https = HttpsServer.create(new InetSocketAddress(host, Integer.getInteger("api.httpsPort", 443)), 50);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", server::exchange);
			https.setExecutor(pool);
			https.start();
			log("listening on https://" + host.getHostAddress() + ":" + https.getAddress().getPort());
		} else {
			log("no -Dapi.keystore: HTTPS is off");
		}

		final HttpsServer httpsServer = https;
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			http.stop(0);
			if (httpsServer != null) {
				httpsServer.stop(0);
			}
			pool.shutdownNow();
			log("stopped");
		}));
	}

	private void exchange(HttpExchange ex) throws IOException {
		try {
			String method = ex.getRequestMethod();
			String path = ex.getRequestURI().getRawPath();
			String lower = path.toLowerCase();
			if ((method.equals("GET") || method.equals("HEAD"))
					&& (lower.endsWith(".jpg") || lower.endsWith(".png") || lower.endsWith(".gif"))) {
				sendImage(ex, path);
				return;
			}
			Request req = Request.parse(ex);
			String[] segs = req.segments();
			for (int i = 0; i < segs.length; i++) {
				for (int n = 2; n >= 1; n--) {
					if (i + n > segs.length) {
						continue;
					}
					String tail = n == 2 ? segs[i] + "/" + segs[i + 1] : segs[i];
					Api api = ROUTES.get(tail);
					if (api != null) {
						req.addPathParams(segs, i + n);
						log(method + " /" + tail + req.describe());
						Object reply = api.handle(req);
						if (reply instanceof Page) {
							send(ex, 200, "text/html; charset=utf-8", ((Page) reply).html.getBytes(StandardCharsets.UTF_8));
							return;
						}
						send(ex, 200, "application/json; charset=utf-8",
								GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
						return;
					}
				}
			}
			log(method + " " + path + " -> 404");
			send(ex, 404, null, null);
		} catch (Exception e) {
			log("error on " + ex.getRequestURI() + ": " + e);
			e.printStackTrace();
			send(ex, 500, null, null);
		} finally {
			ex.close();
		}
	}

	/** Uploaded bytes when a picture was stored under this path, else a generated placeholder PNG. */
	private void sendImage(HttpExchange ex, String path) throws IOException {
		byte[] bytes = store.image(path);
		String lower = path.toLowerCase();
		String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : "image/jpeg";
		if (bytes == null) {
			BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(0x808080 | (path.hashCode() & 0x7f7f7f)));
			g.fillRect(0, 0, img.getWidth(), img.getHeight());
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			bytes = out.toByteArray();
			type = "image/png";
		}
		log(ex.getRequestMethod() + " " + path + " " + type + " " + bytes.length + " bytes");
		if (ex.getRequestMethod().equals("HEAD")) {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, -1);
		} else {
			send(ex, 200, type, bytes);
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		if (type != null) {
			ex.getResponseHeaders().set("Content-Type", type);
		}
		ex.sendResponseHeaders(status, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
	}
}

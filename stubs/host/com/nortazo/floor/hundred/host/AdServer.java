// Stands in for the remote offer-wall, points and push server of com.telrilin and com.torraro,
// which can't be had: a small HTTP server on 127.0.0.1 that answers the SDK's requests (update
// check, ad list, push config and list, reports, APK downloads) from the data in its fields, and
// points the SDK's server address setting (system property "ad.server") at itself.
package com.nortazo.floor.hundred.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdServer {

	/** The name of the setting ServerConfig and ServerUrls read. */
	public static final String SETTING = "ad.server";

	/** An app the server offers; its APK is served at /apk/&lt;packageName&gt;.apk. */
	public static final class Offer {
		public final int id;
		public final String packageName;
		public final String title;
		public final String memo;
		public final int points;
		/** com.telrilin.b.AdType name: Normal, Genter, AppOffer or Recommend. */
		public final String adType;
		/** Served as installHint; non-empty brings the dialog and the show-tip alarm after install. */
		public String installHint = "";
		/** Served to the push list only. */
		public boolean sound = false;

		public Offer(int id, String packageName, String title, String memo, int points, String adType) {
			this.id = id;
			this.packageName = packageName;
			this.title = title;
			this.memo = memo;
			this.points = points;
			this.adType = adType;
		}
	}

	// update check (/update)
	public volatile String desc = "修复问题(br/)提升速度";
	public volatile String version = "1.0";
	public volatile int verId = 0;
	public volatile int adVer = 1;
	public volatile int pushVer = 1;
	public volatile int screenVer = 0;
	public volatile int showPoint = 0;
	// offer wall (/ads)
	public final List<Offer> offers = new ArrayList<Offer>();
	// push (/push/config, /push/list)
	public volatile int pushSwitch = 0;
	public volatile long pushDelay = 60000L;
	public volatile long pushInterval = 86400000L;
	public volatile int pushNum = 1;
	public final List<Offer> pushes = new ArrayList<Offer>();
	// size of every served APK
	public volatile int apkSize = 64 * 1024;

	private final List<String> requests = new ArrayList<String>();
	private HttpServer server;
	private ExecutorService executor;

	public AdServer() {
		offers.add(new Offer(101, "com.example.notes", "随手便签", "记事、清单、提醒", 10, "AppOffer"));
		offers.add(new Offer(102, "com.example.weather", "天气预报", "十五天天气", 10, "Normal"));
		pushes.add(new Offer(201, "com.example.reader", "掌上阅读", "海量小说免费读", 0, "Normal"));
	}

	/** Starts on 127.0.0.1:port (0 picks a free port) and sets the address setting to itself. */
	public synchronized AdServer start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		executor = Executors.newFixedThreadPool(4);
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
		System.setProperty(SETTING, baseUrl());
		return this;
	}

	public synchronized void stop() {
		if (server != null) {
			if (baseUrl().equals(System.getProperty(SETTING))) {
				System.clearProperty(SETTING);
			}
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
	}

	public synchronized String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public String apkUrl(String packageName) {
		return baseUrl() + "/apk/" + packageName + ".apk";
	}

	/** Every request so far, as path?query, in order. */
	public List<String> requests() {
		synchronized (requests) {
			return new ArrayList<String>(requests);
		}
	}

	/** The requests under /report/ so far. */
	public List<String> reports() {
		List<String> reports = new ArrayList<String>();
		for (String request : requests()) {
			if (request.startsWith("/report/")) {
				reports.add(request);
			}
		}
		return reports;
	}

	/** Waits up to timeoutMillis for a request starting with prefix; returns it, or null. */
	public String awaitRequest(String prefix, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		do {
			for (String request : requests()) {
				if (request.startsWith(prefix)) {
					return request;
				}
			}
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		return null;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		synchronized (requests) {
			requests.add(query == null ? path : path + "?" + query);
		}
		try {
			if (path.equals("/update")) {
				sendJson(exchange, updateJson().toString());
			} else if (path.equals("/ads")) {
				sendJson(exchange, adsJson().toString());
			} else if (path.equals("/push/config")) {
				sendJson(exchange, pushConfigJson().toString());
			} else if (path.equals("/push/list")) {
				sendJson(exchange, pushListJson().toString());
			} else if (path.startsWith("/report/")) {
				send(exchange, 200, "text/plain; charset=utf-8", new byte[0], null);
			} else if (path.startsWith("/apk/") && path.endsWith(".apk")) {
				sendApk(exchange, path);
			} else {
				send(exchange, 404, "text/plain; charset=utf-8", new byte[0], null);
			}
		} catch (JSONException e) {
			throw new IOException(e);
		} finally {
			exchange.close();
		}
	}

	private JSONObject updateJson() throws JSONException {
		return new JSONObject().put("desc", desc).put("version", version)
				.put("link", baseUrl() + "/apk/host.apk").put("verId", verId).put("adVer", adVer)
				.put("pushVer", pushVer).put("screenVer", screenVer).put("showPoint", showPoint);
	}

	private JSONObject adsJson() throws JSONException {
		JSONArray ads = new JSONArray();
		synchronized (offers) {
			for (Offer offer : offers) {
				ads.put(new JSONObject().put("id", offer.id).put("packageName", offer.packageName)
						.put("title", offer.title).put("appName", offer.title).put("memo", offer.memo)
						.put("link", apkUrl(offer.packageName)).put("adType", offer.adType)
						.put("points", offer.points).put("flags", 111)
						.put("installHint", offer.installHint));
			}
		}
		return new JSONObject().put("ads", ads);
	}

	private JSONObject pushConfigJson() throws JSONException {
		return new JSONObject().put("pushVer", pushVer).put("pushSwitch", pushSwitch).put("pushDelay", pushDelay)
				.put("pushInterval", pushInterval).put("pushNum", pushNum);
	}

	private JSONArray pushListJson() throws JSONException {
		JSONArray list = new JSONArray();
		synchronized (pushes) {
			for (Offer push : pushes) {
				list.put(new JSONObject().put("id", push.id).put("packageName", push.packageName)
						.put("title", push.title).put("memo", push.memo).put("link", apkUrl(push.packageName))
						.put("fileName", push.packageName + ".apk").put("points", push.points)
						.put("targetMask", 111).put("sound", push.sound));
			}
		}
		return list;
	}

	/** Serves apkSize bytes made from the file name; honours "Range: bytes=N-". */
	private void sendApk(HttpExchange exchange, String path) throws IOException {
		byte[] apk = new byte[apkSize];
		int seed = path.hashCode();
		for (int i = 0; i < apk.length; i++) {
			seed = seed * 1103515245 + 12345;
			apk[i] = (byte) (seed >>> 16);
		}
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
			int from = Integer.parseInt(range.substring(6, range.length() - 1));
			if (from >= apk.length) {
				exchange.getResponseHeaders().set("Content-Range", "bytes */" + apk.length);
				send(exchange, 416, "application/vnd.android.package-archive", new byte[0], null);
				return;
			}
			byte[] rest = new byte[apk.length - from];
			System.arraycopy(apk, from, rest, 0, rest.length);
			send(exchange, 206, "application/vnd.android.package-archive", rest,
					"bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
			return;
		}
		send(exchange, 200, "application/vnd.android.package-archive", apk, null);
	}

	private void sendJson(HttpExchange exchange, String json) throws IOException {
		send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), null);
	}

	private void send(HttpExchange exchange, int code, String type, byte[] body, String contentRange)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		if (contentRange != null) {
			exchange.getResponseHeaders().set("Content-Range", contentRange);
		}
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
	}
}

// Stand-in for the store's web service (webservice.php) and its product pictures, on a loopback port.
// It starts from store.json beside it, keeps each device's price alerts, and really counts and removes them.
// The app's URLs stay as written: useAsProxy() routes every host's requests here.
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreService {

	private static final Path DIR = Paths.get("stubs", "store");

	private final HttpServer server;
	private final JSONArray categories;
	private final Map<String, JSONArray> alerts = new HashMap<>();

	public StoreService() throws IOException, JSONException {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(DIR.resolve("store.json")), StandardCharsets.UTF_8));
		categories = data.getJSONArray("categories");
		JSONObject devices = data.getJSONObject("alerts");
		for (Iterator<String> it = devices.keys(); it.hasNext();) {
			String device = it.next();
			alerts.put(device, devices.getJSONArray(device));
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void useAsProxy() {
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath();
		int status = 200;
		byte[] body;
		try {
			if (path.endsWith("/webservice.php")) {
				body = answer(query(uri.getRawQuery())).getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json");
			} else if (path.startsWith("/image/") && Files.isRegularFile(picture(path))) {
				body = Files.readAllBytes(picture(path));
				exchange.getResponseHeaders().set("Content-Type", "image/png");
			} else {
				status = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			}
		} catch (JSONException | IllegalArgumentException e) {
			status = 400;
			body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Path picture(String path) {
		return DIR.resolve("images").resolve(Paths.get(path).getFileName());
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> params = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return params;
	}

	private String answer(Map<String, String> params) throws JSONException {
		String method = String.valueOf(params.get("method"));
		if (method.equals("get_category"))
			return categories.toString();
		JSONArray own = alerts.computeIfAbsent(String.valueOf(params.get("deviceid")), d -> new JSONArray());
		switch (method) {
		case "get_pricealert_num":
			return new JSONArray().put(new JSONObject().put("count", String.valueOf(own.length()))).toString();
		case "get_pricealert_details":
			return own.toString();
		case "remove_pricealert":
			String msg = "No such alert";
			for (int i = 0; i < own.length(); i++)
				if (own.getJSONObject(i).getString("alert_id").equals(params.get("alertid"))) {
					own.remove(i);
					msg = "Removed Successfully";
					break;
				}
			return new JSONObject().put("msg", msg).put("count", String.valueOf(own.length())).toString();
		default:
			throw new IllegalArgumentException("unknown method " + method);
		}
	}
}

// A small working replacement for the app's settings server (not to be had): the JDK's HTTP server
// answering from settings.json beside this file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the settings page (the myappsdata entries of the posted app_packagename), the more-apps
 * page (moreapp, each appimage path as a URL on this server), the images under img/ beside the
 * data, and the installs page (counts one install of package_name, returns the count).
 */
public class SettingsServer {
    public static final String DATA = "stubs/server/settings.json";

    final JSONObject data;
    final Map<String, Integer> installs = new HashMap<>();
    final HttpServer http;

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public SettingsServer(int port) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            Path image = Paths.get(DATA).resolveSibling("img").resolve(Paths.get(path).getFileName());
            boolean found = Files.isRegularFile(image);
            send(exchange, found ? 200 : 404, "image/png", found ? Files.readAllBytes(image) : new byte[0]);
            return;
        }
        String body;
        int status = 200;
        try {
            if (path.equals("/my_apps/settings.php")) {
                String packageName = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("app_packagename");
                JSONArray entries = new JSONArray();
                JSONArray all = data.getJSONArray("myappsdata");
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).getString("app_packagename").equals(packageName)) {
                        entries.put(all.getJSONObject(i));
                    }
                }
                body = new JSONObject().put("myappsdata", entries).toString();
            } else if (path.equals("/my_apps/moreapp.php")) {
                JSONArray apps = new JSONArray(data.getJSONArray("moreapp").toString());
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    app.put("appimage", "http://" + exchange.getRequestHeaders().getFirst("Host") + app.getString("appimage"));
                }
                body = new JSONObject().put("moreapp", apps).toString();
            } else if (path.equals("/app_installs/installs.php")) {
                String packageName = form(exchange.getRequestURI().getRawQuery()).get("package_name");
                int count;
                synchronized (installs) {
                    count = installs.merge(String.valueOf(packageName), 1, Integer::sum);
                }
                body = new JSONObject().put("package_name", packageName).put("installs", count).toString();
            } else {
                status = 404;
                body = "{}";
            }
        } catch (JSONException e) {
            status = 500;
            body = "{}";
        }
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads name=value pairs of a form body or query string. */
    static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    /** Runs from the repository root: SettingsServer [port], 0 or none for a free port. */
    public static void main(String[] args) throws Exception {
        SettingsServer server = new SettingsServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("settings server on port " + server.port());
    }
}

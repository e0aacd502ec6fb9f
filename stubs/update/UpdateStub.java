/*
 * Stand-in for the app's update server (https://nimbus-updates.example/), for local runs and tests.
 * JDK only (com.sun.net.httpserver). It keeps one published release in memory:
 *   GET  static/version.json         -> {"versionCode": n, "versionName": "..."} of the release (404 before any)
 *   GET  tech_supp/download_file/    -> the release's package file (404 before any)
 *   POST tech_supp/upload/?versionCode=n&versionName=x  (body = package file) publishes a release
 * Run: java stubs/update/UpdateStub.java [port] [package file versionCode versionName]   (default port 8081)
 * then point the app at it: -Dgsm.update.url=http://127.0.0.1:8081/
 */
package update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class UpdateStub {
    int versionCode;
    String versionName;
    byte[] apk;
    final HttpServer server;

    public UpdateStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void publish(int code, String name, byte[] pkg) {
        versionCode = code;
        versionName = name;
        apk = pkg;
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json";
        if (ex.getRequestMethod().equals("POST") && path.equals("/tech_supp/upload/")) {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            publish(Integer.parseInt(q.get("versionCode")), q.getOrDefault("versionName", ""), ex.getRequestBody().readAllBytes());
            body = "{}".getBytes(StandardCharsets.UTF_8);
        } else if (apk != null && path.equals("/static/version.json")) {
            body = ("{\"versionCode\": " + versionCode + ", \"versionName\": \"" + versionName.replace("\"", "\\\"") + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (apk != null && path.equals("/tech_supp/download_file/")) {
            body = apk;
            type = "application/vnd.android.package-archive";
        }
        int status = body == null ? 404 : 200;
        if (body == null) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        UpdateStub stub = new UpdateStub(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        if (args.length > 3) stub.publish(Integer.parseInt(args[2]), args[3], Files.readAllBytes(Path.of(args[1])));
        System.out.println("Update server stand-in at " + stub.url());
    }
}

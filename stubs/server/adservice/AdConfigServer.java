// Plain stand-in for the ad-config server, on loopback. It answers /adservice/config.php and
// /adservice/ads.php by the posted packagename: where the data folder holds PACKAGENAME.json (a
// JSON array of records), {"success":1,"data":<that array>}; where not, {"success":0}.
package adservice;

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

public class AdConfigServer {
    /** The data that ships with the project. */
    public static final Path SHIPPED_DATA = Paths.get("stubs", "server", "data");

    private final HttpServer server;
    private final Path dataDir;

    private AdConfigServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/adservice/config.php", this::answer);
        server.createContext("/adservice/ads.php", this::answer);
        server.start();
    }

    /** Starts a server on a free loopback port over the records in dataDir. */
    public static AdConfigServer start(Path dataDir) throws IOException {
        return new AdConfigServer(dataDir);
    }

    /** The address to give the system property stubs.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Path records = dataDir.resolve(param(form, "packagename") + ".json");
        String body = Files.isRegularFile(records)
                ? "{\"success\":1,\"data\":" + Files.readString(records) + "}"
                : "{\"success\":0}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String param(String form, String name) {
        for (String pair : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}

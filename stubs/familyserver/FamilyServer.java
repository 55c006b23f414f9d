// Stand-in for the app's family server (not in this commit): a small working replacement, see README.
package familyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves GET /family/babies on a free loopback port: the babies of a data file (a JSON array) as
 * the profile JSON {"babies": [...]}. A missing file gives no babies.
 */
public class FamilyServer {
    private final HttpServer server;

    public FamilyServer(final File babiesFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/family/babies", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String babies = babiesFile.exists() ? new String(Files.readAllBytes(babiesFile.toPath()), StandardCharsets.UTF_8) : "null";
                byte[] body = ("{\"babies\":" + babies + "}").getBytes(StandardCharsets.UTF_8);
                int code = "GET".equals(exchange.getRequestMethod()) ? 200 : 405;
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(code, code == 200 ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (code == 200) {
                        out.write(body);
                    }
                }
            }
        });
        server.start();
    }

    /** The base URL that the app's "server.url" setting takes. */
    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}

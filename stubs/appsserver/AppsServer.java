// Stand-in for the apps server of the "more apps" list, which can't be had here.
// GET /api/start.php answers {"posts":[{"message": name, "appicon": icon URL, "applink": package id}]}
// built from a data file of apps, one a line: name<TAB>icon file<TAB>package id. Any other path
// serves that file from the data file's folder (the icons). Any Host header is answered, so the app
// reaches it through the JVM's http.proxyHost and http.proxyPort.
// Start: java stubs/appsserver/AppsServer.java stubs/appsserver/apps.tsv 8089
package appsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppsServer {
    private final HttpServer server;

    public AppsServer(final Path apps, int port) throws IOException {
        final Path folder = apps.toAbsolutePath().getParent();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/api/start.php")) {
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    send(exchange, 200, "application/json; charset=utf-8", posts(apps, "http://" + host + "/").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Path file = folder.resolve(path.substring(1)).normalize();
                if (file.startsWith(folder) && Files.isRegularFile(file)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            }
        });
    }

    static String posts(Path apps, String base) throws IOException {
        StringBuilder json = new StringBuilder("{\"posts\":[");
        for (String line : Files.readAllLines(apps, StandardCharsets.UTF_8)) {
            String[] app = line.split("\t");
            if (app.length < 3) {
                continue;
            }
            if (json.charAt(json.length() - 1) != '[') {
                json.append(',');
            }
            json.append("{\"message\":").append(quote(app[0]))
                    .append(",\"appicon\":").append(quote(base + app[1]))
                    .append(",\"applink\":").append(quote(app[2])).append('}');
        }
        return json.append("]}").toString();
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppsServer server = new AppsServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        server.start();
        System.out.println("Apps server on 127.0.0.1:" + server.port());
    }
}

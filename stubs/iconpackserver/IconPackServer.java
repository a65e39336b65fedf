package iconpackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the icon pack server, on this machine: it serves the pack list of iconpacks.json
 * (where ${server} stands for its own address), the preview images beside it under /res/, and
 * takes stats reports under /stats.
 */
public class IconPackServer {
    static final Path DIR = Paths.get("stubs/iconpackserver");
    public final List<String> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public IconPackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/iconpack/list", exchange -> send(exchange, Files.readString(DIR.resolve("iconpacks.json"))
                .replace("${server}", "http://" + exchange.getRequestHeaders().getFirst("Host"))
                .getBytes(StandardCharsets.UTF_8)));
        server.createContext("/res/", exchange -> send(exchange,
                Files.readAllBytes(DIR.resolve(exchange.getRequestURI().getPath().substring("/res/".length())))));
        server.createContext("/stats", exchange -> {
            reports.add(exchange.getRequestURI().getQuery());
            send(exchange, new byte[0]);
        });
        server.start();
    }

    /**
     * Starts the server on this JVM's port, chosen once, and points the app's setting
     * (the system property iconpack.server) at it.
     */
    public static IconPackServer start() throws IOException {
        if (System.getProperty("iconpack.port") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("iconpack.port", String.valueOf(socket.getLocalPort()));
            }
        }
        System.setProperty("iconpack.server", "http://localhost:" + System.getProperty("iconpack.port"));
        return new IconPackServer(Integer.getInteger("iconpack.port"));
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

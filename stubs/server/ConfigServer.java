// Local ad-config server for the splash screen: serves files under a root folder as JSON.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ConfigServer {
    public static HttpServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        File base = root.getCanonicalFile();
        server.createContext("/", exchange -> {
            File f = new File(base, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean ok = f.isFile() && f.toPath().startsWith(base.toPath());
            byte[] body = ok ? Files.readAllBytes(f.toPath()) : "{}".getBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(ok ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File root = new File(args.length > 1 ? args[1] : "stubs/server/www");
        start(port, root);
        System.out.println("Serving " + root + " on http://127.0.0.1:" + port + "/");
    }
}

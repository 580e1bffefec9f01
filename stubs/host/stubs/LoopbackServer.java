package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the server stand-ins: an HTTP server on the loopback address that keeps its state in
 * memory, reads each POSTed form and answers JSON. A path it doesn't serve gets 404.
 */
abstract class LoopbackServer implements Closeable {
    private final HttpServer server;

    LoopbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The answer to a form posted to path, or null for 404. */
    protected abstract JSONObject answer(String path, Map<String, String> form) throws JSONException;

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        int status;
        String body;
        try {
            JSONObject reply;
            synchronized (this) {
                reply = answer(exchange.getRequestURI().getPath(), form);
            }
            body = reply == null ? "not found" : reply.toString();
            status = reply == null ? 404 : 200;
        } catch (JSONException | RuntimeException e) {
            body = String.valueOf(e);
            status = 400;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

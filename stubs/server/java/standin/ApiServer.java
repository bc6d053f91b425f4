package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's API server: plain JSON on loopback, one small handler per path. Every
 * reply is the envelope the app's BaseResponse reads, {status, code, msg}, plus the handler's
 * fields (entity, or start/more/list for paged ones).
 */
public class ApiServer {
    /** One endpoint: gets the query and form parameters, returns the reply's fields. */
    public interface Endpoint {
        JsonObject handle(Map<String, String> params);
    }

    /** Thrown by an endpoint to answer {status: 0, code, msg}. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final HttpServer server;
    public final StandInData data;

    public ApiServer(StandInData data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        FormEndpoints.register(this);
        RecommendEndpoints.register(this);
        UserPageEndpoints.register(this);
        MessageEndpoints.register(this);
        TaskEndpoints.register(this);
        HistoryEndpoints.register(this);
        SearchEndpoints.register(this);
        FilterEndpoints.register(this);
        VersionEndpoints.register(this);
        CommentEndpoints.register(this);
        ShowEndpoints.register(this);
        AccountEndpoints.register(this);
        SettingEndpoints.register(this);
    }

    /** Starts a server on a free loopback port with the data file's shows. */
    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer(StandInData.load());
        apiServer.server.start();
        return apiServer;
    }

    /** The base URL the app takes, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves path (form /resource/action/ANDROID/1.0) with endpoint; returns the one it replaces. */
    public Endpoint on(String path, Endpoint endpoint) {
        return endpoints.put(path, endpoint);
    }

    /** Serves path with handler as it is (files rather than JSON). */
    public void onFile(String path, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** A reply with nothing beyond the envelope. */
    public static JsonObject ok() {
        return new JsonObject();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply;
        Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
        if (endpoint == null) {
            status = 404;
            reply = envelope(0, 404, "no endpoint " + exchange.getRequestURI().getPath());
        } else {
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            try (InputStream body = exchange.getRequestBody()) {
                parse(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
            }
            try {
                reply = envelope(1, 0, "ok");
                for (Map.Entry<String, com.google.gson.JsonElement> field : endpoint.handle(params).entrySet()) {
                    reply.add(field.getKey(), field.getValue());
                }
            } catch (Failure failure) {
                reply = envelope(0, failure.code, failure.getMessage());
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int status, int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** Adds the pairs of a query or form body (a=1&b=2) to params. */
    private static void parse(String pairs, Map<String, String> params) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Runs the server until the process ends and prints its URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(start().url());
    }
}

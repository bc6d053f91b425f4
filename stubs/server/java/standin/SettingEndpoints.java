package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings screen's calls (service.ApiService): the user's settings per session key, file
 * uploads, feedback; and the web pages of the data file's "pages", served as HTML, which the
 * config's page links point at.
 */
public final class SettingEndpoints {
    private static final Map<ApiServer, SettingEndpoints> STATES = new ConcurrentHashMap<>();

    /** Settings by session key (_key), then by setting key. */
    public final Map<String, Map<String, String>> settings = new ConcurrentHashMap<>();
    /** Uploaded files by fid: the file's name and bytes. */
    public final Map<String, Map.Entry<String, byte[]>> files = new ConcurrentHashMap<>();
    /** The feedback received, in order: content, contact, fid and the sender's _key. */
    public final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();

    private SettingEndpoints() {
    }

    /** What the server of [server] kept. */
    public static SettingEndpoints of(ApiServer server) {
        return STATES.get(server);
    }

    static void register(ApiServer server) {
        SettingEndpoints state = new SettingEndpoints();
        STATES.put(server, state);

        // fetchSetting -> SettingsResponse: the session's settings (adult as a number); adult is 1
        // (adult channels shown, as the app shows them to a user who never chose) until one is stored
        server.on("/setting/get/ANDROID/1.0", params -> {
            JsonObject reply = ApiServer.ok();
            reply.addProperty("adult", 1);
            state.settingsOf(params).forEach((key, value) -> reply.addProperty(key, Integer.valueOf(value)));
            return reply;
        });

        // updateSetting(key, value) -> BaseResponse
        server.on("/setting/update/ANDROID/1.0", params -> {
            String key = params.get("key");
            String value = params.get("value");
            if (key == null || key.isEmpty() || value == null || !value.matches("-?\\d+")) {
                throw new ApiServer.Failure(400, "key and a number value wanted");
            }
            state.settingsOf(params).put(key, value);
            return ApiServer.ok();
        });

        // feedback(content, contact, fid) -> BaseResponse: kept with the file it names
        server.on("/feedback/submit/ANDROID/1.0", params -> {
            String content = params.get("content");
            if (content == null || content.isEmpty()) {
                throw new ApiServer.Failure(400, "no content");
            }
            if (!state.files.containsKey(params.getOrDefault("fid", ""))) {
                throw new ApiServer.Failure(404, "no such file");
            }
            Map<String, String> feedback = new LinkedHashMap<>();
            for (String name : new String[]{"content", "contact", "fid", "_key"}) {
                feedback.put(name, params.getOrDefault(name, ""));
            }
            state.feedbacks.add(feedback);
            return ApiServer.ok();
        });

        // upload(part "file") -> UploadResponse{fid}: a multipart body, read here as it is
        server.onFile("/file/upload/ANDROID/1.0", exchange -> {
            JsonObject reply = state.upload(exchange);
            byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });

        // the pages: /page/<name>.html, with the page's title and text; the config's links that
        // name a page by path are made absolute
        JsonObject pages = server.data.root.getAsJsonObject("pages");
        server.onFile("/page/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/page/".length()).replace(".html", "");
            JsonObject page = pages.has(name) ? pages.getAsJsonObject(name) : null;
            byte[] html = (page == null ? "<html><head><title>Not found</title></head><body></body></html>"
                    : "<html><head><title>" + page.get("title").getAsString() + "</title></head><body>"
                    + page.get("body").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(page == null ? 404 : 200, html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
        });
        for (Map.Entry<String, JsonElement> entry : server.data.config.entrySet()) {
            if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsString().startsWith("/page/")) {
                server.data.config.addProperty(entry.getKey(), server.url() + entry.getValue().getAsString().substring(1));
            }
        }
    }

    private Map<String, String> settingsOf(Map<String, String> params) {
        return settings.computeIfAbsent(params.getOrDefault("_key", ""), key -> new ConcurrentHashMap<>());
    }

    /** Keeps the part named "file" of a multipart/form-data body under a new fid. */
    private JsonObject upload(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        // ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String delimiter = at < 0 ? null : "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : delimiter == null ? new String[0] : body.split(java.util.regex.Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            int nameAt = headers.indexOf("filename=\"");
            String fileName = nameAt < 0 ? "file" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
            byte[] content = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String fid = "f" + (files.size() + 1);
            files.put(fid, Map.entry(fileName, content));
            reply.addProperty("status", 1);
            reply.addProperty("code", 0);
            reply.addProperty("msg", "ok");
            reply.addProperty("fid", fid);
            return reply;
        }
        reply.addProperty("status", 0);
        reply.addProperty("code", 400);
        reply.addProperty("msg", "no part named file");
        return reply;
    }
}

package standin;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's versions (HistoryService): the latest one from the data file's "version", the
 * report of an update installed, and the package its url points at. The system properties
 * standin.version.code and standin.version.updateType (2 forced), when set, replace the latest
 * version's versionCode and updateType, so a run can have no newer version, or a forced one.
 */
final class VersionEndpoints {
    private VersionEndpoints() {
    }

    static void register(ApiServer server) {
        JsonObject version = server.data.root.getAsJsonObject("version");
        // installs reported, by versioncode
        Map<String, Integer> increases = new ConcurrentHashMap<>();

        // getVersion() -> VersionResponse: entity is the latest version, its url made absolute
        server.on("/version/latest/ANDROID/1.0", params -> {
            JsonObject entity = version.deepCopy();
            setting(entity, "versionCode", "standin.version.code");
            setting(entity, "updateType", "standin.version.updateType");
            String url = entity.get("url").getAsString();
            if (url.startsWith("/")) {
                entity.addProperty("url", server.url() + url.substring(1));
            }
            JsonObject reply = ApiServer.ok();
            reply.add("entity", entity);
            return reply;
        });

        // updateIncrease(): counts one install of the version the request carries
        server.on("/version/increase/ANDROID/1.0", params -> {
            String code = params.get("versioncode");
            if (code == null || code.isEmpty()) {
                throw new ApiServer.Failure(400, "no versioncode");
            }
            increases.merge(code, 1, Integer::sum);
            return ApiServer.ok();
        });

        // the package: a small zip with the version's notes
        String path = version.get("url").getAsString();
        if (path.startsWith("/")) {
            byte[] apk = packageOf(version);
            server.onFile(path, exchange -> {
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, apk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk);
                }
            });
        }
    }

    private static void setting(JsonObject entity, String field, String property) {
        String value = System.getProperty(property);
        if (value != null) {
            entity.addProperty(field, Integer.parseInt(value));
        }
    }

    private static byte[] packageOf(JsonObject version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("notes.txt"));
            String notes = version.get("versionName").getAsString() + "\n" + version.get("content").getAsString() + "\n";
            zip.write(notes.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}

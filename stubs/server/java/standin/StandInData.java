package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's data: the made-up shows of shows.json and what the app stores.
 */
public class StandInData {
    public final JsonObject config;
    public final JsonArray shows;
    /** The whole data file, for the sections the endpoints read themselves (channels, blocks ...). */
    public final JsonObject root;
    /** The oid given to each device code. */
    public final Map<String, String> oids = new ConcurrentHashMap<>();
    /** The forms (statistics) the app submitted, in order. */
    public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextOid = new AtomicInteger(1);

    StandInData(JsonObject root) {
        config = root.getAsJsonObject("config");
        shows = root.getAsJsonArray("shows");
        this.root = root;
    }

    /** Reads shows.json (stubs/server/data) from the class path. */
    public static StandInData load() throws IOException {
        try (InputStream in = StandInData.class.getResourceAsStream("shows.json")) {
            if (in == null) {
                throw new IOException("standin/shows.json not on the class path");
            }
            return new StandInData(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** The device's oid, made on its first request. */
    public String oidFor(String deviceCode) {
        return oids.computeIfAbsent(deviceCode, code -> String.format("oid-%06d", nextOid.getAndIncrement()));
    }
}

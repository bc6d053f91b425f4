package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A show's detail page and playback (CommentApi: detail, play list, play info, recommendations,
 * update check and request, play report) and the media its play info points at: an HLS playlist
 * per episode made of a segment of its own (the bytes of the data file's silence.mp3, MPEG audio,
 * 1.008 s), so a download cache keeps one media file per episode.
 */
final class ShowEndpoints {
    /** Segments in each episode's playlist: an episode lasts SEGMENTS * 1.008 s. */
    static final int SEGMENTS = 20;

    private ShowEndpoints() {
    }

    static void register(ApiServer server) {
        StandInData data = server.data;
        UserPageState state = UserPageState.of(server);
        // the shows each user asked new episodes for
        Map<UserPageState.Account, Set<String>> requested = new HashMap<>();

        // fetchPlayDetail -> PlayDetailResponse: the show with its languages, sources and
        // resolutions; plays are the episodes of the first of each (the pickers' index 0)
        server.on("/show/detail/ANDROID/1.0", params -> {
            JsonObject show = show(data, UserPageState.required(params, "show_id_code"));
            JsonObject series = ShowRecords.series(data, show);
            Set<Integer> sourceIds = new LinkedHashSet<>();
            Set<String> resolutions = new LinkedHashSet<>();
            for (JsonObject play : plays(show)) {
                sourceIds.add(ShowRecords.number(play, "sourceId"));
                resolutions.add(ShowRecords.text(play, "resolution"));
            }
            JsonArray sources = new JsonArray();
            for (int sourceId : sourceIds) {
                JsonObject source = new JsonObject();
                source.addProperty("sourceId", sourceId);
                source.addProperty("sourceName", sourceName(data, sourceId));
                sources.add(source);
            }
            JsonArray resolutionArray = new JsonArray();
            resolutions.forEach(resolutionArray::add);
            series.add("playSources", sources);
            series.add("playResolutions", resolutionArray);
            series.add("plays", episodes(show, ShowRecords.langIds(show).iterator().next(),
                    sourceIds.iterator().next(), resolutions.iterator().next()));
            JsonObject config = data.config;
            series.addProperty("shareTxt", ShowRecords.text(show, "showTitle"));
            series.addProperty("shareUrl", ShowRecords.text(config, "shareUrl") + "?show_id_code="
                    + ShowRecords.text(show, "showIdCode"));
            JsonObject reply = ApiServer.ok();
            reply.add("entity", series);
            return reply;
        });

        // getPlayList -> PlayListResponse: the episodes of one language, source and resolution
        server.on("/show/play/list/ANDROID/1.0", params -> {
            JsonObject show = show(data, UserPageState.required(params, "show_id_code"));
            JsonArray list = episodes(show, UserPageState.intParam(params, "lang_id", 0),
                    UserPageState.intParam(params, "source_id", 0), UserPageState.required(params, "resolution"));
            JsonObject reply = ApiServer.ok();
            reply.add("list", list);
            reply.addProperty("start", String.valueOf(list.size()));
            reply.addProperty("more", 0);
            return reply;
        });

        // playInfo -> PlayInfoResponse{entity: PlayInfo(playType, playUrl)}: the episode's playlist
        server.on("/show/play/info/ANDROID/1.0", params -> {
            JsonObject play = play(show(data, UserPageState.required(params, "show_id_code")),
                    UserPageState.required(params, "play_id_code"));
            JsonObject info = new JsonObject();
            info.addProperty("playType", ShowRecords.number(play, "playType"));
            info.addProperty("playUrl", server.url() + "media/" + ShowRecords.text(play, "playIdCode") + ".m3u8");
            JsonObject reply = ApiServer.ok();
            reply.add("entity", info);
            return reply;
        });

        // getPlayDetailRecommend -> PlayRecommendResponse: up to limit shows of the channel and type
        server.on("/show/recommend/list/ANDROID/1.0", params -> {
            int channelId = UserPageState.intParam(params, "channel_id", 0);
            int showTypeId = UserPageState.intParam(params, "show_type_id", 0);
            int limit = UserPageState.intParam(params, "limit", 6);
            JsonArray list = new JsonArray();
            for (JsonObject show : ShowRecords.all(data)) {
                if (list.size() < limit && ShowRecords.number(show, "channelId") == channelId
                        && ShowRecords.showTypeId(data, show) == showTypeId) {
                    list.add(ShowRecords.series(data, show));
                }
            }
            JsonObject reply = ApiServer.ok();
            reply.add("list", list);
            reply.addProperty("start", String.valueOf(list.size()));
            reply.addProperty("more", 0);
            return reply;
        });

        // fetchPlayInfoByShowId -> CheckReqEpUpdateResponse: remind 1 once the user has asked
        server.on("/show/update/check/ANDROID/1.0", params -> {
            String code = UserPageState.required(params, "show_id_code");
            show(data, code);
            synchronized (requested) {
                UserPageState.Account me = state.sessionOrNull(params);
                JsonObject reply = ApiServer.ok();
                reply.addProperty("remind", me != null && requested.getOrDefault(me, Set.of()).contains(code) ? 1 : 0);
                return reply;
            }
        });

        // fetchPlayInfo / requestByShowId: asks for new episodes once per user and show
        server.on("/show/update/request/ANDROID/1.0", params -> {
            String code = UserPageState.required(params, "show_id_code");
            JsonObject show = show(data, code);
            synchronized (requested) {
                if (!requested.computeIfAbsent(state.session(params), me -> new LinkedHashSet<>()).add(code)) {
                    throw new ApiServer.Failure(409, "Already asked for new episodes of " + ShowRecords.text(show, "showTitle"));
                }
                JsonObject reply = ApiServer.ok();
                reply.addProperty("msg", "We will tell you when " + ShowRecords.text(show, "showTitle") + " has new episodes");
                return reply;
            }
        });

        // reportPlay: the show goes to the top of the user's watch history
        server.on("/show/play/report/ANDROID/1.0", params -> {
            String code = UserPageState.required(params, "show_id_code");
            show(data, code);
            synchronized (state) {
                UserPageState.Account me = state.sessionOrNull(params);
                if (me != null) {
                    state.watched(me, code);
                }
            }
            return ApiServer.ok();
        });

        server.onFile("/media/", exchange -> media(data, exchange));
    }

    /**
     * /media/<playIdCode>.m3u8: the episode's playlist; /media/<playIdCode>.mp3: its segment. The
     * episodes named in the system property standin.media.missing (comma-separated playIdCodes)
     * have no media: their playlists are answered with 404.
     */
    private static void media(StandInData data, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        String playIdCode = name.substring(0, Math.max(0, name.length() - 5));
        byte[] bytes = null;
        String type = "audio/mpeg";
        if (name.endsWith(".mp3") && playExists(data, name.substring(0, name.length() - 4))) {
            try (InputStream in = ShowEndpoints.class.getResourceAsStream("silence.mp3")) {
                bytes = in == null ? null : in.readAllBytes();
            }
        } else if (name.endsWith(".m3u8") && playExists(data, playIdCode)
                && !List.of(System.getProperty("standin.media.missing", "").split(",")).contains(playIdCode)) {
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
                    + "#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (int i = 0; i < SEGMENTS; i++) {
                playlist.append("#EXTINF:1.008,\n").append(playIdCode).append(".mp3\n");
            }
            bytes = playlist.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.apple.mpegurl";
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    private static boolean playExists(StandInData data, String playIdCode) {
        for (JsonObject show : ShowRecords.all(data)) {
            for (JsonObject play : plays(show)) {
                if (ShowRecords.text(play, "playIdCode").equals(playIdCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    static JsonObject show(StandInData data, String showIdCode) {
        for (JsonObject show : ShowRecords.all(data)) {
            if (ShowRecords.text(show, "showIdCode").equals(showIdCode)) {
                return show;
            }
        }
        throw new ApiServer.Failure(404, "no such show");
    }

    static List<JsonObject> plays(JsonObject show) {
        List<JsonObject> plays = new ArrayList<>();
        for (JsonElement play : ShowRecords.section(show, "plays")) {
            plays.add(play.getAsJsonObject());
        }
        return plays;
    }

    private static JsonObject play(JsonObject show, String playIdCode) {
        for (JsonObject play : plays(show)) {
            if (ShowRecords.text(play, "playIdCode").equals(playIdCode)) {
                return play;
            }
        }
        throw new ApiServer.Failure(404, "no such episode");
    }

    /** The show's episodes of one language, source and resolution, in order of seq. */
    private static JsonArray episodes(JsonObject show, int langId, int sourceId, String resolution) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject play : plays(show)) {
            if (ShowRecords.number(play, "langId") == langId && ShowRecords.number(play, "sourceId") == sourceId
                    && ShowRecords.text(play, "resolution").equals(resolution)) {
                list.add(play);
            }
        }
        list.sort((a, b) -> Integer.compare(ShowRecords.number(a, "seq"), ShowRecords.number(b, "seq")));
        JsonArray array = new JsonArray();
        list.forEach(play -> array.add(play.deepCopy()));
        return array;
    }

    /** The name of a play source (the data file's "sources"), "Source N" when it lists none. */
    private static String sourceName(StandInData data, int sourceId) {
        for (JsonElement e : ShowRecords.section(data.root, "sources")) {
            if (ShowRecords.number(e.getAsJsonObject(), "sourceId") == sourceId) {
                return ShowRecords.text(e.getAsJsonObject(), "sourceName");
            }
        }
        return "Source " + sourceId;
    }
}

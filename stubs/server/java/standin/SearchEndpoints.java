package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Search (J6), v8.SearchApi: shows matching a keyword, paged by the start/more cursor, and the
 * hot words.
 */
final class SearchEndpoints {
    /** Shows per page of search results (the app sends no limit). */
    static final int PAGE_SIZE = 10;

    private SearchEndpoints() {
    }

    static void register(ApiServer server) {
        StandInData data = server.data;

        // search(keyword, start, page = the category id, keyword_type) -> SearchResponse
        server.on("/search/list/ANDROID/1.0", params -> {
            String keyword = params.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
            if (keyword.isEmpty()) {
                throw new ApiServer.Failure(101, "keyword missing");
            }
            int catId = ShowRecords.parseInt(params.get("page"), 0);
            int keywordType = ShowRecords.parseInt(params.get("keyword_type"), -1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject show : ShowRecords.all(data)) {
                if (catId > 0 && ShowRecords.catId(data, show) != catId) {
                    continue;
                }
                if (matches(show, keyword, keywordType)) {
                    found.add(show);
                }
            }
            // Titles that start with the keyword first, then the data file's order
            found.sort(Comparator.comparingInt((JsonObject show) ->
                    ShowRecords.text(show, "showTitle").toLowerCase(Locale.ROOT).startsWith(keyword) ? 0 : 1));
            return ShowRecords.page(data, found, params.get("start"), PAGE_SIZE);
        });

        // fetchSearchHotWords -> SearchHotWordResponse{list of SearchHotWord} in seq order, one page
        server.on("/search/hotwords/ANDROID/1.0", params -> {
            List<JsonObject> words = new ArrayList<>();
            JsonObject search = data.root.getAsJsonObject("search");
            if (search != null) {
                for (JsonElement e : ShowRecords.section(search, "hotWords")) {
                    words.add(e.getAsJsonObject());
                }
            }
            words.sort(Comparator.comparingInt(w -> ShowRecords.number(w, "seq")));
            JsonArray list = new JsonArray();
            words.forEach(list::add);
            JsonObject reply = ApiServer.ok();
            reply.addProperty("start", "");
            reply.addProperty("more", 0);
            reply.add("list", list);
            return reply;
        });
    }

    /**
     * keyword_type as the app's spinner sends it: 2 the title, 1 the cast (actors and director),
     * any other value all of these.
     */
    static boolean matches(JsonObject show, String keyword, int keywordType) {
        boolean title = contains(show, "showTitle", keyword);
        boolean cast = contains(show, "actors", keyword) || contains(show, "director", keyword);
        switch (keywordType) {
            case 2:
                return title;
            case 1:
                return cast;
            default:
                return title || cast;
        }
    }

    private static boolean contains(JsonObject show, String field, String keyword) {
        return ShowRecords.text(show, field).toLowerCase(Locale.ROOT).contains(keyword);
    }
}

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The data file's shows as the app's Series beans (search and filter lists): ids of region, type
 * and languages worked out from the filter section, a page cut from a start cursor.
 */
final class ShowRecords {
    private ShowRecords() {
    }

    /** A copy of show for a list: no episodes, regionId, showTypeId and playLangs added. */
    static JsonObject series(StandInData data, JsonObject show) {
        JsonObject series = show.deepCopy();
        series.remove("plays");
        series.addProperty("regionId", regionId(data, show));
        series.addProperty("showTypeId", showTypeId(data, show));
        // every show has its poster (the app takes showImg as given)
        series.addProperty("showImg", RecommendEndpoints.image(show));
        JsonArray langs = new JsonArray();
        for (int langId : langIds(show)) {
            JsonObject lang = new JsonObject();
            lang.addProperty("langId", langId);
            lang.addProperty("langName", langName(data, langId));
            langs.add(lang);
        }
        series.add("playLangs", langs);
        // Series.rating is an int: the data file's "8.1" is sent rounded
        if (show.has("rating")) {
            series.addProperty("rating", (int) Math.round(rating(show)));
        }
        return series;
    }

    static JsonObject filter(StandInData data) {
        JsonObject filter = data.root.getAsJsonObject("filter");
        return filter != null ? filter : new JsonObject();
    }

    static JsonArray section(JsonObject parent, String name) {
        JsonArray array = parent.getAsJsonArray(name);
        return array != null ? array : new JsonArray();
    }

    static int regionId(StandInData data, JsonObject show) {
        String name = text(show, "regionName");
        for (JsonElement e : section(filter(data), "regions")) {
            if (name.equals(text(e.getAsJsonObject(), "regionName"))) {
                return e.getAsJsonObject().get("regionId").getAsInt();
            }
        }
        return 0;
    }

    static int showTypeId(StandInData data, JsonObject show) {
        String name = text(show, "showTypeName");
        int channelId = number(show, "channelId");
        for (JsonElement e : section(filter(data), "types")) {
            JsonObject type = e.getAsJsonObject();
            if (number(type, "channelId") == channelId && name.equals(text(type, "showTypeName"))) {
                return number(type, "showTypeId");
            }
        }
        return 0;
    }

    /** The languages of the show's episodes. */
    static Set<Integer> langIds(JsonObject show) {
        Set<Integer> ids = new LinkedHashSet<>();
        JsonArray plays = show.getAsJsonArray("plays");
        if (plays != null) {
            for (JsonElement play : plays) {
                ids.add(number(play.getAsJsonObject(), "langId"));
            }
        }
        return ids;
    }

    static String langName(StandInData data, int langId) {
        for (JsonElement e : section(filter(data), "langs")) {
            if (number(e.getAsJsonObject(), "langId") == langId) {
                return text(e.getAsJsonObject(), "langName");
            }
        }
        return "";
    }

    /** The catId of the show's channel; 1 when the channel lists none. */
    static int catId(StandInData data, JsonObject show) {
        int channelId = number(show, "channelId");
        JsonArray channels = data.root.getAsJsonArray("channels");
        if (channels != null) {
            for (JsonElement e : channels) {
                JsonObject channel = e.getAsJsonObject();
                if (number(channel, "channelId") == channelId) {
                    return channel.has("catId") ? number(channel, "catId") : 1;
                }
            }
        }
        return 1;
    }

    static double rating(JsonObject show) {
        try {
            return show.has("rating") ? Double.parseDouble(show.get("rating").getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static int parseInt(String value, int fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The reply of a paged list: the items from the start cursor (an index, "" for the first page),
     * size at most, start = the next index, more = 1 while items remain.
     */
    static JsonObject page(StandInData data, List<JsonObject> shows, String start, int size) {
        int from = Math.max(0, parseInt(start, 0));
        int to = Math.min(shows.size(), from + Math.max(1, size));
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            list.add(series(data, shows.get(i)));
        }
        JsonObject reply = ApiServer.ok();
        reply.addProperty("start", String.valueOf(Math.max(from, to)));
        reply.addProperty("more", to < shows.size() ? 1 : 0);
        reply.add("list", list);
        return reply;
    }

    static List<JsonObject> all(StandInData data) {
        List<JsonObject> shows = new ArrayList<>();
        for (JsonElement e : data.shows) {
            shows.add(e.getAsJsonObject());
        }
        return shows;
    }
}

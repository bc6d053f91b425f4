/*
 * Registers two handlers. The conditions reply copies the data file's channels, filling catId 1
 * and close 0 where they are absent, and groups the filter's types into arrays keyed by their
 * channelId. The list reply requires a positive channel_id. It keeps shows whose type, region,
 * language and year pass, where 0 or an empty year range matches anything. It sorts them only for
 * sort ids 1 to 3 and leaves paging to ShowRecords.page with the start cursor and limit.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The video tab's filter (J5), api.FilterApi: the filter options and the shows matching a
 * condition, sorted and paged by the start/more cursor.
 */
final class FilterEndpoints {
    /** Page size when the app sends no limit. */
    static final int DEFAULT_LIMIT = 20;

    private FilterEndpoints() {
    }

    static void register(ApiServer server) {
        StandInData data = server.data;

        // fetchConditions -> FilterConditionResponse{channels, sorts, regions, langs, yearRanges, typesMap}
        server.on("/filter/conditions/ANDROID/1.0", params -> {
            JsonObject filter = ShowRecords.filter(data);
            JsonObject reply = ApiServer.ok();
            JsonArray channels = new JsonArray();
            JsonArray source = data.root.getAsJsonArray("channels");
            if (source != null) {
                for (JsonElement e : source) {
                    JsonObject channel = e.getAsJsonObject().deepCopy();
                    if (!channel.has("catId")) {
                        channel.addProperty("catId", 1);
                    }
                    if (!channel.has("close")) {
                        channel.addProperty("close", 0);
                    }
                    channels.add(channel);
                }
            }
            reply.add("channels", channels);
            reply.add("sorts", ShowRecords.section(filter, "sorts").deepCopy());
            reply.add("regions", ShowRecords.section(filter, "regions").deepCopy());
            reply.add("langs", ShowRecords.section(filter, "langs").deepCopy());
            reply.add("yearRanges", ShowRecords.section(filter, "yearRanges").deepCopy());
            // Types by channel id
            JsonObject typesMap = new JsonObject();
            for (JsonElement e : ShowRecords.section(filter, "types")) {
                JsonObject type = e.getAsJsonObject();
                String key = String.valueOf(ShowRecords.number(type, "channelId"));
                if (!typesMap.has(key)) {
                    typesMap.add(key, new JsonArray());
                }
                JsonObject item = new JsonObject();
                item.add("showTypeId", type.get("showTypeId"));
                item.add("showTypeName", type.get("showTypeName"));
                typesMap.getAsJsonArray(key).add(item);
            }
            reply.add("typesMap", typesMap);
            return reply;
        });

        // getFilterList(channel_id, type_id, region_id, lang_id, year_rang, sort, start, limit)
        // -> FilterListResponse; 0 (or an empty year range) means any
        server.on("/filter/list/ANDROID/1.0", params -> {
            int channelId = ShowRecords.parseInt(params.get("channel_id"), 0);
            if (channelId <= 0) {
                throw new ApiServer.Failure(101, "channel_id missing");
            }
            int typeId = ShowRecords.parseInt(params.get("type_id"), 0);
            int regionId = ShowRecords.parseInt(params.get("region_id"), 0);
            int langId = ShowRecords.parseInt(params.get("lang_id"), 0);
            int[] years = yearRange(params.get("year_rang"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject show : ShowRecords.all(data)) {
                int year = ShowRecords.number(show, "postYear");
                if (ShowRecords.number(show, "channelId") == channelId
                        && (typeId == 0 || ShowRecords.showTypeId(data, show) == typeId)
                        && (regionId == 0 || ShowRecords.regionId(data, show) == regionId)
                        && (langId == 0 || ShowRecords.langIds(show).contains(langId))
                        && (years == null || (year >= years[0] && year <= years[1]))) {
                    found.add(show);
                }
            }
            Comparator<JsonObject> order = order(ShowRecords.parseInt(params.get("sort"), 0));
            if (order != null) {
                found.sort(order);
            }
            int limit = ShowRecords.parseInt(params.get("limit"), DEFAULT_LIMIT);
            return ShowRecords.page(data, found, params.get("start"), limit);
        });
    }

    /** Sort ids of the data file: 1 newest year first, 2 best rating first, 3 by title. */
    private static Comparator<JsonObject> order(int sort) {
        switch (sort) {
            case 1:
                return Comparator.comparingInt((JsonObject s) -> ShowRecords.number(s, "postYear")).reversed();
            case 2:
                return Comparator.comparingDouble(ShowRecords::rating).reversed();
            case 3:
                return Comparator.comparing((JsonObject s) -> ShowRecords.text(s, "showTitle").toLowerCase(Locale.ROOT));
            default:
                return null;
        }
    }

    /** "2020-2022" as {2020, 2022}, a single year as {y, y}; null (any year) for empty or bad input. */
    private static int[] yearRange(String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        String[] parts = code.trim().split("-");
        int from = ShowRecords.parseInt(parts[0], Integer.MIN_VALUE);
        int to = parts.length > 1 ? ShowRecords.parseInt(parts[1], Integer.MIN_VALUE) : from;
        if (from == Integer.MIN_VALUE || to == Integer.MIN_VALUE) {
            return null;
        }
        return new int[] {Math.min(from, to), Math.max(from, to)};
    }
}

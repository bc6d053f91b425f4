/*
 * Serves the channel list as one page, with close defaulted to 0, and a channel's feed two blocks
 * per page. The start parameter is a block index, the reply's start is the next index, and more
 * stays 1 while blocks remain. Banners, sorted by seq then id, come only on the first page. Each
 * row's id is the block id times 10 plus its 1-based position, so block 3's second row is 32.
 * Cells skip show codes that the data file lacks and carry a copy of the show's listed brief
 * fields.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The home feed (J4): the channel list (v8.SearchService.fetchChannelList) and a channel's blocks
 * and banners (service.RecommendApi.fetchRecommend), paged by the start/more cursor.
 */
final class RecommendEndpoints {
    /** Blocks per page of a channel's feed. */
    static final int PAGE_BLOCKS = 2;

    private RecommendEndpoints() {
    }

    static void register(ApiServer server) {
        StandInData data = server.data;

        // fetchChannelList -> ChannelListResponse{list of Channel, start, more}: all channels, one page
        server.on("/channel/list/ANDROID/1.0", params -> {
            JsonArray list = new JsonArray();
            for (JsonElement channel : data.root.getAsJsonArray("channels")) {
                JsonObject c = channel.getAsJsonObject().deepCopy();
                if (!c.has("close")) {
                    c.addProperty("close", 0);
                }
                list.add(c);
            }
            JsonObject reply = ApiServer.ok();
            reply.addProperty("start", "");
            reply.addProperty("more", 0);
            reply.add("list", list);
            return reply;
        });

        // fetchRecommend(channel_id, start) -> RecommendResponse{list of RecommendBlock, banners on
        // the first page, start = index of the next block, more}
        server.on("/recommend/list/ANDROID/1.0", params -> {
            int channelId = parseInt(params.get("channel_id"), -1);
            if (channelId < 0) {
                throw new ApiServer.Failure(101, "channel_id missing");
            }
            int from = parseInt(params.get("start"), 0);
            List<JsonObject> blocks = new ArrayList<>();
            for (JsonElement block : data.root.getAsJsonArray("blocks")) {
                if (block.getAsJsonObject().get("channelId").getAsInt() == channelId) {
                    blocks.add(block.getAsJsonObject());
                }
            }
            int to = Math.min(blocks.size(), from + PAGE_BLOCKS);
            JsonArray list = new JsonArray();
            for (int i = from; i < to; i++) {
                list.add(block(data, blocks.get(i)));
            }
            JsonObject reply = ApiServer.ok();
            if (from == 0) {
                reply.add("banners", banners(data, channelId));
            }
            reply.addProperty("start", String.valueOf(to));
            reply.addProperty("more", to < blocks.size() ? 1 : 0);
            reply.add("list", list);
            return reply;
        });
    }

    /** A RecommendBlock: title and rows, each row's cells made from the data file's shows. */
    private static JsonObject block(StandInData data, JsonObject source) {
        JsonObject block = new JsonObject();
        block.addProperty("title", source.get("title").getAsString());
        JsonArray rows = new JsonArray();
        int rowIndex = 0;
        for (JsonElement rowElement : source.getAsJsonArray("rows")) {
            JsonObject sourceRow = rowElement.getAsJsonObject();
            int rowId = source.get("id").getAsInt() * 10 + ++rowIndex;
            JsonArray cells = new JsonArray();
            for (JsonElement code : sourceRow.getAsJsonArray("shows")) {
                JsonObject show = show(data, code.getAsString());
                if (show == null) {
                    continue;
                }
                JsonObject cell = new JsonObject();
                cell.addProperty("rowId", rowId);
                cell.add("title", show.get("showTitle"));
                cell.add("intro", show.get("showDesc"));
                cell.addProperty("img", image(show));
                if (show.has("episodesTxt")) {
                    cell.add("bottomRightText", show.get("episodesTxt"));
                }
                cell.add("show", show);
                cells.add(cell);
            }
            JsonObject row = new JsonObject();
            row.add("type", sourceRow.get("type"));
            row.addProperty("blockId", rowId);
            row.add("cells", cells);
            rows.add(row);
        }
        block.add("rows", rows);
        return block;
    }

    /** The channel's banners in seq order, each with its show. */
    private static JsonArray banners(StandInData data, int channelId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.root.getAsJsonArray("banners")) {
            JsonObject banner = element.getAsJsonObject();
            if (banner.get("channelId").getAsInt() == channelId) {
                found.add(banner);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject b) -> b.get("seq").getAsInt())
                .thenComparingInt(b -> b.get("id").getAsInt()));
        JsonArray banners = new JsonArray();
        for (JsonObject source : found) {
            JsonObject show = show(data, source.get("showIdCode").getAsString());
            JsonObject banner = new JsonObject();
            banner.add("id", source.get("id"));
            banner.add("seq", source.get("seq"));
            banner.add("title", source.get("title"));
            if (show != null) {
                banner.addProperty("img", image(show));
                banner.add("show", show);
            }
            banners.add(banner);
        }
        return banners;
    }

    /** The fields of a show that a feed cell carries (the player fetches the rest). */
    private static final String[] BRIEF_FIELDS = {"showIdCode", "showTitle", "channelId", "channelName",
            "showTypeName", "regionName", "postYear", "showDesc", "isEpisodes", "isEpisodesEnd", "episodesTxt", "showImg"};

    /** The brief form of the show with this id code; null if there is none. */
    static JsonObject show(StandInData data, String showIdCode) {
        for (JsonElement element : data.shows) {
            JsonObject show = element.getAsJsonObject();
            if (showIdCode.equals(show.get("showIdCode").getAsString())) {
                JsonObject brief = new JsonObject();
                for (String field : BRIEF_FIELDS) {
                    if (show.has(field)) {
                        brief.add(field, show.get(field).deepCopy());
                    }
                }
                return brief;
            }
        }
        return null;
    }

    static String image(JsonObject show) {
        return show.has("showImg") ? show.get("showImg").getAsString()
                : "https://img.videoapp.example/" + show.get("showIdCode").getAsString() + ".jpg";
    }

    private static int parseInt(String value, int fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

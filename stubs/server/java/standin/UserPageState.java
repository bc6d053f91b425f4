package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * What belongs to the users of the stand-in server: profiles, follows, stories, messages, medals,
 * task progress, watch history and favourites, all in memory. The users, medals and tasks are
 * seeded from shows.json ("users" with their follows, stories, history and favourites, "medals",
 * "tasks"); a request names its user by the _key
 * query parameter.
 */
final class UserPageState {
    private static final Map<ApiServer, UserPageState> STATES = new ConcurrentHashMap<>();

    /** Per user. */
    static final class Account {
        final JsonObject profile;
        final Set<Integer> following = new LinkedHashSet<>();
        final List<JsonObject> stories = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        int readMessages;
        /** Activated level and worn flag per medal id. */
        final Map<Integer, Integer> activated = new ConcurrentHashMap<>();
        final Set<Integer> worn = new LinkedHashSet<>();
        final Map<Integer, Integer> earned = new ConcurrentHashMap<>();
        int viewSeconds;
        /** Show codes, newest first. */
        final List<String> history = new ArrayList<>();
        final List<String> favorites = new ArrayList<>();

        Account(JsonObject profile) {
            this.profile = profile;
        }

        int id() {
            return profile.get("userId").getAsInt();
        }
    }

    final StandInData data;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Integer> keys = new ConcurrentHashMap<>();
    final JsonArray medals;
    final JsonArray tasks;
    /** Maps a session key to its user id; the account endpoints may set their own. */
    Function<String, Integer> keyToUserId = this::userForKey;
    private final AtomicLong nextId = new AtomicLong(1);
    private int nextUserId = 50001;

    private UserPageState(StandInData data) {
        this.data = data;
        JsonObject root = readRoot();
        medals = array(root, "medals");
        tasks = array(root, "tasks");
        for (JsonElement element : array(root, "users")) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject profile = seed.deepCopy();
            profile.remove("follows");
            profile.remove("stories");
            profile.remove("key");
            profile.remove("history");
            profile.remove("favorites");
            Account account = new Account(profile);
            accounts.put(account.id(), account);
            nextUserId = Math.max(nextUserId, account.id() + 1);
            if (seed.has("key")) {
                keys.put(seed.get("key").getAsString(), account.id());
            }
        }
        for (JsonElement element : array(root, "users")) {
            JsonObject seed = element.getAsJsonObject();
            Account account = accounts.get(seed.get("userId").getAsInt());
            for (JsonElement follow : array(seed, "follows")) {
                account.following.add(follow.getAsInt());
            }
            for (JsonElement story : array(seed, "stories")) {
                JsonObject s = story.getAsJsonObject();
                addStory(account, s.get("showIdCode").getAsString(), s.get("message").getAsString(), s.get("createTime").getAsLong());
            }
            for (JsonElement code : array(seed, "history")) {
                account.history.add(code.getAsString());
            }
            for (JsonElement code : array(seed, "favorites")) {
                account.favorites.add(code.getAsString());
            }
        }
    }

    /** The state of this server, made on first use. */
    static synchronized UserPageState of(ApiServer server) {
        return STATES.computeIfAbsent(server, s -> new UserPageState(s.data));
    }

    private static JsonObject readRoot() {
        try (InputStream in = StandInData.class.getResourceAsStream("shows.json")) {
            if (in == null) {
                throw new IOException("standin/shows.json not on the class path");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }

    long newId() {
        return nextId.getAndIncrement();
    }

    /** A known key's user; an unknown key gets a new user of its own. */
    private synchronized Integer userForKey(String key) {
        return keys.computeIfAbsent(key, k -> {
            JsonObject profile = new JsonObject();
            int id = nextUserId++;
            profile.addProperty("userId", id);
            profile.addProperty("nick", "User " + id);
            accounts.put(id, new Account(profile));
            return id;
        });
    }

    /** The session user of a request; fails with code 401 when it carries no key. */
    synchronized Account session(Map<String, String> params) {
        String key = params.get("_key");
        if (key == null || key.isEmpty()) {
            throw new ApiServer.Failure(401, "not logged in");
        }
        Integer id = keyToUserId.apply(key);
        Account account = id == null ? null : accounts.get(id);
        if (account == null) {
            if (id == null) {
                throw new ApiServer.Failure(AccountEndpoints.SESSION_EXPIRED, "session expired");
            }
            JsonObject profile = new JsonObject();
            profile.addProperty("userId", id);
            profile.addProperty("nick", "User " + id);
            account = new Account(profile);
            accounts.put(id, account);
        }
        return account;
    }

    /** The session user, or null without a key. */
    Account sessionOrNull(Map<String, String> params) {
        String key = params.get("_key");
        return key == null || key.isEmpty() ? null : session(params);
    }

    /** The user named by the parameter, failing with 404 for an unknown id. */
    synchronized Account user(Map<String, String> params, String name) {
        Account account = accounts.get(intParam(params, name, 0));
        if (account == null) {
            throw new ApiServer.Failure(404, "no such user");
        }
        return account;
    }

    /** A user as the User bean, with counts, worn medals and whether viewer follows it. */
    synchronized JsonObject userJson(Account account, Account viewer) {
        JsonObject user = account.profile.deepCopy();
        user.addProperty("following", account.following.size());
        int followers = 0;
        for (Account other : accounts.values()) {
            if (other.following.contains(account.id())) {
                followers++;
            }
        }
        user.addProperty("followers", followers);
        // 0 none, 1 viewer follows, 2 follows the viewer, 3 both
        int followState = 0;
        if (viewer != null && viewer != account) {
            followState = (viewer.following.contains(account.id()) ? 1 : 0) + (account.following.contains(viewer.id()) ? 2 : 0);
        }
        user.addProperty("followState", followState);
        JsonArray worn = new JsonArray();
        for (JsonObject medal : medalsOf(account)) {
            if (medal.get("adorn").getAsInt() == 1) {
                worn.add(medal);
            }
        }
        user.add("medalList", worn);
        return user;
    }

    /** The show of shows.json with this code, without its episodes. */
    JsonObject show(String showIdCode) {
        for (JsonElement element : data.shows) {
            JsonObject show = element.getAsJsonObject();
            if (show.get("showIdCode").getAsString().equals(showIdCode)) {
                JsonObject copy = show.deepCopy();
                copy.remove("plays");
                return copy;
            }
        }
        throw new ApiServer.Failure(404, "no such show");
    }

    private void addStory(Account account, String showIdCode, String message, long createTime) {
        JsonObject comment = new JsonObject();
        long id = newId();
        comment.addProperty("id", id);
        comment.addProperty("message", message);
        comment.addProperty("createTime", createTime);
        comment.addProperty("showIdCode", showIdCode);
        comment.add("user", account.profile.deepCopy());
        JsonObject content = new JsonObject();
        content.add("comment", comment);
        content.add("show", show(showIdCode));
        JsonObject story = new JsonObject();
        story.addProperty("id", id);
        story.addProperty("trendType", 1);
        story.addProperty("content", content.toString());
        story.addProperty("createTime", createTime);
        account.stories.add(0, story);
    }

    /** Adds a message for the user (msgType as MessageType, content as JSON text or ""). */
    synchronized void message(Account to, int msgType, Account from, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("id", newId());
        message.addProperty("msgType", msgType);
        if (from != null) {
            message.add("user", from.profile.deepCopy());
        }
        message.addProperty("content", content);
        message.addProperty("createTime", System.currentTimeMillis());
        to.messages.add(0, message);
    }

    /** How far the user has come in a measure of the medals and tasks. */
    int measure(Account account, String measure) {
        switch (measure) {
            case "viewMinutes":
                return account.viewSeconds / 60;
            case "favorites":
                return account.favorites.size();
            case "history":
                return account.history.size();
            case "following":
                return account.following.size();
            default:
                return 0;
        }
    }

    /** The user's medals as the Medal bean: realLevel earned, curLevel activated, adorn worn. */
    synchronized List<JsonObject> medalsOf(Account account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : medals) {
            JsonObject define = element.getAsJsonObject();
            int medalId = define.get("medalId").getAsInt();
            int value = measure(account, define.get("measure").getAsString());
            int real = 0;
            JsonArray items = new JsonArray();
            for (JsonElement levelElement : array(define, "medalDefines")) {
                JsonObject level = levelElement.getAsJsonObject().deepCopy();
                if (value >= level.get("need").getAsInt()) {
                    real = Math.max(real, level.get("level").getAsInt());
                }
                level.remove("need");
                items.add(level);
            }
            JsonObject medal = define.deepCopy();
            medal.remove("measure");
            medal.add("medalDefines", items);
            medal.addProperty("realLevel", real);
            medal.addProperty("curLevel", Math.min(account.activated.getOrDefault(medalId, 0), real));
            medal.addProperty("adorn", account.worn.contains(medalId) ? 1 : 0);
            list.add(medal);
            Integer before = account.earned.put(medalId, real);
            if (real > (before == null ? 0 : before)) {
                JsonObject content = new JsonObject();
                content.addProperty("medalId", medalId);
                content.addProperty("msg", "You earned " + define.get("name").getAsString() + " level " + real);
                message(account, 4, null, content.toString());
            }
        }
        return list;
    }

    /** A page of list from the cursor start (an offset, "" for the first page). */
    static JsonObject page(List<? extends JsonElement> list, Map<String, String> params, int defaultLimit) {
        int start = intParam(params, "start", 0);
        int limit = intParam(params, "limit", defaultLimit);
        if (limit <= 0) {
            limit = defaultLimit;
        }
        JsonArray items = new JsonArray();
        int end = Math.min(list.size(), start + limit);
        for (int i = Math.max(0, start); i < end; i++) {
            items.add(list.get(i));
        }
        JsonObject reply = ApiServer.ok();
        reply.add("list", items);
        reply.addProperty("start", String.valueOf(end));
        reply.addProperty("more", end < list.size() ? 1 : 0);
        return reply;
    }

    static int intParam(Map<String, String> params, String name, int fallback) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(400, name + " is not a number");
        }
    }

    static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.Failure(400, name + " missing");
        }
        return value;
    }

    /** Records that the user watched the show (newest first, once each). */
    synchronized void watched(Account account, String showIdCode) {
        show(showIdCode);
        account.history.remove(showIdCode);
        account.history.add(0, showIdCode);
    }
}

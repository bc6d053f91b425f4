/*
 * Registers handlers on the ApiServer that all share one UserPageState, with state.keyToUserId
 * pointed at state.keys. A password login or a code login puts a fresh random key into state.keys,
 * and a logout removes it after state.session has checked it. Logins sit in an in-memory map keyed
 * by e-mail and are seeded once from the data file. A code is dropped only when it matches, so
 * each one works once, and a newer code for the same address replaces the older one. A new user's
 * id is one above the highest existing id, and never below 50001. Uploaded avatars are kept in
 * memory under a random name and served from /avatar/, while default.png is drawn again on each
 * request.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account (AuthService): log in by e-mail and password, codes sent for a purpose and the log
 * in (or registration) with one, the session's end, the profile, its edits and the avatar. The
 * accounts are the data file's "accounts" (e-mail, password, user) and those registered; a key is
 * made at each log in and ends with the session, and an unknown key is answered with code 103.
 * Mail can't be had here: a code sent is printed.
 */
final class AccountEndpoints {
    /** The code the app reads as a session that has ended. */
    static final int SESSION_EXPIRED = 103;

    private AccountEndpoints() {
    }

    static void register(ApiServer server) {
        UserPageState state = UserPageState.of(server);
        // e-mail -> {password, userId}
        Map<String, JsonObject> logins = new ConcurrentHashMap<>();
        for (JsonElement element : array(server.data.root, "accounts")) {
            JsonObject login = element.getAsJsonObject();
            logins.put(login.get("email").getAsString(), login);
        }
        // e-mail -> the last code sent to it
        Map<String, String> codes = new ConcurrentHashMap<>();
        // avatar file name -> its bytes
        Map<String, byte[]> avatars = new ConcurrentHashMap<>();
        SecureRandom random = new SecureRandom();
        // Only the keys given out (and the data file's) are sessions.
        state.keyToUserId = state.keys::get;
        // every account starts with the default avatar the server serves
        String defaultAvatar = server.url() + "avatar/default.png";
        synchronized (state) {
            for (UserPageState.Account account : state.accounts.values()) {
                if (!account.profile.has("avatar")) {
                    account.profile.addProperty("avatar", defaultAvatar);
                }
            }
        }

        // login(username, password) -> LoginResponse{entity UserInfo}
        server.on("/user/login/ANDROID/1.0", params -> {
            JsonObject login = logins.get(UserPageState.required(params, "username"));
            if (login == null || !login.get("password").getAsString().equals(params.get("password"))) {
                throw new ApiServer.Failure(401, "Wrong e-mail or password");
            }
            return session(state, login.get("userId").getAsInt());
        });

        // sendCode(username, type): a new code for the address, printed in place of the mail
        server.on("/user/code/send/ANDROID/1.0", params -> {
            String email = UserPageState.required(params, "username");
            if (!email.contains("@")) {
                throw new ApiServer.Failure(400, "Not an e-mail address");
            }
            if ("register".equals(params.get("type")) && logins.containsKey(email)) {
                throw new ApiServer.Failure(409, "This e-mail is already registered");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(email, code);
            System.out.println("stand-in mail to " + email + ": your code is " + code);
            return ApiServer.ok();
        });

        // loginByCode(username, password, code): the code sent last; a new address registers
        server.on("/user/login/code/ANDROID/1.0", params -> {
            String email = UserPageState.required(params, "username");
            String code = UserPageState.required(params, "code");
            if (!codes.remove(email, code)) {
                throw new ApiServer.Failure(402, "Wrong or used code");
            }
            JsonObject login = logins.get(email);
            if (login == null) {
                int userId;
                synchronized (state) {
                    userId = newUser(state, email.substring(0, email.indexOf('@')));
                    state.accounts.get(userId).profile.addProperty("avatar", defaultAvatar);
                }
                login = new JsonObject();
                login.addProperty("email", email);
                login.addProperty("password", UserPageState.required(params, "password"));
                login.addProperty("userId", userId);
                logins.put(email, login);
            }
            return session(state, login.get("userId").getAsInt());
        });

        // session(): the app asks it when logging out; the key's session ends
        server.on("/user/session/ANDROID/1.0", params -> {
            state.session(params);
            state.keys.remove(params.get("_key"));
            return ApiServer.ok();
        });

        // getUserInfo() -> UserInfoResponse{entity User}
        server.on("/user/info/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                JsonObject reply = ApiServer.ok();
                reply.add("entity", state.userJson(me, me));
                return reply;
            }
        });

        // updateProfile(nick, sex, birth in seconds, signature, region_id, area): the fields given
        server.on("/user/update/ANDROID/1.0", params -> {
            synchronized (state) {
                JsonObject profile = state.session(params).profile;
                String nick = params.get("nick");
                if (nick != null) {
                    if (nick.length() < 2 || nick.length() > 10) {
                        throw new ApiServer.Failure(400, "A nickname has 2 to 10 characters");
                    }
                    profile.addProperty("nick", nick);
                }
                if (params.containsKey("sex")) {
                    profile.addProperty("sex", UserPageState.intParam(params, "sex", 0));
                }
                if (params.containsKey("birth")) {
                    profile.addProperty("birth", Long.parseLong(params.get("birth")) * 1000);
                }
                if (params.containsKey("signature")) {
                    profile.addProperty("signature", params.get("signature"));
                }
                if (params.containsKey("region_id")) {
                    profile.add("region", region(server, UserPageState.intParam(params, "region_id", 0)));
                }
                if (params.containsKey("area")) {
                    profile.addProperty("area", params.get("area"));
                }
                return ApiServer.ok();
            }
        });

        // getRegions(type) -> RegionsResponse{list Continent{id, name, regions}}
        server.on("/region/list/ANDROID/1.0", params -> {
            JsonObject reply = ApiServer.ok();
            reply.add("list", array(server.data.root, "regions"));
            reply.addProperty("start", "");
            reply.addProperty("more", 0);
            return reply;
        });

        // uploadAvatar(part "file") -> UploadResponse{fid, url}: the bytes are kept and served
        server.onFile("/user/avatar/ANDROID/1.0", exchange -> {
            JsonObject reply = new JsonObject();
            try {
                Map<String, String> query = new ConcurrentHashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    String[] nameValue = pair.split("=", 2);
                    query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
                }
                byte[] image = filePart(exchange);
                String fid = UUID.randomUUID().toString();
                avatars.put(fid + ".jpg", image);
                String url = server.url() + "avatar/" + fid + ".jpg";
                synchronized (state) {
                    state.session(query).profile.addProperty("avatar", url);
                }
                reply.addProperty("status", 1);
                reply.addProperty("code", 0);
                reply.addProperty("msg", "ok");
                reply.addProperty("fid", fid);
                reply.addProperty("url", url);
            } catch (ApiServer.Failure failure) {
                reply.addProperty("status", 0);
                reply.addProperty("code", failure.code);
                reply.addProperty("msg", failure.getMessage());
            }
            send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        });

        // the avatars uploaded
        server.onFile("/avatar/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] image = path.endsWith("/default.png") ? defaultPng() : avatars.get(path.substring(path.lastIndexOf('/') + 1));
            if (image == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            } else {
                send(exchange, "image/jpeg", image);
            }
        });
    }

    /** A new key for the user, as LoginResponse's entity (UserInfo). */
    private static JsonObject session(UserPageState state, int userId) {
        String key = UUID.randomUUID().toString().replace("-", "");
        state.keys.put(key, userId);
        JsonObject profile;
        synchronized (state) {
            profile = state.accounts.get(userId).profile;
        }
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        info.addProperty("key", key);
        info.addProperty("trackId", "t" + userId);
        info.add("nick", profile.get("nick"));
        if (profile.has("avatar")) {
            info.add("avatar", profile.get("avatar"));
        }
        JsonObject reply = ApiServer.ok();
        reply.add("entity", info);
        return reply;
    }

    /** A new account with its profile; returns its user id. */
    private static int newUser(UserPageState state, String nick) {
        int userId = 50001;
        for (int id : state.accounts.keySet()) {
            userId = Math.max(userId, id + 1);
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("userId", userId);
        profile.addProperty("nick", nick);
        state.accounts.put(userId, new UserPageState.Account(profile));
        return userId;
    }

    /** The region of the data file's "regions" with this id. */
    private static JsonObject region(ApiServer server, int id) {
        for (JsonElement continent : array(server.data.root, "regions")) {
            for (JsonElement region : array(continent.getAsJsonObject(), "regions")) {
                if (region.getAsJsonObject().get("id").getAsInt() == id) {
                    return region.getAsJsonObject().deepCopy();
                }
            }
        }
        throw new ApiServer.Failure(404, "no such region");
    }

    /** The bytes of the multipart body's part named "file". */
    private static byte[] filePart(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (at < 0) {
            throw new ApiServer.Failure(400, "not a multipart body");
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        for (int start = text.indexOf(boundary); start >= 0; start = text.indexOf(boundary, start + 1)) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int end = text.indexOf("\r\n" + boundary, start + 1);
            if (headersEnd < 0 || end < 0) {
                break;
            }
            if (text.substring(start, headersEnd).contains("name=\"file\"")) {
                return text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new ApiServer.Failure(400, "file missing");
    }

    /** The default avatar: one grey square. */
    private static byte[] defaultPng() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(java.awt.Color.GRAY);
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }
}

package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user page (AuthService): followers, following, follow and unfollow, stories, and the
 * medals (list, a user's list, activate, wear, take off).
 */
final class UserPageEndpoints {
    private UserPageEndpoints() {
    }

    static void register(ApiServer server) {
        UserPageState state = UserPageState.of(server);

        // getFollowers(user_id, start) -> UsersListResponse: who follows user_id, newest first
        server.on("/user/followers/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account user = state.user(params, "user_id");
                UserPageState.Account viewer = state.sessionOrNull(params);
                List<JsonObject> list = new ArrayList<>();
                for (UserPageState.Account other : state.accounts.values()) {
                    if (other.following.contains(user.id())) {
                        list.add(0, state.userJson(other, viewer));
                    }
                }
                return UserPageState.page(list, params, 20);
            }
        });

        // getFollowing(user_id, start) -> UsersListResponse: whom user_id follows, newest first
        server.on("/user/following/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account user = state.user(params, "user_id");
                UserPageState.Account viewer = state.sessionOrNull(params);
                List<JsonObject> list = new ArrayList<>();
                for (Integer id : user.following) {
                    list.add(0, state.userJson(state.accounts.get(id), viewer));
                }
                return UserPageState.page(list, params, 20);
            }
        });

        // follow(user_id): the followed user gets a follow message
        server.on("/user/follow/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                UserPageState.Account user = state.user(params, "user_id");
                if (user == me) {
                    throw new ApiServer.Failure(400, "cannot follow yourself");
                }
                if (me.following.add(user.id())) {
                    state.message(user, 3, me, "");
                }
                return ApiServer.ok();
            }
        });

        server.on("/user/unfollow/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                me.following.remove(state.user(params, "user_id").id());
                return ApiServer.ok();
            }
        });

        // stories(user_id, start) -> StoryResponse{user, list}
        server.on("/user/stories/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account user = state.user(params, "user_id");
                JsonObject reply = UserPageState.page(user.stories, params, 20);
                reply.add("user", state.userJson(user, state.sessionOrNull(params)));
                return reply;
            }
        });

        // medalList(start, limit) -> MedalListResponse: the session user's medals
        server.on("/medal/list/ANDROID/1.0", params -> {
            synchronized (state) {
                return UserPageState.page(state.medalsOf(state.session(params)), params, 20);
            }
        });

        // userMedalList(user_id, start) -> UserMedalListResponse{user, list}
        server.on("/medal/user/list/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account user = state.user(params, "user_id");
                JsonObject reply = UserPageState.page(state.medalsOf(user), params, 20);
                reply.add("user", state.userJson(user, state.sessionOrNull(params)));
                return reply;
            }
        });

        // activateMedal(medal_id): the activated level becomes the earned one
        server.on("/medal/activate/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                JsonObject medal = medal(state, me, params);
                int real = medal.get("realLevel").getAsInt();
                if (real == 0) {
                    throw new ApiServer.Failure(403, "medal not earned yet");
                }
                me.activated.put(medal.get("medalId").getAsInt(), real);
                return ApiServer.ok();
            }
        });

        // wearMedal(medal_id): only an activated medal can be worn
        server.on("/medal/wear/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                JsonObject medal = medal(state, me, params);
                if (medal.get("curLevel").getAsInt() == 0) {
                    throw new ApiServer.Failure(403, "medal not activated");
                }
                me.worn.add(medal.get("medalId").getAsInt());
                return ApiServer.ok();
            }
        });

        server.on("/medal/takeoff/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                me.worn.remove(medal(state, me, params).get("medalId").getAsInt());
                return ApiServer.ok();
            }
        });
    }

    /** The user's medal named by medal_id. */
    private static JsonObject medal(UserPageState state, UserPageState.Account account, java.util.Map<String, String> params) {
        int medalId = UserPageState.intParam(params, "medal_id", 0);
        for (JsonObject medal : state.medalsOf(account)) {
            if (medal.get("medalId").getAsInt() == medalId) {
                return medal;
            }
        }
        throw new ApiServer.Failure(404, "no such medal");
    }
}

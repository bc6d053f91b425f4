/*
 * Registers favourite and history handlers, each locking the shared UserPageState while it reads
 * or edits an account's code lists. A new favourite goes to the front and is skipped when already
 * present. Delete calls remove every comma-joined code given. List replies turn codes into shows
 * through state.show and page them 20 at a time.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch history (AuthService: getHistory, deleteHistory, clearHistory) and favourites (CommentApi:
 * list, create, destroy, clear, check). The history fills through UserPageState.watched (the play report).
 */
final class HistoryEndpoints {
    private HistoryEndpoints() {
    }

    static void register(ApiServer server) {
        UserPageState state = UserPageState.of(server);

        // getHistory(start) -> VideoHistoryResponse: the session user's shows, newest first
        server.on("/history/list/ANDROID/1.0", params -> {
            synchronized (state) {
                return UserPageState.page(shows(state, state.session(params).history), params, 20);
            }
        });

        // fetchFavorites(start, user_id) -> VideoFavoriteResponse; user_id 0 = the session user
        server.on("/favorite/list/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account user = UserPageState.intParam(params, "user_id", 0) == 0
                        ? state.session(params) : state.user(params, "user_id");
                return UserPageState.page(shows(state, user.favorites), params, 20);
            }
        });

        server.on("/favorite/create/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                String code = UserPageState.required(params, "show_id_code");
                state.show(code);
                if (!me.favorites.contains(code)) {
                    me.favorites.add(0, code);
                }
                return ApiServer.ok();
            }
        });

        // show_id_code may list several codes, comma-joined (the favourites' delete-selected)
        server.on("/favorite/destroy/ANDROID/1.0", params -> {
            synchronized (state) {
                state.session(params).favorites.removeAll(codes(UserPageState.required(params, "show_id_code")));
                return ApiServer.ok();
            }
        });

        server.on("/favorite/clear/ANDROID/1.0", params -> {
            synchronized (state) {
                state.session(params).favorites.clear();
                return ApiServer.ok();
            }
        });

        // deleteHistory(show_id_code: comma-joined codes) and clearHistory()
        server.on("/history/delete/ANDROID/1.0", params -> {
            synchronized (state) {
                state.session(params).history.removeAll(codes(UserPageState.required(params, "show_id_code")));
                return ApiServer.ok();
            }
        });

        server.on("/history/clear/ANDROID/1.0", params -> {
            synchronized (state) {
                state.session(params).history.clear();
                return ApiServer.ok();
            }
        });

        // showFavoriteCheck -> ShowFavoriteCheck{favorite}; 0 when signed out
        server.on("/favorite/check/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.sessionOrNull(params);
                String code = UserPageState.required(params, "show_id_code");
                JsonObject reply = ApiServer.ok();
                reply.addProperty("favorite", me != null && me.favorites.contains(code) ? 1 : 0);
                return reply;
            }
        });
    }

    private static List<String> codes(String joined) {
        List<String> codes = new ArrayList<>();
        for (String code : joined.split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim());
            }
        }
        return codes;
    }

    private static List<JsonObject> shows(UserPageState state, List<String> codes) {
        List<JsonObject> list = new ArrayList<>();
        for (String code : codes) {
            list.add(state.show(code));
        }
        return list;
    }
}

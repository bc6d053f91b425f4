package standin;

import com.google.gson.JsonObject;

/**
 * Messages (AuthService): the session user's list (follows, medals and the others the server
 * records) and the count of unread ones.
 */
final class MessageEndpoints {
    private MessageEndpoints() {
    }

    static void register(ApiServer server) {
        UserPageState state = UserPageState.of(server);

        // messageCount -> MessageCountResponse{entity{userMsgCount}}
        server.on("/message/count/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                state.medalsOf(me); // medals newly earned add their messages
                JsonObject count = new JsonObject();
                count.addProperty("userMsgCount", me.messages.size() - me.readMessages);
                JsonObject reply = ApiServer.ok();
                reply.add("entity", count);
                return reply;
            }
        });

        // getMessages(start) -> MessageResponse; listing marks them read
        server.on("/message/list/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                state.medalsOf(me);
                me.readMessages = me.messages.size();
                return UserPageState.page(me.messages, params, 20);
            }
        });
    }
}

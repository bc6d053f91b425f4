package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Comments on episodes (CommentApi: commentList, commentDetailList, commentDialogueList,
 * createComment, updateComment, deleteComment, likeComment, reportComment), kept in memory per
 * episode and seeded from shows.json ("comments"). A root comment has rootId 0; a reply to it gets
 * its rootId and parentId 0; a reply to a reply gets parentId and the answered user as
 * atCommentUser. Writes need a session (_key, as UserPageState maps it). A reply and a like add a
 * message for the answered or liked comment's author.
 */
final class CommentEndpoints {
    /** How many first replies a root comment carries as sons. */
    private static final int SONS = 3;

    private static final class Comment {
        long id;
        long rootId;
        long parentId;
        String message;
        UserPageState.Account user;
        UserPageState.Account atUser;
        String playIdCode;
        String showIdCode;
        long createTime;
        final Set<Integer> likers = new LinkedHashSet<>();
        final Set<Integer> reporters = new LinkedHashSet<>();
    }

    private final UserPageState state;
    /** Comments by id, in the order they were made. */
    private final Map<Long, Comment> comments = new LinkedHashMap<>();

    private CommentEndpoints(UserPageState state) {
        this.state = state;
    }

    static void register(ApiServer server) {
        CommentEndpoints c = new CommentEndpoints(UserPageState.of(server));
        c.seed();

        // commentList(play_id_code, hot, root_id, start, limit): root comments (or the replies of
        // root_id), newest first, or by likes with hot 1; commentCount counts all of the episode's
        server.on("/comment/list/ANDROID/1.0", params -> {
            synchronized (c) {
                String play = UserPageState.required(params, "play_id_code");
                c.episode(play);
                long rootId = UserPageState.intParam(params, "root_id", 0);
                List<Comment> list = c.select(x -> x.playIdCode.equals(play) && x.rootId == rootId);
                list.sort(Comparator.comparingLong((Comment x) -> -x.createTime).thenComparingLong(x -> -x.id));
                if (UserPageState.intParam(params, "hot", 0) == 1) {
                    list.sort(Comparator.comparingInt((Comment x) -> -x.likers.size()));
                }
                JsonObject reply = c.page(list, params);
                reply.addProperty("commentCount", c.select(x -> x.playIdCode.equals(play)).size());
                return reply;
            }
        });

        // commentDetailList(comment_id, start, limit): the replies under a root, newest first,
        // and the root itself fresh in comment
        server.on("/comment/detail/ANDROID/1.0", params -> {
            synchronized (c) {
                Comment root = c.find(params, "comment_id");
                List<Comment> list = c.select(x -> x.rootId == root.id);
                list.sort(Comparator.comparingLong((Comment x) -> -x.createTime).thenComparingLong(x -> -x.id));
                JsonObject reply = c.page(list, params);
                reply.add("comment", c.json(root, params));
                reply.addProperty("commentCount", list.size());
                return reply;
            }
        });

        // commentDialogueList(root_id, parent_id, start, limit): the answered comment, then the
        // replies under root_id that answer it, oldest first
        server.on("/comment/dialogue/ANDROID/1.0", params -> {
            synchronized (c) {
                long rootId = UserPageState.intParam(params, "root_id", 0);
                long parentId = UserPageState.intParam(params, "parent_id", 0);
                List<Comment> list = c.select(x -> x.rootId == rootId && (x.id == parentId || x.parentId == parentId));
                list.sort(Comparator.comparingLong((Comment x) -> x.createTime).thenComparingLong(x -> x.id));
                return c.page(list, params);
            }
        });

        // createComment(message, play_id_code, parent_id) -> the new comment as entity
        server.on("/comment/create/ANDROID/1.0", params -> {
            synchronized (c) {
                UserPageState.Account me = c.state.session(params);
                Comment comment = new Comment();
                comment.message = message(params);
                long parentId = UserPageState.intParam(params, "parent_id", 0);
                Comment parent = null;
                if (parentId != 0) {
                    parent = c.find(params, "parent_id");
                    comment.playIdCode = parent.playIdCode;
                    comment.rootId = parent.rootId == 0 ? parent.id : parent.rootId;
                    if (parent.rootId != 0) {
                        comment.parentId = parent.id;
                        comment.atUser = parent.user;
                    }
                } else {
                    comment.playIdCode = UserPageState.required(params, "play_id_code");
                }
                comment.showIdCode = c.episode(comment.playIdCode);
                comment.user = me;
                comment.id = c.state.newId() + 100000;
                comment.createTime = System.currentTimeMillis();
                c.comments.put(comment.id, comment);
                if (parent != null) {
                    c.tellAuthor(parent, me, comment);
                }
                JsonObject reply = ApiServer.ok();
                reply.add("entity", c.json(comment, params));
                return reply;
            }
        });

        server.on("/comment/update/ANDROID/1.0", params -> {
            synchronized (c) {
                Comment comment = c.own(params);
                comment.message = message(params);
                return ApiServer.ok();
            }
        });

        // deleting a root comment deletes its replies too
        server.on("/comment/delete/ANDROID/1.0", params -> {
            synchronized (c) {
                Comment comment = c.own(params);
                c.comments.values().removeIf(x -> x == comment || x.rootId == comment.id);
                return ApiServer.ok();
            }
        });

        // likeComment(comment_id, like): 1 likes, 0 takes the like back
        server.on("/comment/like/ANDROID/1.0", params -> {
            synchronized (c) {
                UserPageState.Account me = c.state.session(params);
                Comment comment = c.find(params, "comment_id");
                if (UserPageState.intParam(params, "like", 1) == 1) {
                    if (comment.likers.add(me.id())) {
                        c.tellAuthor(comment, me, null);
                    }
                } else {
                    comment.likers.remove(me.id());
                }
                return ApiServer.ok();
            }
        });

        server.on("/comment/report/ANDROID/1.0", params -> {
            synchronized (c) {
                UserPageState.Account me = c.state.session(params);
                UserPageState.required(params, "reason");
                c.find(params, "comment_id").reporters.add(me.id());
                return ApiServer.ok();
            }
        });
    }

    /** The comments of shows.json: {playIdCode, userId, message, createTime, likes, replies: [...]}. */
    private void seed() {
        JsonElement seeds = state.data.root.get("comments");
        for (JsonElement element : seeds == null ? new JsonArray() : seeds.getAsJsonArray()) {
            JsonObject seed = element.getAsJsonObject();
            Comment root = seeded(seed, seed.get("playIdCode").getAsString(), 0);
            JsonElement replies = seed.get("replies");
            for (JsonElement reply : replies == null ? new JsonArray() : replies.getAsJsonArray()) {
                seeded(reply.getAsJsonObject(), root.playIdCode, root.id);
            }
        }
    }

    private Comment seeded(JsonObject seed, String playIdCode, long rootId) {
        Comment comment = new Comment();
        comment.id = state.newId() + 100000;
        comment.rootId = rootId;
        comment.playIdCode = playIdCode;
        comment.showIdCode = episode(playIdCode);
        comment.user = state.accounts.get(seed.get("userId").getAsInt());
        comment.message = seed.get("message").getAsString();
        comment.createTime = seed.get("createTime").getAsLong();
        JsonElement likes = seed.get("likes");
        for (JsonElement liker : likes == null ? new JsonArray() : likes.getAsJsonArray()) {
            comment.likers.add(liker.getAsInt());
        }
        comments.put(comment.id, comment);
        return comment;
    }

    private static String message(Map<String, String> params) {
        String message = params.get("message");
        if (message == null || message.trim().isEmpty()) {
            throw new ApiServer.Failure(400, "empty comment");
        }
        return message;
    }

    /** The show code of the episode, failing with 404 for an unknown episode. */
    private String episode(String playIdCode) {
        for (JsonElement show : state.data.shows) {
            // a show with no episodes (the data file's short films) has none to match
            for (JsonElement play : ShowRecords.section(show.getAsJsonObject(), "plays")) {
                if (play.getAsJsonObject().get("playIdCode").getAsString().equals(playIdCode)) {
                    return show.getAsJsonObject().get("showIdCode").getAsString();
                }
            }
        }
        throw new ApiServer.Failure(404, "no such episode");
    }

    /**
     * Tells the author of comment, unless from wrote it, that from replied to it with reply
     * (msgType 1: {comment: the reply, replyComment: comment}) or, with no reply, liked it
     * (msgType 2: {comment}), as the Messages list reads them.
     */
    private void tellAuthor(Comment comment, UserPageState.Account from, Comment reply) {
        if (comment.user == from) {
            return;
        }
        JsonObject content = new JsonObject();
        content.add("comment", json(reply != null ? reply : comment, Map.of()));
        if (reply != null) {
            content.add("replyComment", json(comment, Map.of()));
        }
        state.message(comment.user, reply != null ? 1 : 2, from, content.toString());
    }

    private List<Comment> select(java.util.function.Predicate<Comment> test) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments.values()) {
            if (test.test(comment)) {
                list.add(comment);
            }
        }
        return list;
    }

    private Comment find(Map<String, String> params, String name) {
        Comment comment = comments.get((long) UserPageState.intParam(params, name, 0));
        if (comment == null) {
            throw new ApiServer.Failure(404, "no such comment");
        }
        return comment;
    }

    /** The comment_id comment if the session user wrote it; 403 otherwise. */
    private Comment own(Map<String, String> params) {
        UserPageState.Account me = state.session(params);
        Comment comment = find(params, "comment_id");
        if (comment.user != me) {
            throw new ApiServer.Failure(403, "not your comment");
        }
        return comment;
    }

    private JsonObject page(List<Comment> list, Map<String, String> params) {
        List<JsonObject> items = new ArrayList<>();
        for (Comment comment : list) {
            items.add(json(comment, params));
        }
        return UserPageState.page(items, params, 20);
    }

    /** The comment as the EpComment bean, with like as the session user sees it. */
    private JsonObject json(Comment comment, Map<String, String> params) {
        UserPageState.Account viewer = state.sessionOrNull(params);
        JsonObject json = new JsonObject();
        json.addProperty("id", comment.id);
        json.addProperty("rootId", comment.rootId);
        json.addProperty("parentId", comment.parentId);
        json.addProperty("message", comment.message);
        json.add("user", comment.user.profile.deepCopy());
        if (comment.atUser != null) {
            json.add("atCommentUser", comment.atUser.profile.deepCopy());
        }
        json.addProperty("like", viewer != null && comment.likers.contains(viewer.id()) ? 1 : 0);
        json.addProperty("likeCount", comment.likers.size());
        json.addProperty("createTime", comment.createTime);
        json.addProperty("showIdCode", comment.showIdCode);
        json.addProperty("playIdCode", comment.playIdCode);
        if (comment.rootId == 0) {
            List<Comment> replies = select(x -> x.rootId == comment.id);
            replies.sort(Comparator.comparingLong((Comment x) -> x.createTime).thenComparingLong(x -> x.id));
            JsonArray sons = new JsonArray();
            for (Comment son : replies.subList(0, Math.min(SONS, replies.size()))) {
                sons.add(json(son, params));
            }
            json.add("sons", sons);
            json.addProperty("sonCount", replies.size());
        }
        return json;
    }
}

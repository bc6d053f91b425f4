package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily tasks (AuthService): the list with each task's progress, and the watch time report
 * that some tasks and medals count.
 */
final class TaskEndpoints {
    private TaskEndpoints() {
    }

    static void register(ApiServer server) {
        UserPageState state = UserPageState.of(server);

        // dailyTaskList(start, limit) -> DailyTaskListResponse: score is the progress, capped
        server.on("/task/list/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement element : state.tasks) {
                    JsonObject task = element.getAsJsonObject().deepCopy();
                    String measure = task.has("measure") ? task.remove("measure").getAsString() : "";
                    int require = task.get("requireScore").getAsInt();
                    task.addProperty("score", Math.min(require, state.measure(me, measure)));
                    list.add(task);
                }
                return UserPageState.page(list, params, 20);
            }
        });

        // getDailyViewTime(seconds): adds the seconds watched
        server.on("/task/viewtime/ANDROID/1.0", params -> {
            synchronized (state) {
                UserPageState.Account me = state.session(params);
                int seconds = UserPageState.intParam(params, "seconds", 0);
                if (seconds < 0) {
                    throw new ApiServer.Failure(400, "seconds < 0");
                }
                me.viewSeconds += seconds;
                return ApiServer.ok();
            }
        });
    }
}

package executors;

import java.util.concurrent.Executor;

import app.coroutine.AppDispatchers;
import kotlinx.coroutines.ExecutorsKt;

/** The app's background pool (AppDispatchers.background) as an Executor, for Java callers. */
public final class AppExecutors {
    public static final Executor background = ExecutorsKt.asExecutor(AppDispatchers.INSTANCE.getBackground());

    private AppExecutors() {
    }
}

/*
 * Contract for native crash sessions: look up or test for a session by id, report readiness, and
 * begin a session tied to the previous id and a file provider.
 */
package crash.nativesession;

import androidx.annotation.NonNull;

import session.NativeSessionFileProvider;

public interface NativeSessionManager {
    @NonNull
    NativeSession getSession(@NonNull String sessionId);

    boolean isReady();

    boolean hasSession(@NonNull String sessionId);

    void beginSession(@NonNull String sessionId,
                      @NonNull String previousSessionId,
                      long startedAtSeconds, @NonNull NativeSessionFileProvider nativeSessionFileProvider);
}

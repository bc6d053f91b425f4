/*
 * Stands in for a native session manager that becomes available later through a DeferredValue.
 * Queries read the current delegate reference. While it is still null, they fall back to a shared
 * no-op session or to false. Session starts are never sent to the delegate directly; they are
 * queued on the provider instead. The constructor also registers a callback on that same provider
 * slot. As a result, both the delegate-dependent queries and the queued begin calls hinge on the
 * provider becoming available.
 */
package crash.nativesession;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.i_2;

import java.util.concurrent.atomic.AtomicReference;

import deferred.DeferredValue;
import provider.ProviderSlot;
import session.NativeSessionFileProvider;
import tasks.DeferredBeginSession;

public final class DeferredNativeSessionManager implements NativeSessionManager {

    /**
     * Shared session with no members, returned whenever no delegate is set.
     */
    public static final NativeSession NO_OP = new NoOpSession();

    /**
     * Starts null. While it is null, getSession returns NO_OP and both isReady and hasSession
     * return false.
     */
    public final AtomicReference<NativeSessionManager> delegate = new AtomicReference<>(null);
    public final DeferredValue<NativeSessionManager> provider;

    public DeferredNativeSessionManager(DeferredValue<NativeSessionManager> delegateProvider) {
        provider = delegateProvider;
        ((ProviderSlot) delegateProvider).whenAvailable(new i_2(this));
    }

    @Override
    @NonNull
    public NativeSession getSession(@NonNull String sessionId) {
        // The delegate is read once into a local, so the null check and the delegated call always
        // use the same manager even if another thread replaces it in between.
        NativeSessionManager manager = delegate.get();
        if (manager == null) {
            return NO_OP;
        }
        return manager.getSession(sessionId);
    }

    @Override
    public boolean isReady() {
        NativeSessionManager manager = delegate.get();
        // Short-circuits, so a missing delegate means not ready without calling anything.
        return manager != null && manager.isReady();
    }

    @Override
    public boolean hasSession(@NonNull String sessionId) {
        NativeSessionManager manager = delegate.get();
        return manager != null && manager.hasSession(sessionId);
    }

    @Override
    public void beginSession(@NonNull String sessionId,
                             @NonNull String previousSessionId,
                             long startedAtSeconds,
                             @NonNull NativeSessionFileProvider dataProvider) {
        String message = "Deferring native open session: " + sessionId;
        // Only emitted when verbose logging is enabled for this tag; the message string is built
        // either way.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        // the session is opened once the provider becomes available
        ((ProviderSlot) provider).whenAvailable(new DeferredBeginSession(sessionId, previousSessionId, startedAtSeconds, dataProvider));
    }

    public static final class NoOpSession implements NativeSession {
        public NoOpSession() {

        }
    }
}

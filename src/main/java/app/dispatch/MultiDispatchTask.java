/*
 * Bundles two arguments into one object that can be handed to many callback interfaces: camera,
 * navigation, permission, playback analytics, track selection, listener and remote-config code.
 * Each constructor stores its pair in first and second and records a kind number. Later, the
 * callback that belongs to that constructor casts the pair back and forwards it, with the
 * callback's own arguments, to a static helper or a direct call. Only the callback matching kind
 * is meant to be used, because the others cast first and second to unrelated types. Every field is
 * final, so each instance is fixed once built.
 */
package app.dispatch;

import android.view.MenuItem;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import async.PendingTask;
import async.TaskCompleter;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.navigation.NavigationView;
import com.selrevik.video.bean.netapi.response.filter.FilterConditionResponse;
import com.selrevik.video.fragment.FilterFragment;
import com.selrevik.video.view.filter.ResourceFilterHeader;

import diagnostics.Loggers;

import errors.Errors;

import fetch.ThrottleException;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import logging.Log;

import permission.PermissionRequester;

import providers.ProviderSlot;

import results.Result;

import transport.TransportCallback;

import values.LazyValue;
import values.Listeners;

public final class MultiDispatchTask implements Config.OptionMatcher, CallbackToFutureAdapter.Resolver, NavigationView.OnNavigationItemSelectedListener, guard.Guard.Task, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, Listeners.Callback, TransportCallback, com.google.android.gms.tasks.a_2, ResourceFilterHeader.ConditionChangeListener {
    // Set by the constructor used; selects the branch taken in the switching callbacks.
    public final int kind;
    /**
     * Holds the first constructor argument as an Object. Each callback casts it back to the first
     * parameter type of the constructor that matches kind, so calling a callback for another kind
     * throws ClassCastException.
     */
    public final Object first;
    /**
     * Holds the second constructor argument, cast back the same way. For kinds 3 and 4 it is the
     * collection of names or the name-to-code map.
     */
    public final Object second;

    /**
     * Kind 0 is used by onOptionMatched, which hands the builder and config to
     * CaptureRequestOptions.Builder.a together with each option.
     */
    public MultiDispatchTask(CaptureRequestOptions.Builder first, Config second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1 is used by attachCompleter.
     */
    public MultiDispatchTask(ProcessCameraProvider first, CameraX second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 2 is used by onNavigationItemSelected, which reads only the NavController.
     */
    public MultiDispatchTask(NavController first, NavigationView second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 3 and 4 share the requester type and differ only in the static type of the second
     * argument. execute() checks for 3 and treats every other kind as the map form.
     */
    public MultiDispatchTask(PermissionRequester first, Iterable second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(PermissionRequester first, Map second) {
        this.kind = 4;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 5 to 11, 13 and 14 pair an analytics event time with one payload, and invoke(Object)
     * picks the helper by kind.
     */
    public MultiDispatchTask(AnalyticsListener.EventTime first, TrackSelectionParameters second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(AnalyticsListener.EventTime first, TracksInfo second) {
        this.kind = 6;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(AnalyticsListener.EventTime first, VideoSize second) {
        this.kind = 7;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(AnalyticsListener.EventTime first, DeviceInfo second) {
        this.kind = 8;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(AnalyticsListener.EventTime first, PlaybackParameters second) {
        this.kind = 9;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(AnalyticsListener.EventTime first, Metadata second) {
        this.kind = 10;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(AnalyticsListener.EventTime first, List second) {
        this.kind = 11;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 12 is the only kind used by the two-argument invoke that takes a FlagSet.
     */
    public MultiDispatchTask(DefaultAnalyticsCollector first, Player second) {
        this.kind = 12;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(AnalyticsListener.EventTime first, Player.Commands second) {
        this.kind = 13;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(AnalyticsListener.EventTime first, AudioAttributes second) {
        this.kind = 14;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 15 and 16 feed create(), and the second argument decides between the String form and
     * the int array form.
     */
    public MultiDispatchTask(DefaultTrackSelector.Parameters first, String second) {
        this.kind = 15;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(DefaultTrackSelector.Parameters first, int[] second) {
        this.kind = 16;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 17 is used by onValue, which forwards each value to both callbacks.
     */
    public MultiDispatchTask(Listeners.Callback first, Listeners.Callback second) {
        this.kind = 17;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 18 is used by onComplete, which settles the completer with this fixed result or with
     * the reported exception.
     */
    public MultiDispatchTask(async.TaskCompleter first, Result second) {
        this.kind = 18;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 19 is used by a(); the date is written as the last fetch time when the task passed
     * there succeeds.
     */
    public MultiDispatchTask(com.google.firebase.remoteconfig.internal.c_2 first, Date second) {
        this.kind = 19;
        this.first = first;
        this.second = second;
    }

    public MultiDispatchTask(FilterFragment first, FilterConditionResponse second) {
        this.kind = 20;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the permission work for kinds 3 and 4 and always returns null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 3: {
                PermissionRequester requester = (PermissionRequester) first;
                Iterable names = (Iterable) second;
                // Passes the whole iterable in one call rather than requesting names one at a
                // time.
                requester.permissions.requestAll(names);
                return null;
            }
            default: {
                PermissionRequester requester = (PermissionRequester) first;
                Map errors = (Map) second;
                // Throws NullPointerException when the requester is null, before any entry is
                // read.
                Objects.requireNonNull(requester);
                // An empty map reports nothing. Each entry's value is unboxed as the error code
                // and its key is used as the name. For example, an entry "camera" to 3 gives
                // reportError(3, INVALID_PAYLOD, "camera"). A null value throws on unboxing.
                for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
                    requester.errorReporter.reportError(((Integer) entry.getValue()).intValue(), Errors.Codes.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    /**
     * Kind 2 returns whatever NavigationUI.onNavDestinationSelected reports for the item against
     * the stored NavController.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, (NavController) this.first);
    }

    @Override
    public void onComplete(Exception exception) {
        async.TaskCompleter completer = (TaskCompleter) this.first;
        Result result = (Result) this.second;
        Log logger = Loggers.logger;
        // A non-null exception wins. The stored result is used only when the operation completed
        // without one, and exactly one of the two setters is called.
        if (exception != null) {
            completer.setException(exception);
        } else {
            completer.setResult(result);
        }
    }

    /**
     * Kinds 5 to 11 and 13 each reach their own DefaultAnalyticsCollector helper with the event
     * time, the payload and the listener being notified.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 5:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) first, (TrackSelectionParameters) this.second, (AnalyticsListener) listener);
                return;
            case 6:
                DefaultAnalyticsCollector.A((AnalyticsListener.EventTime) first, (TracksInfo) this.second, (AnalyticsListener) listener);
                return;
            case 7:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) first, (VideoSize) this.second, (AnalyticsListener) listener);
                return;
            case 8:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) first, (DeviceInfo) this.second, (AnalyticsListener) listener);
                return;
            case 9:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) first, (PlaybackParameters) this.second, (AnalyticsListener) listener);
                return;
            case 10:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) first, (Metadata) this.second, (AnalyticsListener) listener);
                return;
            case 11:
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) first, (List) this.second, (AnalyticsListener) listener);
                return;
            case 13:
                DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) first, (Player.Commands) this.second, (AnalyticsListener) listener);
                return;
            // Kind 14 lands here, and so does any kind not listed above.
            default:
                DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) first, (AudioAttributes) this.second, (AnalyticsListener) listener);
                return;
        }
    }

    /**
     * Kind 12 forwards the collector, the player, the listener and the event flags to f0.
     */
    @Override
    public void invoke(Object listener, FlagSet flags) {
        DefaultAnalyticsCollector.f0((DefaultAnalyticsCollector) this.first, (Player) this.second, (AnalyticsListener) listener, flags);
    }

    /**
     * Kind 0 uses the boolean returned by CaptureRequestOptions.Builder.a as the match decision
     * for each option.
     */
    @Override
    public boolean onOptionMatched(Config.Option bind) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.first, (Config) this.second, bind);
    }

    /**
     * Kind 1 returns whatever ProcessCameraProvider.c returns after it receives the completer.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ProcessCameraProvider.c((ProcessCameraProvider) this.first, (CameraX) this.second, completer);
    }

    /**
     * Kinds 15 and 16 pass the group index, track group and int array through unchanged, together
     * with the stored parameters.
     */
    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        switch (kind) {
            case 15:
                return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) this.first, (String) this.second, i, trackGroup, iArr);
            // Kind 16 and every other kind take this branch, so second must be an int array here.
            default:
                return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) this.first, (int[]) this.second, i, trackGroup, iArr);
        }
    }

    @Override
    public void onValue(LazyValue lazyValue) {
        Listeners.Callback callback = (Listeners.Callback) first;
        Listeners.Callback other = (Listeners.Callback) second;
        int slot = ProviderSlot.value;
        // The first callback runs before the second. If the first throws, the second is not
        // called.
        callback.onValue(lazyValue);
        other.onValue(lazyValue);
    }

    /**
     * Kind 19 records the outcome of a finished fetch task, then returns that same task so it can
     * be chained.
     */
    @Override
    public Object a(PendingTask task) {
        com.google.firebase.remoteconfig.internal.c_2 handler = (com.google.firebase.remoteconfig.internal.c_2) first;
        Date date = (Date) second;
        int[] retryIntervals = com.google.firebase.remoteconfig.internal.c_2.j;
        Objects.requireNonNull(handler);
        // On success, the status is written as -1 together with the stored date in milliseconds.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d_2 storage = handler.g;
            // Each write holds the lock on storage.b, so it does not interleave with other code
            // that locks the same object.
            synchronized (storage.b) {
                storage.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception writes nothing, which leaves the previous status in
            // place.
            if (exception != null) {
                // A ThrottleException records status 2, and any other exception records status 1.
                if (exception instanceof ThrottleException) {
                    com.google.firebase.remoteconfig.internal.d_2 storage = handler.g;
                    synchronized (storage.b) {
                        storage.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d_2 storage = handler.g;
                    synchronized (storage.b) {
                        storage.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }
}

/*
 * Wraps an IjkMediaPlayer with a tracked PlayerState and listener lists, so callers can ask
 * whether playback is active or resettable without querying the native player. pause and seekTo
 * call the player, update the state and notify PlayerListeners. Any exception goes to notifyError,
 * which tells error listeners first and then PlayerListeners. The state starts at NONE and is also
 * written directly by IjkVideoView; the per-event listener lists are only filled in this class,
 * which dispatches nothing to them.
 */
package com.selrevik.video.module.video;

import android.os.Handler;
import android.os.Looper;

import app.ui.callbacks.MultiCallbackHandler;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import app.toast.NativeLibraryLoader;

import app.player.PlayerListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayer {

    public final IjkMediaPlayer player;
    public final List<PlayerListener> playerListeners;
    public final List<PlayerErrorListener> errorListeners;
    public final List<IMediaPlayer.OnPreparedListener> prepareListeners;
    public final List<IMediaPlayer.OnBufferingUpdateListener> bufferingListeners;
    public final List<IMediaPlayer.OnSeekCompleteListener> seekCompleteListeners;
    public final List<IMediaPlayer.OnInfoListener> infoListeners;
    public final List<IMediaPlayer.OnCompletionListener> completionListeners;
    public final Handler handler;
    /**
     * Written both here and by IjkVideoView; notifyError passes its current value to error
     * listeners.
     */
    public PlayerState state;

    public VideoPlayer() {
        player = new IjkMediaPlayer(new MultiCallbackHandler(NativeLibraryLoader.INSTANCE));
        playerListeners = new ArrayList<>();
        prepareListeners = new ArrayList<>();
        bufferingListeners = new ArrayList<>();
        seekCompleteListeners = new ArrayList<>();
        infoListeners = new ArrayList<>();
        completionListeners = new ArrayList<>();
        errorListeners = new ArrayList<>();
        // Main-looper handler whose queue IjkVideoView clears on release.
        handler = new Handler(Looper.getMainLooper());
        state = PlayerState.NONE;
    }

    public void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingListeners.add(listener);
    }

    public void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListeners.add(listener);
    }

    public void addOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        infoListeners.add(listener);
    }

    public void addOnPrepareListener(IMediaPlayer.OnPreparedListener listener) {
        prepareListeners.add(listener);
    }

    public void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListeners.add(listener);
    }
    
    public boolean isPlaybackActive() {
        // Active means prepared or later and not stopped; for example, STOPPED, IDLE or PREPARING
        // return false, so seekTo does nothing in them.
        return EnumSet.of(PlayerState.PREPARED, PlayerState.PLAYING, PlayerState.PAUSED, PlayerState.SEEKING, PlayerState.COMPLETED).contains(state);
    }
    
    public boolean isPlaying(){
        return state == PlayerState.PLAYING;
    }
    
    /**
     * Error listeners get the state at failure before PlayerListeners get onError; the state
     * itself is not changed to ERROR.
     */
    public final void notifyError(Exception e) {
        for (PlayerErrorListener errorListener : errorListeners) {
            errorListener.onError(state, e);
        }
        for (PlayerListener listener : playerListeners) {
            listener.onError();
        }
    }

    public void pause() {
        try {
            player.pause();
        } catch (Exception e) {
            notifyError(e);
            // Returns early so a failed pause leaves the state unchanged and sends no onPaused.
            return;
        }
        state = PlayerState.PAUSED;
        for (PlayerListener listener : playerListeners) {
            listener.onPaused();
        }
    }

    /**
     * States from which setting a new data source moves the state to IDLE.
     */
    public boolean isResettable() {
        return EnumSet.of(PlayerState.NONE, PlayerState.RESETED, PlayerState.RELEASED, PlayerState.ERROR).contains(state);
    }

    public void seekTo(long msec) {
        if (isPlaybackActive()) {
            // SEEKING is set before the native call and stays set even if seekTo throws; nothing
            // in this class moves it back after the seek completes.
            state = PlayerState.SEEKING;
            try {
                player.seekTo(msec);
                for (PlayerListener listener : playerListeners) {
                    listener.onSeeking();
                }
            } catch (Exception e) {
                notifyError(e);
            }
        }
    }
    
    /**
     * Tracked lifecycle of the wrapper; transitions are set by this class and IjkVideoView rather
     * than read back from the native player.
     */
    public enum PlayerState {
        NONE, IDLE, PREPARING, PREPARED, PLAYING, PAUSED, SEEKING, COMPLETED,
        STOPPED, RESETED, RELEASED, ERROR
    }
}

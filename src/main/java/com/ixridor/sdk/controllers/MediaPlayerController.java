/*
 * Wraps an Android MediaPlayer that plays one VAST media object, tracks its progress in an MPState
 * machine, and ties playback to a surface reported by a SurfaceListener. prepare builds a player
 * that loads the object's URL asynchronously. Playback starts from onPrepared, play or
 * onSurfaceStateChange, and only while the surface is CREATED. forcePlay remembers a play request
 * made before that was possible. State changes made by the methods go through setState, which
 * notifies the Listener and the seek updater, and ERROR tears the player down. Listeners and the
 * player are transient, so readResolve returns a fresh instance carrying only media object, state,
 * volume and flags.
 */
package com.ixridor.sdk.controllers;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixridor.sdk.entities.SurfaceState;
import com.ixridor.sdk.entities.VASTMediaObject;
import com.ixridor.sdk.utils.LogUtils;

import java.io.IOException;
import java.io.Serializable;

public class MediaPlayerController implements Serializable, Comparable<MediaPlayerController> {
    public static final boolean DEBUG = true;

    /**
     * Set by play and cleared by pause; while true, finishing preparation or a CREATED surface in
     * PREPARED state starts playback.
     */
    private boolean forcePlay;
    /**
     * Set by freeze and cleared by play; it is only read through isFreezed and does not block
     * playback here.
     */
    private boolean freezed;

    public enum MPState {
        ERROR(-1),
        IDLE(0),
        PREPARING(1),
        PREPARED(2),
        PLAYING(3),
        PAUSED(4),
        PLAYBACK_COMPLETE(5);

        private int value;

        MPState(int value) {
            this.value = value;
        }

        /**
         * Unknown numbers fall back to the caller's default, e.g. parseType(7, IDLE) returns IDLE.
         */
        public static MPState parseType(int val, MPState defaultValue) {
            switch (val) {
                case -1:
                    return ERROR;
                case 0:
                    return IDLE;
                case 1:
                    return PREPARING;
                case 2:
                    return PREPARED;
                case 3:
                    return PLAYING;
                case 4:
                    return PAUSED;
                case 5:
                    return PLAYBACK_COMPLETE;
                default:
                    return defaultValue;
            }
        }

        public int getValue() {
            return value;
        }
    }

    public interface Listener {
        void onVideoSizeUpdate(int width, int height);

        void onAudioUpdate(boolean audio);

        void onStateChange(MPState newState);

        void onTimerUpdate(long position, long duration);
    }

    /**
     * 1 means sound on and 0 means muted; the value is passed straight to setVolume as both
     * channel volumes.
     */
    private int vol = 1;

    VASTMediaObject  mediaObject;

    MPState state = MPState.IDLE;

    transient Listener listener;
    transient SurfaceListener surfaceListener;

    transient MediaPlayer mediaPlayer;

    /**
     * Does nothing without a player, so updates that arrive after destroy are ignored.
     */
    final MediaPlayerSeekUpdater.Listener seekUpdateListener = new MediaPlayerSeekUpdater.Listener() {

        @Override
        public void onSeekUpdate() {
            if (null == mediaPlayer) {
                return;
            }
            if (listener != null) {
                listener.onTimerUpdate(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
            }
        }
    };

    /**
     * Gets every state from setState and is destroyed together with the player in destroy.
     */
    final transient MediaPlayerSeekUpdater seekUpdater = new MediaPlayerSeekUpdater(seekUpdateListener);

    transient MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        /**
         * Called when the media
         * file is ready for playback.
         */
        public void onPrepared(MediaPlayer mediaplayer) {
            setState(MPState.PREPARED);
            // With no surface yet, or no pending play request, the player waits in PREPARED until
            // play or a CREATED surface arrives.
            if (surfaceListener != null && surfaceListener.getSurfaceState() == SurfaceState.CREATED && forcePlay) {
                play();
            }
        }
    };
    transient MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaplayer) {
            setState(MPState.PLAYBACK_COMPLETE);
        }
    };

    transient MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Entering ERROR runs destroy, so this player is reset and released inside the
            // callback.
            setState(MPState.ERROR);
            LogUtils.e("Error: " + what);
            return false;
        }
    };


    transient MediaPlayer.OnVideoSizeChangedListener sizeChangeListener = new MediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            LogUtils.d("Video size changed: " + width + " / " + height);
            if (listener != null) {
                listener.onVideoSizeUpdate(width, height);
            }
        }
    };

    transient MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            LogUtils.d("Info: " + extra);
            return false;
        }
    };


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A null object is ignored and leaves the current object and player in place; otherwise the
     * old player is released and a new one built, which may be null if setup failed.
     */
    public void prepare(VASTMediaObject mediaObject) {
        if (null == mediaObject) {
            return;
        }
        this.mediaObject = mediaObject;
        mediaPlayer = createMediaPlayer();
    }

    public void pause() {
        forcePlay = false;
        if (null == mediaPlayer) {
            return;
        }
        if (state == MPState.PLAYING) {
            mediaPlayer.pause();
        }
        // Detaching the display lets the surface go away without the paused player holding it.
        mediaPlayer.setDisplay(null);
        // State becomes PAUSED whatever it was before, including PREPARED, but not while still
        // PREPARING.
        if (state != MPState.PREPARING) {
            setState(MPState.PAUSED);
        }
    }

    public void freeze() {
        freezed = true;
        pause();
    }

    public void play() {
        LogUtils.d("MediaPlayerController state: " + state.toString());
        freezed = false;
        forcePlay = true;
        if (null == mediaPlayer) {
            return;
        }
        // From PREPARING this only records forcePlay, and onPrepared starts playback later;
        // surfaceListener must be set before play is called in PAUSED or PREPARED, as it is used
        // without a null check.
        if (state == MPState.PAUSED || state == MPState.PREPARED) {
            if (surfaceListener.getSurfaceState() != SurfaceState.CREATED) {
                LogUtils.d("MediaPlayerController surface error");
                return;
            }
            mediaPlayer.setDisplay(surfaceListener.getSurfaceHolder());
            mediaPlayer.start();
            setState(MPState.PLAYING);
        }
    }

    public int getDuration() {
        if (null == mediaPlayer) {
            return -1;
        }
        // Only PLAYING and PAUSED report a duration; PREPARED returns -1 even though the player is
        // ready.
        if (state == MPState.PLAYING || state == MPState.PAUSED) {
            return mediaPlayer.getDuration();
        }
        return -1;
    }

    public int getCurrentTimePosition() {
        if (null == mediaPlayer) {
            return -1;
        }
        if (state == MPState.PLAYING || state == MPState.PAUSED) {
            return mediaPlayer.getCurrentPosition();
        }
        return -1;
    }

    /**
     * Seek to desired position in percentage
     * @param progress Percentage value
     */
    public void changeProgress(int progress) {
        if (null == mediaPlayer) {
            return;
        }
        // Rewinding to 0 works in any state with a player, but other values seek only while
        // PLAYING.
        if (progress == 0) {
            mediaPlayer.seekTo(0);
            return;
        }
        if (state == MPState.PLAYING) {
            // Multiplying before dividing keeps precision: duration 60000 ms and progress 25 give
            // 60000 * 25 / 100 = 15000 ms.
            mediaPlayer.seekTo(mediaPlayer.getDuration() * progress / 100);
        }
    }

    /**
     * With no player this leaves state unchanged; with one it stops the seek updater, releases the
     * player and ends in PLAYBACK_COMPLETE.
     */
    public void destroy() {
        LogUtils.d("video destroy");
        if (mediaPlayer != null) {
            seekUpdater.destroy();
            mediaPlayer.setDisplay(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            setState(MPState.PLAYBACK_COMPLETE);
        }
    }
    MediaPlayer createMediaPlayer() {
        // Releases any earlier player first, so state passes PLAYBACK_COMPLETE before PREPARING
        // when one existed.
        destroy();
        setState(MPState.PREPARING);
        try {
            MediaPlayer result = new MediaPlayer();
            result.setOnPreparedListener(preparedListener);
            result.setOnErrorListener(errorListener);
            result.setOnCompletionListener(completionListener);
            result.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // mediaObject is non-null here because prepare returns early on null.
            result.setDataSource(mediaObject.getUrl());

            result.setOnVideoSizeChangedListener(sizeChangeListener);

            // Returns at once; onPrepared later moves the state to PREPARED, or errorListener to
            // ERROR.
            result.prepareAsync();
            return result;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught exceptions; prepare then stores a null player.
        setState(MPState.ERROR);
        return null;

    }

    public void onSurfaceStateChange(SurfaceState surfaceState) {
        switch (surfaceState) {
            // IDLE and ERROR rebuild from the stored object, PREPARED starts only if play was
            // requested, and PAUSED always resumes; other states are left alone.
            case CREATED:
                switch (state) {
                    case IDLE:
                    case ERROR:
                        if (mediaObject != null) {
                            prepare(mediaObject);
                        }
                        break;
                    case PREPARED:
                        if (forcePlay) {
                            play();
                        }
                        break;
                    case PAUSED:
                        play();
                        break;
                }
                break;
            // PLAYING is paused and its player kept for a later CREATED surface; PREPARED and
            // PAUSED keep the player untouched.
            case DESTROYED:
                switch (state) {

                    // These states may hold no player, in which case destroy does nothing.
                    case IDLE:
                    case ERROR:
                    case PLAYBACK_COMPLETE:
                        destroy();
                        break;
                    case PREPARING:
                        destroy();
                        // Back to IDLE so the next CREATED surface prepares again.
                        setState(MPState.IDLE);
                        break;
                    case PLAYING:
                        pause();
                        break;
                }
                break;
        }
    }

    /**
     * Returns 0 before prepare or after destroy; otherwise the player's current video width.
     */
    public int getWidth() {
        if (null == mediaPlayer) {
            return 0;
        }
        return mediaPlayer.getVideoWidth();
    }

    public int getHeight() {
        if (null == mediaPlayer) {
            return 0;
        }
        return mediaPlayer.getVideoHeight();
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * Setting the current state again is a no-op, so listeners and the seek updater hear only real
     * changes.
     */
    private void setState(MPState newState) {
        if (state != newState) {
            state = newState;
            if (newState == MPState.ERROR) {
                // With a live player, destroy() sets PLAYBACK_COMPLETE inside this call, so
                // listeners see PLAYBACK_COMPLETE before ERROR and state ends as
                // ERROR.
                destroy();
                state = newState;
            }
            if (listener != null) {
                listener.onStateChange(newState);
            }
            // The seek updater is told after the Listener, using the new state.
            seekUpdater.setState(newState);
            LogUtils.d("Change state: " + newState.name());
        }
    }

    /**
     * Every pair of controllers compares equal, so sorting leaves their order unchanged.
     */
    @Override
    public int compareTo(MediaPlayerController another) {
        return 0;
    }

    /**
     * Deserialization does not run this class's field initializers, so transient listeners and the
     * seek updater would be null; copying into a new instance recreates them. The player, Listener
     * and SurfaceListener stay null until prepare and the setters are called again.
     */
    private Object readResolve() {
        MediaPlayerController restored = new MediaPlayerController();
        restored.mediaObject = mediaObject;
        restored.state = state;
        restored.vol = vol;
        restored.forcePlay = forcePlay;
        restored.freezed = freezed;
        return restored;
    }


    public VASTMediaObject getMediaObject() {
        return mediaObject;
    }

    public interface SurfaceListener {
        SurfaceState getSurfaceState();
        SurfaceHolder getSurfaceHolder();
        SurfaceView getSurfaceView();
    }

    /**
     * Mutes unconditionally, unlike toggleAudio, and reports the result to the Listener.
     */
    public void toggleOff() {
        vol = 0;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(0, 0);
        }
        if (listener != null) {
            listener.onAudioUpdate(isAudio());
        }

    }

    public void toggleAudio() {
        // Flips between on and off: vol 1 becomes 0 and the player gets setVolume(0, 0).
        vol = (vol == 1) ? 0 : 1;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(vol, vol);
        }
        if (listener != null) {
            listener.onAudioUpdate(isAudio());
        }
    }

    public MPState getState() {
        return state;
    }

    public boolean isAudio() {
        return vol == 1;
    }

    public boolean isFreezed() {
        return freezed;
    }

    public void setSurfaceListener(SurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

}

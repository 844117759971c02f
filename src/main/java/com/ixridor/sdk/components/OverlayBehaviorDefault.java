/*
 * Full control overlay with play, fullscreen and audio buttons, a seek bar, current and total time
 * labels, a background layer and a skip button supplied by the caller. initComponents looks up
 * each view by id and attaches the shared click, seek and touch listeners. It then records the
 * views in componentList and lets the base class wire the container padding. initShowRules fills a
 * caller's map with a rule per id, the handle methods redraw state, and user input goes back
 * through overlayListener via the two listener fields.
 */
package com.ixridor.sdk.components;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixridor.adform_advertising_sdk.R;
import com.ixridor.sdk.controllers.AbsOverlayController;
import com.ixridor.sdk.controllers.MediaPlayerController;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.utils.StringUtils;

/**
 * Default implementation of overlay behavior.
 */
public class OverlayBehaviorDefault extends AbsOverlayBehavior {

    /** Reference to UserControl playback control bg layer */
    private View overlayBackground;

    /** Reference to UserControl playback control audio toggle button */
    private ImageButton overlayAudioBtn;

    /** Reference to UserControl playback control fullscreen toggle button */
    private ImageButton overlayFullscreenBtn;

    /** Reference to UserControl playback control play/pause toggle button */
    private ImageButton overlayPlayBtn;

    /** Reference to UserControl playback control current time info */
    private TextView overlayCurrentTime;

    /** Reference to UserControl playback control total time info */
    private TextView overlayLenghtTime;

    /** Reference to UserControl playback control custom seekbar */
    private SeekBar overlaySeekBar;

    /**
     * Passed in rather than looked up, so it must not be null when initComponents runs.
     */
    private Button overlaySkipBtn;

    public OverlayBehaviorDefault(AdformEnum.VideoPlayerType playerType) {

        super(playerType);
    }

    protected OverlayDrawableLocator initComponentDrawableLocator() {

        return new OverlayDrawableDefault();
    }

    @Override
    public void initComponents(ViewGroup container, Button skipBtn) {

        overlaySkipBtn = skipBtn;
        // Each lookup must succeed. A missing id leaves null and the listener setup below throws,
        // and a view of the wrong type fails the cast.
        overlayBackground = container.findViewById(R.id.user_control_background);
        overlayAudioBtn = (ImageButton) container.findViewById(R.id.player_overlay_audio);
        overlayFullscreenBtn = (ImageButton) container.findViewById(R.id.player_overlay_fullscreen);
        overlayPlayBtn = (ImageButton) container.findViewById(R.id.player_overlay_play);
        overlayCurrentTime = (TextView) container.findViewById(R.id.player_overlay_time);
        overlayLenghtTime = (TextView) container.findViewById(R.id.player_overlay_length);
        overlaySeekBar = (SeekBar) container.findViewById(R.id.player_overlay_seekbar);

        overlaySkipBtn.setOnClickListener(clickListener);
        overlayAudioBtn.setOnClickListener(clickListener);
        overlayFullscreenBtn.setOnClickListener(clickListener);
        overlayPlayBtn.setOnClickListener(clickListener);
        overlaySeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        // Every touch is forwarded to the optional listener first. Returning true for AD_PLAYER
        // consumes the event, so the seek bar never moves under the finger. Other player types let
        // the seek bar handle the touch.
        overlaySeekBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (optionalEventListener != null) {

                    optionalEventListener.onTouchEvent(event);
                }
                return playerType == AdformEnum.VideoPlayerType.AD_PLAYER;
            }
        });

        // Callers of getComponentList see the views in this order. The list includes the skip
        // button and the background, which no state handler touches.
        componentList = new View[] {
                overlayPlayBtn, overlayFullscreenBtn, overlayCurrentTime, overlayLenghtTime, overlaySeekBar, overlayAudioBtn, overlayBackground, overlaySkipBtn
        };

        // Called last, once the views are bound; the base only needs the container.
        super.initComponents(container, skipBtn);
    }

    /**
     * Keys are view ids matching the views bound in initComponents. The skip entry, like the skip
     * click branch, applies to the passed-in button only if it carries the
     * player_overlay_button_skip id.
     */
    public void initShowRules(SparseArray<AbsOverlayController.ViewShowRule> showRules) {

        showRules.put(R.id.user_control_background, AbsOverlayController.ViewShowRule.BACKGROUND);
        showRules.put(R.id.player_overlay_audio, AbsOverlayController.ViewShowRule.AUDIO);
        showRules.put(R.id.player_overlay_fullscreen, AbsOverlayController.ViewShowRule.FULLSCREEN);
        showRules.put(R.id.player_overlay_time, AbsOverlayController.ViewShowRule.START_TIME);
        showRules.put(R.id.player_overlay_length, AbsOverlayController.ViewShowRule.END_TIME);
        showRules.put(R.id.player_overlay_seekbar, AbsOverlayController.ViewShowRule.SEEK);
        showRules.put(R.id.player_overlay_play, AbsOverlayController.ViewShowRule.PLAY);
        showRules.put(R.id.player_overlay_button_skip, AbsOverlayController.ViewShowRule.SKIP);
    }

    public void handleMediaControllerState(MediaPlayerController.MPState prepared) {

        // A null state throws here. Both PREPARED and PAUSED show the play drawable, and states
        // not listed leave the drawable unchanged.
        switch (prepared) {

            case PREPARED:
                overlayPlayBtn.setBackgroundResource(componentLocator.playDrawableId());
                break;

            case PLAYING:
                overlayPlayBtn.setBackgroundResource(componentLocator.pauseDrawableId());
                break;

            case PAUSED:
                overlayPlayBtn.setBackgroundResource(componentLocator.playDrawableId());
                break;

            case PLAYBACK_COMPLETE:
                overlayPlayBtn.setBackgroundResource(componentLocator.repeatDrawableId());
                break;

            default:
                // not implemented
        }
    }

    public void handleTime(long currentLength, long totalLength) {

        String currentLengthTime = millisToString(currentLength);
        String totalLengthTime = millisToString(totalLength);
        // Progress is a whole percentage truncated toward zero: 30,000 of 120,000 ms gives 25. A
        // zero or negative total gives 0 instead of dividing by zero.
        long progress = totalLength > 0 ? (currentLength * 100) / totalLength : 0;
        // This programmatic update reaches onProgressChanged with fromUser false, so it is not
        // echoed back as a seek.
        overlaySeekBar.setProgress((int) progress);
        if (!StringUtils.isEmpty(currentLengthTime)) {
            overlayCurrentTime.setText(currentLengthTime);
        }
        if (!StringUtils.isEmpty(totalLengthTime)) {
            overlayLenghtTime.setText(totalLengthTime);
        }
    }

    public void handleAudio(boolean isMuted) {

        // Muted selects the audio-on drawable and unmuted the audio-off one; the images themselves
        // come from the locator.
        overlayAudioBtn.setBackgroundResource(isMuted ? componentLocator.audioOnDrawableId() : componentLocator.audioOffDrawableId());
    }

    public void handleFullscreen(boolean isFullscreen) {

        // Fullscreen selects the fullscreen-off drawable, and windowed mode the fullscreen-on one.
        overlayFullscreenBtn.setBackgroundResource(isFullscreen ? componentLocator.fullscreenOffDrawableId() : componentLocator.fullscreenOnDrawableId());
    }

    public View[] getComponentList() {

        return componentList;
    }

    @Override
    public int getOverlayLayout() {

        return R.layout.default_video_media_overlay;
    }

    /** Overlay buttons click listener */
    final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (overlayListener == null) {

                return;
            }
            final int id = view.getId();
            if (id == R.id.player_overlay_fullscreen) {

                overlayListener.onFullscreen();
            }
            else if (id == R.id.player_overlay_play) {

                overlayListener.onPlayPauseToggle();
            }
            else if (id == R.id.player_overlay_audio) {

                overlayListener.onAudioToggle();
            }
            else if (id == R.id.player_overlay_button_skip) {

                overlayListener.onSkipPress();
            }
        }
    };

    /** Overlay seekbar change listener */
    final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Only user drags are forwarded, as the raw progress value, so updates from handleTime
            // never trigger a seek.
            if (overlayListener != null && fromUser) {

                overlayListener.onSeekbarChange(progress);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

}

/*
 * Reduced control overlay with only play, fullscreen and audio buttons, a seek bar and the skip
 * button supplied by the caller, using the minimal layout and drawable set. initComponents binds
 * these views by id and attaches the click, seek and touch listeners. It then fills componentList
 * and defers to the base class for container padding. Show rules, state updates and user input
 * follow the same id-keyed scheme as the default overlay. Time updates only move the seek bar,
 * since there are no time labels.
 */
package com.ixridor.sdk.components;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.ixridor.adform_advertising_sdk.R;
import com.ixridor.sdk.controllers.AbsOverlayController;
import com.ixridor.sdk.controllers.MediaPlayerController;
import com.ixridor.sdk.network.entities.AdformEnum;

/**
 * Minimal implementation of overlay behavior.
 */
public class OverlayBehaviorMinimal extends AbsOverlayBehavior {

    /** Reference to UserControl playback control audio toggle button */
    private ImageButton overlayAudioBtn;

    /** Reference to UserControl playback control fullscreen toggle button */
    private ImageButton overlayFullscreenBtn;

    /** Reference to UserControl playback control play/pause toggle button */
    private ImageButton overlayPlayBtn;

    /** Reference to UserControl playback control seekbar */
    private SeekBar overlaySeekBar;

    /**
     * Supplied by the caller and must not be null, because a click listener is attached to it
     * unconditionally.
     */
    private Button overlaySkipBtn;

    public OverlayBehaviorMinimal(AdformEnum.VideoPlayerType playerType) {

        super(playerType);
    }

    protected OverlayDrawableLocator initComponentDrawableLocator() {

        return new OverlayDrawableMinimal();
    }

    @Override
    public void initComponents(ViewGroup container, Button skipBtn) {

        overlaySkipBtn = skipBtn;
        // These ids must exist in the minimal layout with matching widget types; otherwise
        // listener setup fails with a null or cast error.
        overlayAudioBtn = (ImageButton) container.findViewById(R.id.player_overlay_audio);
        overlayFullscreenBtn = (ImageButton) container.findViewById(R.id.player_overlay_fullscreen);
        overlayPlayBtn = (ImageButton) container.findViewById(R.id.player_overlay_play);
        overlaySeekBar = (SeekBar) container.findViewById(R.id.player_overlay_seekbar);

        overlaySkipBtn.setOnClickListener(clickListener);
        overlayAudioBtn.setOnClickListener(clickListener);
        overlayFullscreenBtn.setOnClickListener(clickListener);
        overlayPlayBtn.setOnClickListener(clickListener);
        overlaySeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        // The optional listener sees each touch first. Only for AD_PLAYER is the touch then
        // consumed, so an ad cannot be scrubbed by dragging.
        overlaySeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (optionalEventListener != null) {

                    optionalEventListener.onTouchEvent(event);
                }
                return playerType == AdformEnum.VideoPlayerType.AD_PLAYER;
            }
        });

        // There are no background or time views here, so the list holds these five entries in this
        // order.
        componentList = new View[] {
                overlayPlayBtn,
                overlayFullscreenBtn,
                overlaySeekBar,
                overlayAudioBtn,
                overlaySkipBtn
        };

        super.initComponents(container, skipBtn);
    }

    /**
     * Only the five bound views get rules; no background or time rules are registered.
     */
    public void initShowRules(SparseArray<AbsOverlayController.ViewShowRule> showRules) {

        showRules.put(R.id.player_overlay_audio, AbsOverlayController.ViewShowRule.AUDIO);
        showRules.put(R.id.player_overlay_fullscreen, AbsOverlayController.ViewShowRule.FULLSCREEN);
        showRules.put(R.id.player_overlay_seekbar, AbsOverlayController.ViewShowRule.SEEK);
        showRules.put(R.id.player_overlay_play, AbsOverlayController.ViewShowRule.PLAY);
        showRules.put(R.id.player_overlay_button_skip, AbsOverlayController.ViewShowRule.SKIP);
    }

    public void handleMediaControllerState(MediaPlayerController.MPState prepared) {

        // PLAYING shows the pause drawable, PREPARED and PAUSED show play, and completion shows
        // repeat. Any other state keeps the current drawable, and a null state throws.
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

        // Same truncated percentage as the default overlay: 45,000 of 180,000 ms gives 25, and a
        // total of 0 gives 0.
        long progress = totalLength > 0 ? (currentLength * 100) / totalLength : 0;
        overlaySeekBar.setProgress((int) progress);
    }

    public void handleAudio(boolean isMuted) {

        // Muted picks the audio-on drawable and unmuted the audio-off one, both from the minimal
        // locator.
        overlayAudioBtn.setBackgroundResource(isMuted ?
                componentLocator.audioOnDrawableId() : componentLocator.audioOffDrawableId());
    }

    public void handleFullscreen(boolean isFullscreen) {

        overlayFullscreenBtn.setBackgroundResource(isFullscreen ?
                componentLocator.fullscreenOffDrawableId(): componentLocator.fullscreenOnDrawableId());
    }

    public View[] getComponentList() {

        return componentList;
    }

    @Override
    public int getOverlayLayout() {

        // The views in this layout must carry the ids looked up in initComponents.
        return R.layout.min_video_media_overlay;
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

            // fromUser filters out the progress set by handleTime, so only drags become seek
            // requests.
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
